package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.GardenRoad;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.GardenRoadReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.GardenRoadResDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 园路 服务类
 * </p>
 *
 */
public interface GardenRoadService extends IService<GardenRoad> {

    /**
     * 根据河道id排序查询园路
     *
     * @param riverId
     * @return
     */
    List<GardenRoadResDTO> listByRiverId(Long riverId);

    /**
     * 修改、新增园路
     *
     * @param gardenRoadReqDTO
     * @return
     */
    GardenRoadReqDTO saveAndModify(GardenRoadReqDTO gardenRoadReqDTO);

    /**
     * 更新地理信息
     *
     * @param model
     * @param property
     */
    void updateGeoLine(GeoModel<GeoLine> model, Map<String, Object> property);

    /**
     * 园路批量删除
     *
     * @param request
     * @return
     */
    Boolean deleteBatches(BatchDeleteRequest request);
}
