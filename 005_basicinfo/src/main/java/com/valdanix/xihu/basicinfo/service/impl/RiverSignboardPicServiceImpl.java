/*
 * Serves sign-board picture records through MyBatis-Plus, inheriting generic CRUD over the picture
 * mapper and adding one lookup that first confirms the parent sign board exists in the sign-board
 * table, then returns every picture row linked to it.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboard;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboardPic;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSignboardMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSignboardPicMapper;
import com.valdanix.xihu.basicinfo.service.RiverSignboardPicService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 标志牌图片(RiverSignboardPic)表服务实现类
 *
 */
@Service
public class RiverSignboardPicServiceImpl extends ServiceImpl<RiverSignboardPicMapper, RiverSignboardPic> implements RiverSignboardPicService {

    @Resource
    private RiverSignboardPicMapper riverSignboardPicMapper;
    @Resource
    private RiverSignboardMapper riverSignboardMapper;

    @Override
    public List<RiverSignboardPic> listBySignboardId(Long signboardId) {
        // Counts sign boards whose objectid equals the requested id.
        int count = riverSignboardMapper.selectCount(new LambdaQueryWrapper<RiverSignboard>()
                .eq(RiverSignboard::getObjectid, signboardId));
        // A zero count raises UnifiedException, so callers can tell a missing board apart from a
        // board without pictures.
        if (count  <= 0){
            throw new UnifiedException("该标志牌不存在！");
        }
        // Picture rows are matched on their riverSignboardId; an existing board with no pictures
        // yields an empty list.
        return riverSignboardPicMapper.selectList(new LambdaQueryWrapper<RiverSignboardPic>()
                .eq(RiverSignboardPic::getRiverSignboardId, signboardId));
    }
}
