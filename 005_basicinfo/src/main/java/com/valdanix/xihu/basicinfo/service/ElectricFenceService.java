package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ElectricFence;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.response.ElectricFenceResponseDTO;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * electric_fence 服务类
 * </p>
 *
 */
public interface ElectricFenceService extends IService<ElectricFence> {

    /**
     * 分页搜索
     *
     * @param name        电子围栏名称
     * @param townId      镇街id
     * @param communityId 社区id
     * @return
     */
    Page<ElectricFenceResponseDTO> page(String name, Long townId, Long communityId);

    /**
     * 电子围栏详情
     *
     * @param id 电子围栏id
     * @return
     */
    ElectricFenceResponseDTO detail(Long id);

    /**
     * 电子围栏新增或修改
     *
     * @param responseDTO
     */
    ElectricFenceResponseDTO saveAndModify(@RequestBody ElectricFenceResponseDTO responseDTO);

    /**
     * 修改地理信息
     *
     * @param model
     * @param property
     */
    void updateGeoPolygon(GeoModel<GeoPolygon> model, Map<String, Object> property);

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    Boolean deleteBatches(List<Long> ids);
}
