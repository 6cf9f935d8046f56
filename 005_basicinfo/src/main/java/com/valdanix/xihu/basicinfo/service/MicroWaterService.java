package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.microwater.MicroWaterRequest;
import com.valdanix.xihu.basicinfo.dto.request.microwater.QueryRequest;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterDTO;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterViewDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 微水体 服务类
 * </p>
 *
 */
public interface MicroWaterService extends IService<MicroWater> {

    /**
     * 编辑
     */
    MicroWater addOrUpdate(MicroWaterRequest microWaterRequest);

    /**
     * 批量删除
     * @param ids
     * @return
     */
    Result deleteByIds(List<Long> ids);

    /**
     * 分页查询
     * @param queryRequest
     * @return
     */
    Result<IPage<MicroWaterDTO>> getAll(QueryRequest queryRequest);

    /**
     * 导出
     * @param queryRequest
     * @return
     */
    List<MicroWaterDTO> export(QueryRequest queryRequest);

    /**
     *  详情
     * @param id
     * @return
     */
    MicroWaterDTO detail(Long id);

    /**
     * 概览
     * @param id
     * @return
     */
    MicroWaterViewDTO overview(Long id);

    /**
     * 列表
     * @return
     */
    List<MicroWaterDTO> findList();

    /**
     * 更新微水体地理数据
     */
    void updateGeoData();

    /**
     * 修改微水体地理信息
     * @param geoModel
     * @param conditionMap
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoModel,Map<String,Object> conditionMap);

    /**
     * 数据迁移
     */
    void synAllDataToEntity();
}
