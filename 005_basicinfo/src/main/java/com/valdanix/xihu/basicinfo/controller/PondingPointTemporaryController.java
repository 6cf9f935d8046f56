/*
 * Exposes HTTP endpoints under /pondingPointTemporary for staged ponding-point records. Each
 * handler passes its bound input to PondingPointTemporaryService, wraps the return value in
 * Result.success and carries an OperationLog action label. Only submit has logic of its own: it
 * takes the PondingPoint list the service returns for the submitted batch. For each point that has
 * usable coordinates, it then builds a single-point geometry and sends it to
 * PondingPointService.updateGeoInfo, so two services are called in sequence.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporary;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.BatchListRequest;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointTemporarySaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointTemporarySearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingTemporaryUpdateStatusRequest;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointTemporaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointTemporaryPageDTO;
import com.valdanix.xihu.basicinfo.service.PondingPointService;
import com.valdanix.xihu.basicinfo.service.PondingPointTemporaryService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 积水点暂存 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/pondingPointTemporary")
@Api(tags = "积水点暂存")
public class PondingPointTemporaryController {

    /**
     * Service behind every handler; it is the only service called, apart from the geometry step
     * inside submit.
     */
    @Resource
    private PondingPointTemporaryService pondingPointTemporaryService;

    /**
     * Used only by submit, to write geometry for the points that the submit call returns.
     */
    @Resource
    private PondingPointService pondingPointService;

    @GetMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action = "积水点暂存-分页")
    public Result<Page<PondingPointTemporaryPageDTO>> page(PondingPointTemporarySearchReqDTO reqDTO) {
        // reqDTO has no @RequestBody, so its search and paging fields bind from query parameters.
        return Result.success(pondingPointTemporaryService.page(reqDTO));
    }

    @GetMapping("/listByCode")
    @ApiOperation("列表:根据版号查询列表")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "code", value = "版号")})
    @OperationLog(action = "积水点暂存-列表:根据版号查询列表")
    public Result<Page<PondingPointTemporaryPageDTO>> listByCode(@RequestParam String code) {
        // The result is a Page even though only the version code is passed, so no page size or
        // number reaches the service from here.
        return Result.success(pondingPointTemporaryService.listByCode(code));
    }

    @GetMapping("/detail")
    @ApiOperation("详情")
    @OperationLog(action = "积水点暂存-详情")
    public Result<PondingPointTemporaryDTO> detail(@RequestParam(name = "objectId", required = true) Long objectId) {
        // objectId is required, so Spring rejects a request without it before the service is
        // called.
        return Result.success(pondingPointTemporaryService.detail(objectId));
    }

    @PostMapping("/deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "积水点暂存-批量删除")
    public Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request) {
        return Result.success(pondingPointTemporaryService.deleteBatches(request));
    }

    @PostMapping("/submit")
    @ApiOperation("提交")
    @OperationLog(action = "积水点暂存-提交")
    public Result<List<PondingPoint>> submit(@RequestBody BatchListRequest req, @RequestHeader String token) {
        // The token header is required by default and is passed to the service; the returned list
        // is exactly what the loop below works through.
        List<PondingPoint> pondingPoints = pondingPointTemporaryService.submit(req, token);
        for (PondingPoint pondingPoint : pondingPoints) {
            //增加空间信息
            if (pondingPoint.getLatitude() == null || pondingPoint.getLongitude() == null) {
                // A point missing either coordinate gets no geometry update but stays in the
                // returned list.
                continue;
            }
            // A new GeoModel and GeoSinPoint are built for each point, so values from one
            // iteration never carry into the next.
            GeoModel<GeoSinPoint> geoModel = new GeoModel<>();
            GeoSinPoint geoSinPoint = new GeoSinPoint();
            geoModel.setGeometry(geoSinPoint);
            //目前默认4326
            geoSinPoint.setWkid(4326);
            // X is longitude and Y is latitude, so swapping these two lines swaps the axes.
            // Coordinates are strings; surrounding spaces are trimmed, and a point with a
            // non-numeric value gets no geometry but is still in the returned list.
            try {
                geoSinPoint.setX(Double.valueOf(pondingPoint.getLongitude().trim()));
                geoSinPoint.setY(Double.valueOf(pondingPoint.getLatitude().trim()));
            } catch (NumberFormatException e) {
                // The skip happens before setObjectId and updateGeoInfo, so no geometry update is
                // sent for that point.
                continue;
            }
            // The geometry is keyed by the returned point's objectid, so this step relies on the
            // service returning points whose ids are already set.
            geoModel.setObjectId(pondingPoint.getObjectid());
            // Called once per point, with an empty map as the second argument; an exception here
            // ends the loop for the remaining points and the request.
            pondingPointService.updateGeoInfo(geoModel, new HashMap<>());
        }
        // The list is returned as the service gave it, including points that received no geometry.
        return Result.success(pondingPoints);
    }

    @PostMapping("/modify")
    @ApiOperation("修改")
    @OperationLog(action = "积水点暂存-修改")
    public Result<com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporary> modify(@RequestBody PondingPointTemporarySaveDTO reqDTO){

        // The saved staging entity itself is returned, not a response DTO.
        PondingPointTemporary detailDTO = pondingPointTemporaryService.modify(reqDTO);

        return Result.success(detailDTO);
    }

    @PostMapping("updateStatus")
    @ApiOperation("修改状态(启用禁用)")
    @OperationLog(action = "图标方案-修改状态(启用禁用)")
    public Result<Boolean> updateStatus(@RequestBody @Valid PondingTemporaryUpdateStatusRequest req) {
        // @Valid makes Spring reject a body that breaks the request class's constraints before the
        // service runs.
        return Result.success(pondingPointTemporaryService.updateStatus(req));
    }

    @GetMapping("exportTemplate")
    @ApiOperation("导出模板")
    @OperationLog(action = "积水点暂存-导出模板")
    public Result exportTemplate(HttpServletResponse response) {
        // The service writes the template into the response passed to it; this handler adds no
        // content of its own.
        pondingPointTemporaryService.exportTemplate(response);
        return Result.success();
    }

    @PostMapping("importData")
    @ApiOperation("导入积水点暂存")
    @OperationLog(action = "积水点暂存-导入积水点暂存")
    public Result<String> importData(@RequestParam(value = "file", required = false) MultipartFile file) {
        // The file is optional, so a null MultipartFile can reach the service; the service's
        // String result is passed along with a fixed "success" string.
        return Result.success("success",pondingPointTemporaryService.importData(file));
    }

}
