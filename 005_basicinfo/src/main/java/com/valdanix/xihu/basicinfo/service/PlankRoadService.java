package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PlankRoad;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PlankRoadReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PlankRoadResDTO;

import java.util.List;
import java.util.Map;

/**
 * Plank road service. It extends IService, so generic CRUD on PlankRoad is available next to these
 * methods. deleteBatches takes a BatchDeleteRequest rather than a list of ids.
 */
public interface PlankRoadService extends IService<PlankRoad> {
    /**
     * 根据河道id 返回栈道信息
     * @param riverId
     * @return
     */
    List<PlankRoadResDTO> listByRiverId(Long riverId);

    /**
     * 新增栈道信息 or 更新栈道信息
     * @param plankRoadReqDTO
     * @return
     */
    PlankRoadReqDTO saveAndModify(PlankRoadReqDTO plankRoadReqDTO);

    /**
     * 用户中心 同步栈道地理信息
     * @param geoCategoryDTOGeoModel
     * @param conditionMap
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoCategoryDTOGeoModel, Map<String, Object> conditionMap);

    /**
     * 删除栈道, 批量删除
     * @param ids
     * @return
     */
    Boolean deleteBatches(BatchDeleteRequest ids);
}
