package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Aerator;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.AeratorReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.AeratorResDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 增氧机 服务类
 * </p>
 */
public interface AeratorService extends IService<Aerator> {

    /**
     * 根据河道id查询所有增氧机
     *
     * @param riverId 河道id
     * @return List<AeratorResDTO>
     */
    List<AeratorResDTO> listByRiverId(Long riverId);

    /**
     * 新增或修改增氧机
     *
     * @param reqDTO AeratorReqDTO
     * @return AeratorReqDTO
     */
    AeratorReqDTO saveAndModify(AeratorReqDTO reqDTO);

    /**
     * 更新地理信息
     *
     * @param geoModel   GeoModel<GeoSinPoint>
     * @param extraAttrs 额外属性
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> extraAttrs);

    /**
     * 根据ID批量删除增氧机
     *
     * @param request BatchDeleteRequest
     * @return Boolean
     */
    Boolean deleteBatches(BatchDeleteRequest request);
}
