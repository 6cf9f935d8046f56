/*
 * Stores named 3D viewing angles for a station, keeping each name unique within one station id. A
 * save either inserts or updates one row and returns its id; batch delete removes rows by id; and
 * list returns a station's entries sorted by ascending order index.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.StaThreeDimenVisual;
import com.valdanix.xihu.basicinfo.dao.mapper.StaThreeDimenVisualMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StaThreeDimenVisualSaveRequest;
import com.valdanix.xihu.basicinfo.service.StaThreeDimenVisualService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class StaThreeDimenVisualServiceImpl extends ServiceImpl<StaThreeDimenVisualMapper, StaThreeDimenVisual> implements StaThreeDimenVisualService {


    /**
     * The duplicate check looks up the row with the same station and name before branching. With
     * an id, the request updates that row: it fails if a different row already has the name, and
     * it reuses the matched row when that row is the one being edited. Without an id, it inserts
     * and fails on any existing row with the name.
     */
    @Override
    public Long save(StaThreeDimenVisualSaveRequest req) {
        StaThreeDimenVisual staThreeDimenVisual = baseMapper.selectOne(new LambdaQueryWrapper<StaThreeDimenVisual>()
                .eq(StaThreeDimenVisual::getStaId, req.getStaId())
                .eq(StaThreeDimenVisual::getName, req.getName()));
        StaThreeDimenVisual save;
        if (req.getId() != null) {
            if (staThreeDimenVisual != null && !staThreeDimenVisual.getId().equals(req.getId())) {
                throw new UnifiedException("存在名称相同的三维视角！");
            }

            if (staThreeDimenVisual != null && staThreeDimenVisual.getId().equals(req.getId())) {
                save = staThreeDimenVisual;
                // Spring's copyProperties also copies null request properties, so a field left out
                // of the request is cleared on the stored row.
                BeanUtils.copyProperties(req, save);
            } else {
                // The name lookup did not match this id, so the row is loaded by id. When no such
                // row exists, the call throws instead of inserting.
                save = baseMapper.selectById(req.getId());
                if (save == null) {
                    throw new UnifiedException("站点不存在！");
                }
                BeanUtils.copyProperties(req, save);
            }
            baseMapper.updateById(save);

        } else {
            if (staThreeDimenVisual != null) {
                throw new UnifiedException("存在名称相同的三维视角！");
            }
            save = new StaThreeDimenVisual();
            BeanUtils.copyProperties(req, save);
            // MyBatis-Plus writes the generated key back into the entity on insert, which is why
            // save.getId() returns the new id.
            baseMapper.insert(save);
        }
        return save.getId();
    }

    @Override
    public Boolean batchDelete(BatchDeleteRequest req) {
        // Returns true when at least one row was removed; ids that match no row give false.
        int flag = baseMapper.deleteBatchIds(req.getIds());
        return flag > 0;
    }

    @Override
    public List<StaThreeDimenVisual> list(Long staId) {
        return baseMapper.selectList(new LambdaQueryWrapper<StaThreeDimenVisual>()
                .eq(StaThreeDimenVisual::getStaId, staId)
                .orderByAsc(StaThreeDimenVisual::getOrderIndex));
    }
}
