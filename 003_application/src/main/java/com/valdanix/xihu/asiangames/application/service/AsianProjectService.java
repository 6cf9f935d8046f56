/*
 * Extends MyBatis-Plus generic CRUD over AsianProject with paging, a combined create-or-update,
 * removal and a single lookup. Each of these four receives the logged-in user along with its
 * input. It also declares a geometry update that takes a polygon plus a property map, and an
 * export list.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProject;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectPageRequest;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectDTO;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectPageDTO;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;

import java.util.List;
import java.util.Map;

public interface AsianProjectService extends IService<AsianProject> {

    Page<AsianProjectPageDTO> page(AsianProjectPageRequest pageRequest, LoginInDTO loginInDTO);

    AsianProjectSaveRequest saveAndModify(AsianProjectSaveRequest request, LoginInDTO loginInDTO);

    Boolean remove(Long id, LoginInDTO loginInDTO);

    AsianProjectDTO findOneById(Long id, LoginInDTO loginInDTO);

    void updateGeoPolygon(GeoModel<GeoPolygon> polygon, Map<String, Object> properties);

    /**
     * Unlike page, it takes no filter and no user, and returns the same row DTO type as a plain
     * unpaged list.
     */
    List<AsianProjectPageDTO> exportList();
}
