/*
 * Declares the water gauge service: inherited IService CRUD over WaterGuage, plus methods to list
 * one river's gauges, save or modify from a request DTO, write GPS points with request headers,
 * and delete one or many rows through a BatchDeleteRequest.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WaterGuage;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WaterGuageReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterGuageResDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 水尺设置表 服务类
 * </p>
 *
 */
public interface WaterGuageService extends IService<WaterGuage> {

    /**
     * Looks up gauges by river id and returns response DTOs, not entities.
     */
    List<WaterGuageResDTO> listByRiverId(Long riverId);

    /**
     * 保存
     *
     * @param res
     * @return
     */
    WaterGuageReqDTO saveAndModify(WaterGuageReqDTO res);

    /**
     * 更新水尺GPS坐标
     * @param geoModel
     * @param headers
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> headers);

    /**
     * 单条-批量删除
     *
     * @param deleteRequest
     * @return
     */
    Boolean deleteBatches(BatchDeleteRequest deleteRequest);

}
