/*
 * Declares river signboard operations: add and update both take RiverSignboardSaveRequest and
 * return RiverSignboardDetail, geometry comes from a single-point GeoModel, and queries page,
 * list, count or fetch by river.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboard;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.RiverSignboardPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverSignboardSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardCountInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardPage;

import java.util.List;
import java.util.Map;

public interface RiverSignboardService extends IService<RiverSignboard> {

    RiverSignboardDetail add(RiverSignboardSaveRequest riverSignboardSaveRequest);

    void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> feature);

    /**
     * delete returns a boxed Boolean, which may be null, while batchDelete returns a primitive
     * boolean.
     */
    Boolean delete(Long id);

    boolean batchDelete(List<Long> ids);

    RiverSignboardDetail update(RiverSignboardSaveRequest riverSignboardSaveRequest);

    List<RiverSignboardDetail> listByRiverId(Long riverId);

    Page<RiverSignboardPage> page(RiverSignboardPageRequest request);

    /**
     * Takes the same request as page but returns a plain List with no paging.
     */
    List<RiverSignboardPage> list(RiverSignboardPageRequest request);

    List<RiverSignboardCountInfo> countByRiverId(Long riverId);

}
