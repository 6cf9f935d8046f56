/*
 * Exposes HTTP endpoints under /plankRoad for listing plank roads by river, saving them, batch
 * deleting them and listing their pictures. Each handler delegates to PlankRoadService or
 * PicSpaceService and wraps what comes back in Result.success. The save handler makes a second
 * service call to store geometry after the record is saved. The picture handler builds a storage
 * path from the road's river id and its own id, then converts the stored picture pages into file
 * DTOs.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.PlankRoad;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PlankRoadReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.PlankRoadResDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.PlankRoadService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 栈道
 */
@RestController
@RequestMapping("/plankRoad")
@Api(tags = "河道-设施-栈道")
public class PlankRoadController {

	@Resource
	private PlankRoadService plankRoadService;
	@Resource
	private PicSpaceService picSpaceService;

	/**
	 * 根据河道道查询列表
	 */
	@GetMapping("listByRiverId")
	@ApiOperation(value = "根据河道查询列表")
	@OperationLog(action = "河道-设施-栈道-根据河道查询列表")
	Result<List<PlankRoadResDTO>> listByRiverId(
			@RequestParam @NotNull(message = "河道id不能为空") Long riverId
	) {
		// riverId is a required query parameter; the service's list is returned unchanged inside a
		// success result.
		return Result.success(plankRoadService.listByRiverId(riverId));
	}

	/**
	 * 新增和修改
	 */
	@PostMapping("saveAndModify")
	@ApiOperation(value = "新增和修改")
	@OperationLog(action = "河道-设施-栈道-新增和修改")
	Result<PlankRoadReqDTO> saveAndModify(
			@RequestBody PlankRoadReqDTO reqDTO
	) {
		// The attribute save runs first and its return value is what the caller receives, even
		// when a geometry update follows.
		PlankRoadReqDTO plankRoadReqDTO = plankRoadService.saveAndModify(reqDTO);
		// When the request carries no geometry, no geometry update call is made at all.
		if (reqDTO.getGeometry() != null) {
			GeoModel<GeoSinPoint> geoModel = reqDTO.getGeometry();
			// The object id for the geometry is taken from the incoming request rather than from
			// the DTO the save returned.
			geoModel.setObjectId(reqDTO.getObjectid());
			// An empty map is passed as the second argument, so nothing extra is supplied to the
			// geometry update.
			plankRoadService.updateGeoInfo(geoModel, new HashMap<>());
		}
		return Result.success(plankRoadReqDTO);
	}


	/**
	 * 批量删除
	 */
	@PostMapping("deleteBatches")
	@ApiOperation(value = "批量删除")
	@OperationLog(action = "河道-设施-栈道-批量删除")
	Result<Boolean> deleteBatches(
			@RequestBody BatchDeleteRequest request
	) {
		// The service's boolean is passed through as the response body.
		Boolean batches = plankRoadService.deleteBatches(request);
		return Result.success(batches);
	}

	/***
	 * 根据栈道id获取图片列表
	 */
	@GetMapping("listByPlank")
	@ApiOperation(value = "根据栈道id获取图片列表")
	@OperationLog(action = "河道-设施-栈道-根据栈道id获取图片列表")
	public Result<List<CommonFileDTO>> listByPlank(@RequestParam("id") @NotNull(message = "栈道id不能为空") Long id) {
		// Starts empty, so a road with no pictures yields an empty list rather than null.
		List<CommonFileDTO> picDTOS = new ArrayList<>();
		PlankRoad plankRoad = plankRoadService.getById(id);
		// A missing road fails with UnifiedException before any path is built, so the river id
		// read below is never taken from null.
		if (plankRoad == null)
			throw new UnifiedException("栈道不存在！");
		// Segments are added in a fixed order: river, the road's river id, riverFacility, abst(),
		// plankRoad, then this road's id; reordering them would point the lookup at a different
		// path.
		String path = new PicPathUtil()
				.path("river").table(plankRoad.getRiverId()).path("riverFacility").
						abst().path("plankRoad").table(id).finish();
		List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
		// A null or empty result from the picture service skips the mapping and leaves the list
		// empty.
		if (!CollectionUtils.isEmpty(picSpacePages)) {
			picSpacePages.forEach(t -> {
				CommonFileDTO commonFileDTO = new CommonFileDTO();
				commonFileDTO.setFileName(t.getFileName());
				commonFileDTO.setFileSize(t.getFileSize());
				// The picture's pic value becomes the file id seen by the client.
				commonFileDTO.setFileId(t.getPic());
				commonFileDTO.setPicurl(t.getPicurl());
				commonFileDTO.setSuffix(t.getSuffix());
				picDTOS.add(commonFileDTO);
			});
		}
		// Files keep the order in which the picture service returned them.
		return Result.success(picDTOS);
	}



}
