/*
 * Fetches the picture records of one river that carry a given type code, using the injected
 * mapper; other create, read, update and delete calls come from the MyBatis-Plus base service.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenFieldPic;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGenFieldPicMapper;
import com.valdanix.xihu.basicinfo.service.RiverGenFieldPicService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 河道基本信息中的图片 服务实现类
 * </p>
 */
@Service
public class RiverGenFieldPicServiceImpl extends ServiceImpl<RiverGenFieldPicMapper, RiverGenFieldPic> implements RiverGenFieldPicService {

    /**
     * Injected by Spring and used only for the filtered lookup below.
     */
    @Resource
    private RiverGenFieldPicMapper riverGenFieldPicMapper;
    @Override
    public List<RiverGenFieldPic> listByTypeAndRiverId(Integer type, Long riverId) {
        // Both equality conditions are joined with AND, so a row must match the type and the river
        // id; no match gives an empty list.
        return riverGenFieldPicMapper.selectList(new LambdaQueryWrapper<RiverGenFieldPic>()
                .eq(RiverGenFieldPic::getType, type)
                .eq(RiverGenFieldPic::getRiverId, riverId)
        );
    }
}
