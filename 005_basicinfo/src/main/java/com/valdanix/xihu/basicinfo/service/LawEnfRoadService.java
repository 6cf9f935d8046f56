/*
 * Declares the law-enforcement road service over generic MyBatis-Plus IService CRUD. Roads are
 * added and updated from request DTOs, take polygon or line geometry from a GeoModel plus a
 * string-keyed parameter map, are batch-deleted, and are read as a detail, a page or lists.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoad;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadListRequest;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.lawEnf.LawEnfRoadUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadListDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadPageDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 执法道路 服务类
 * </p>
 */
public interface LawEnfRoadService extends IService<LawEnfRoad> {
	Long add(LawEnfRoadAddRequest lawEnfRoadAddRequest);

	/**
	 * Polygon form of the geometry update; the line form below takes the same kind of parameter
	 * map.
	 */
	void updateGeoPolygon(GeoModel<GeoPolygon> geoSinPoint, Map<String, Object> apiParam);

	void updateGeoLine(GeoModel<GeoLine> geoSinPoint, Map<String, Object> apiParam);

	Boolean batchDelete(BatchDeleteRequest request);

	/**
	 * Returns a Long, as add does.
	 */
	Long update(LawEnfRoadUpdateRequest lawEnfRoadUpdateRequest);

	LawEnfRoadDTO detail(Long id);

	/**
	 * Takes the same request type as listAll below, but returns a MyBatis-Plus Page, whereas
	 * listAll returns a plain List.
	 */
	Page<LawEnfRoadPageDTO> page(LawEnfRoadPageRequest request);

	List<LawEnfRoadPageDTO> listAll(LawEnfRoadPageRequest request);

	List<LawEnfRoadListDTO> list(LawEnfRoadListRequest request);
}
