/*
 * Declares the service for GreenShoreline records. Besides the generic CRUD inherited from
 * MyBatis-Plus IService, it lists shoreline DTOs by river id, saves or modifies one DTO, deletes a
 * batch by id list and writes line geometry.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.GreenShoreline;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.response.GreenShorelineDTO;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

public interface GreenShorelineService extends IService<GreenShoreline> {
	/**
	 * 列表查询
	 *
	 * @return
	 */
	List<GreenShorelineDTO> listByRiverId(Long riverId);

	/**
	 * 绿线信息保存或修改
	 *
	 * @param greenShorelineDTO
	 * @return
	 */
	GreenShorelineDTO saveAndModify(@RequestBody GreenShorelineDTO greenShorelineDTO);

	/**
	 * 绿线批量删除
	 *
	 * @return
	 */
	Boolean deleteBatches(List<Long> ids);

	/**
	 * Unlike the other methods here, returns nothing to the caller.
	 */
	void updateGeoLine(GeoModel<GeoLine> geoSinPoint, Map<String, Object> apiParam);
}
