/*
 * Declares bridge operations over MyBatis-Plus IService: paged and full listing, detail by id,
 * save-or-update, batch delete by id list, point geometry update, and template download written
 * straight to the HTTP response.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Bridge;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.response.BridgeDTO;
import com.valdanix.xihu.basicinfo.dto.response.BridgePageDTO;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 桥梁 服务类
 * </p>
 */
public interface BridgeService extends IService<Bridge> {

   /**
    * Takes only filter values, with no page number or size, so paging is not set through this
    * signature.
    */
   Page<BridgePageDTO>  page(String name,Long riverId,Long manageUnit);

    List<BridgeDTO> findList();

    BridgeDTO detail(Long id);

    BridgeDTO saveAndModify(BridgeDTO res);

    Boolean deleteBatches(List<Long> ids);

    /**
     * Uses the same point-geometry and extra-attribute form as the other point-based facility
     * services.
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> extraAttrs);

    /**
     * 下载模板
     */
    void exportTemplate(HttpServletResponse response);
}
