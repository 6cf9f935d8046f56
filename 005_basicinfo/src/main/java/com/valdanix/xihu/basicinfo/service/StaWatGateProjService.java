/*
 * Reads a water gate project record by station id and saves from the same DTO type, both wrapped
 * in Result.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaWatGateProj;
import com.valdanix.xihu.basicinfo.dto.response.station.StaWatGateProjDTO;
import com.valdanix.xihu.common.api.Result;

/**
 * <p>
 * 水闸工程项目信息登记表 服务类
 * </p>
 */
public interface StaWatGateProjService extends IService<StaWatGateProj> {

    /**
     * Returns the StaWatGateProjDTO type that saveAndModify accepts, so a read result can be
     * edited and passed back.
     */
    Result<StaWatGateProjDTO> findOneByStationId(Long id);

    /**
     * 保存或新增
     * @param staWatGateProjDTO
     * @return
     */
    Result saveAndModify(StaWatGateProjDTO staWatGateProjDTO);

}
