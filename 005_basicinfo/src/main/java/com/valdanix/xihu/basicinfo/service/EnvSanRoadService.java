package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoad;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadListRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSan.EnvSanRoadUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadListDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadPageDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * envSan_road 服务类
 * </p>
 *
 */
public interface EnvSanRoadService extends IService<EnvSanRoad> {

    /**
     * 环卫道路新增
     *
     * @param request
     * @return
     */
    Long add(EnvSanRoadAddRequest request);

    /**
     * 绑定面更新附属实体信息
     *
     * @param model
     * @param property
     */
    void updateGeoPolygon(GeoModel<GeoPolygon> model, Map<String, Object> property);

    /**
     * 绑定线更新附属实体信息
     *
     * @param model
     * @param property
     */
    void updateGeoLine(GeoModel<GeoLine> model, Map<String, Object> property);

    /**
     * 批量删除
     *
     * @param request
     * @return
     */
    Boolean batchDelete(BatchDeleteRequest request);

    /**
     * 环卫道路修改
     *
     * @param request
     * @return
     */
    Long update(EnvSanRoadUpdateRequest request);

    /**
     * 详情
     *
     * @param id
     * @return
     */
    EnvSanRoadDTO detail(Long id);

    /**
     * 分页
     *
     * @param request
     * @return
     */
    Page<EnvSanRoadPageDTO> page(EnvSanRoadPageRequest request);

    /**
     * 列表
     *
     * @param request
     * @return
     */
    List<EnvSanRoadPageDTO> listAll(EnvSanRoadPageRequest request);

    /**
     * 环卫道路列表
     *
     * @param request
     * @return
     */
    List<EnvSanRoadListDTO> list(EnvSanRoadListRequest request);
}
