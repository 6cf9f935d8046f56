/*
 * Exposes HTTP endpoints for ManHoleWatDevice records and passes every call straight to
 * ManHoleWatDeviceService, wrapping each service result in Result.success. Reads use GET: page,
 * the full list, a filtered list, detail by id and detail by objectId. Save and batch delete take
 * JSON bodies that bean validation checks before the service runs. The controller holds no state
 * beyond the injected service, so its endpoints can be called in any order.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDevicePageRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceSaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.service.ManHoleWatDeviceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/manHoleWatDevice")
@Api(tags = "窨井水位计设备")
public class ManHoleWatDeviceController {

    @Resource
    private ManHoleWatDeviceService manHoleWatDeviceService;

    @ApiOperation("分页")
    @GetMapping("page")
    @OperationLog(action = "窨井水位计设备-分页")
    public Result<Page<ManHoleWatDeviceDTO>> page(ManHoleWatDevicePageRequest req) {
        // The request has no @RequestBody, so Spring data binding fills it from query parameters.
        // Paging and filter fields therefore arrive as key=value pairs on the URL.
        return Result.success(manHoleWatDeviceService.page(req));
    }

    @ApiOperation("水位计列表")
    @GetMapping("listAll")
    @OperationLog(action = "窨井水位计设备-水位计列表")
    public Result<List<ManHoleWatDeviceDTO>> listAll() {
        return Result.success(manHoleWatDeviceService.listAll());
    }

    @ApiOperation("筛选水位计列表")
    @GetMapping("findWatDevList")
    @OperationLog(action = "窨井水位计设备-筛选水位计列表")
    public Result<List<ManHoleWatDeviceDTO>> findWatDevList(ManHoleWatDeviceRequest req) {
        return Result.success(manHoleWatDeviceService.findWatDevList(req));
    }

    @ApiOperation("详情")
    @GetMapping("detail")
    @OperationLog(action = "窨井水位计设备-详情")
    public Result<ManHoleWatDeviceDTO> detail(@RequestParam("id") Long id) {
        return Result.success(manHoleWatDeviceService.detail(id));
    }

    @ApiOperation("保存")
    @PostMapping("save")
    @OperationLog(action = "窨井水位计设备-保存")
    public Result<Long> save(@Valid @RequestBody ManHoleWatDeviceSaveDTO req) {
        // @Valid runs the constraints declared on ManHoleWatDeviceSaveDTO before this line, so an
        // invalid body never reaches the service. The Long the service returns is sent back as the
        // result data.
        return Result.success(manHoleWatDeviceService.save(req));
    }

    @ApiOperation("删除")
    @GetMapping("delete/{id}")
    @OperationLog(action = "窨井水位计设备-删除")
    public Result<Boolean> delete(@PathVariable("id") Long id) {
        // A single record is deleted through a GET with the id in the path. For example, GET
        // /manHoleWatDevice/delete/5 passes 5 to the service.
        return Result.success(manHoleWatDeviceService.delete(id));
    }

    @ApiOperation("批量删除")
    @PostMapping("batchDelete")
    @OperationLog(action = "窨井水位计设备-批量删除")
    public Result<Boolean> batchDelete(@Valid @RequestBody BatchDeleteRequest req) {
        return Result.success(manHoleWatDeviceService.batchDelete(req));
    }

    @ApiOperation("根据窨井objectid_1查找窨井水位计详情")
    @GetMapping("detailByObjectId")
    @OperationLog(action = "窨井水位计设备-根据窨井objectid_1查找窨井水位计详情")
    public Result<ManHoleWatDeviceDTO> detailByObjectId(@RequestParam("objectId") Long objectId) {
        // Looks up by the objectId query parameter instead of the record id that detail uses. Both
        // endpoints return the same DTO type.
        return Result.success(manHoleWatDeviceService.detailByObjectId(objectId));
    }
}
