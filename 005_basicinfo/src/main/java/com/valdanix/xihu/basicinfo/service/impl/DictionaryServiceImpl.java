/*
 * Looks up dictionary rows for one type code through the mapper and turns each row into a DTO by
 * copying matching properties, while generic create, read, update and delete methods come from the
 * MyBatis-Plus base class.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.service.DictionaryService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 字典表 服务实现类
 * </p>
 */
@Service
public class DictionaryServiceImpl extends ServiceImpl<DictionaryMapper, Dictionary> implements DictionaryService {
    @Resource
    private DictionaryMapper dictionaryMapper;

    @Override
    public List<DictionaryDTO> listByDicTypeCode(String code) {

        List<DictionaryDTO> rs = new ArrayList<>();
        List<Dictionary> dl = dictionaryMapper.selectByDicTypeCode(code);
        // A null or empty query result skips the loop, so callers get an empty list rather than
        // null.
        if(!CollectionUtils.isEmpty(dl)) {
            dl.forEach(t->{
                DictionaryDTO d = new DictionaryDTO();
                // Only properties whose names and types match are copied.
                BeanUtils.copyProperties(t, d);
                rs.add(d);
            });
        }
        return rs;
    }
}
