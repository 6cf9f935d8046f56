/*
 * Serves overflow distribution records through the generic MyBatis-Plus service and adds one read,
 * getLatest, which passes the mapper query's rows through unchanged.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeDis;
import com.valdanix.xihu.basicinfo.dao.mapper.OverflowDegreeDisMapper;
import com.valdanix.xihu.basicinfo.service.OverflowDegreeDisService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 积水分布记录 服务实现类
 * </p>
 */
@Service
public class OverflowDegreeDisServiceImpl extends ServiceImpl<OverflowDegreeDisMapper, OverflowDegreeDis> implements OverflowDegreeDisService {

    @Override
    public List<OverflowDegreeDis> getLatest() {
        return baseMapper.getLatest();
    }
}
