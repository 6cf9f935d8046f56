/*
 * Service contract for river eco-facility records over MyBatis-Plus CRUD for
 * RiverEcoFacilitiesRec. Add and update both take the same save request and return the detail
 * view, while geometry is updated separately from a multi-point GeoModel plus an image map. Reads
 * come as per-river detail lists, pages, unpaged lists built from the same page request, and
 * export rows; importData reads an uploaded file and returns an int.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcoFacilitiesRec;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoMulPoint;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecPage;
import com.valdanix.xihu.basicinfo.dto.vo.RiverEcoFacRecExportVo;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 河道生态设施 服务类
 * </p>
 */
public interface RiverEcoFacilitiesRecService extends IService<RiverEcoFacilitiesRec> {


    RiverEcoFacRecDetail add(RiverEcoFacRecSaveRequest saveRequest);

    /**
     * Takes a multi-point geometry wrapper, unlike the attached-facility service, which uses a
     * single point.
     */
    void updateGeo(GeoModel<GeoMulPoint> geomodel, Map<String, Object> imgMap);

    RiverEcoFacRecDetail update(RiverEcoFacRecSaveRequest saveRequest);

    boolean delete(Long id);

    boolean batchDelete(List<Long> ids);

    List<RiverEcoFacRecDetail> listByRiverId(Long riverId);

    Page<RiverEcoFacRecPage> page(RiverEcoFacRecPageRequest queryRequest);

    List<RiverEcoFacRecPage> list(RiverEcoFacRecPageRequest queryRequest);

    List<RiverEcoFacRecExportVo> exportList(RiverEcoFacRecExportRequest exportRequest);

    int importData(MultipartFile file);
}
