package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.AquaticEcologicalPlant;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.AquaticEcologicalPlantReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.AquaticEcologicalPlantResDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 水生生态植物 服务类
 * </p>
 */
public interface AquaticEcologicalPlantService extends IService<AquaticEcologicalPlant> {

    /**
     * 根据河道id查询所有水生生态植物
     *
     * @param riverId 河道id
     * @return List<AquaticEcologicalPlantResDTO>
     */
    List<AquaticEcologicalPlantResDTO> listByRiverId(Long riverId);

    /**
     * 新增或修改水生生态植物
     *
     * @param reqDTO AquaticEcologicalPlantReqDTO
     * @return AquaticEcologicalPlantReqDTO
     */
    AquaticEcologicalPlantReqDTO saveAndModify(AquaticEcologicalPlantReqDTO reqDTO);

    /**
     * 更新地理信息
     *
     * @param geoModel   GeoModel<GeoSinPoint>
     * @param extraAttrs 额外属性
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> extraAttrs);

    /**
     * 根据ID批量删除水生生态植物
     *
     * @param request BatchDeleteRequest
     * @return Boolean
     */
    Boolean deleteBatches(BatchDeleteRequest request);

}
