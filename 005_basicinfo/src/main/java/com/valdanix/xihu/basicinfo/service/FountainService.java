package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Fountain;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.FountainReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.FountainResDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 喷泉 服务类
 * </p>
 *
 */
public interface FountainService extends IService<Fountain> {

    /**
     * 根据河道id，排序查询喷泉
     *
     * @param riverId
     * @return
     */
    List<FountainResDTO> listByRiverId(Long riverId);

    /**
     * 修改与新增
     *
     * @param fountainReqDTO
     * @return
     */
    FountainReqDTO saveAndModify(FountainReqDTO fountainReqDTO);

    /**
     * 保存地理信息
     *
     * @param model
     * @param property
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> model, Map<String, Object> property);

    /**
     * 喷泉批量删除
     *
     * @param request
     * @return
     */
    Boolean deleteBatches(BatchDeleteRequest request);

}
