package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Barge;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BargeReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.BargeResDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 驳岸 服务类
 * </p>
 */
public interface BargeService extends IService<Barge> {

    /**
     * 根据河道id查询所有驳岸
     *
     * @param riverId 河道id
     * @return List<BargeResDTO>
     */
    List<BargeResDTO> listByRiverId(Long riverId);

    /**
     * 新增或修改驳岸
     *
     * @param reqDTO BargeReqDTO
     * @return BargeReqDTO
     */
    BargeReqDTO saveAndModify(BargeReqDTO reqDTO);

    /**
     * 更新地理信息
     *
     * @param geoModel   GeoModel<GeoLine>
     * @param extraAttrs 额外属性
     */
    void updateGeoLine(GeoModel<GeoLine> geoModel, Map<String, Object> extraAttrs);

    /**
     * 根据ID批量删除驳岸
     *
     * @param request BatchDeleteRequest
     * @return Boolean
     */
    Boolean deleteBatches(BatchDeleteRequest request);

}
