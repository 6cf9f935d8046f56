/*
 * Keeps a fixed-assets record for each station, accessed through the injected mapper.
 * findOneByStationId reads the record by station id. saveAndModify checks that a station is given,
 * then copies the DTO onto a new entity and takes one of two paths. If the id is null it inserts,
 * but only when the station has no record yet; otherwise it updates by id. remove deletes by id.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.StaFixedAssets;
import com.valdanix.xihu.basicinfo.dao.mapper.StaFixedAssetsMapper;
import com.valdanix.xihu.basicinfo.dto.response.StaFixedAssetsDTO;
import com.valdanix.xihu.basicinfo.service.StaFixedAssetsService;
import com.valdanix.xihu.common.api.Result;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 固定资产信息表服务实现类
 * </p>
 *
 */
@Service
public class StaFixedAssetsServiceImpl extends ServiceImpl<StaFixedAssetsMapper, StaFixedAssets> implements StaFixedAssetsService {

    @Resource
    private StaFixedAssetsMapper staFixedAssetsMapper;

    @Override
    public Result<StaFixedAssets> findOneByStationId(Long stationId) {
         LambdaQueryWrapper<StaFixedAssets> lambdaQueryWrapper = new LambdaQueryWrapper<StaFixedAssets>();
        lambdaQueryWrapper.eq(StaFixedAssets::getStationId, stationId);
        // When the station has no record, selectOne yields null, so the success result can carry a
        // null entity.
        StaFixedAssets entity = staFixedAssetsMapper.selectOne(lambdaQueryWrapper);
        return Result.success(entity);
    }

    @Override
    public Result<StaFixedAssets> saveAndModify(StaFixedAssetsDTO dto) {
        Long id = dto.getId();
        // This check runs before anything is copied or written, so it applies to both the insert
        // and the update path.
        if (null == dto.getStationId()) {
            return Result.fail("所属站不能为空");
        }
        StaFixedAssets entity = new StaFixedAssets();
        BeanUtils.copyProperties(dto, entity);
        // A null id means create. The one-record-per-station check is made only here; the update
        // path does not look at other records of the station.
        if (null == id) {
             LambdaQueryWrapper<StaFixedAssets> lambdaQueryWrapper = new LambdaQueryWrapper<StaFixedAssets>();
            lambdaQueryWrapper.eq(StaFixedAssets::getStationId, dto.getStationId());
            StaFixedAssets staFixedAssets = staFixedAssetsMapper.selectOne(lambdaQueryWrapper);
            if (null != staFixedAssets) {
                return Result.fail("已有固定资产信息，不能重复创建");
            }
            staFixedAssetsMapper.insert(entity);
            return Result.success(entity);
        } else {
            // The row count is not checked, so an id that matches no row still returns success.
            staFixedAssetsMapper.updateById(entity);
            return Result.success(entity);
        }

    }

    @Override
    public Result remove(Long id) {
        // The delete count is ignored, so a missing id also returns success.
        staFixedAssetsMapper.deleteById(id);
        return Result.success();
    }
}
