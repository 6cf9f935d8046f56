/*
 * Exposes warning-info operations under feign/warningInfo. Each handler forwards its arguments to
 * WarningInfoService and wraps the result in Result.success. page and latestPage accept the same
 * WarningInfoPageRequest body but call different service methods, so any difference in what they
 * return comes from the service. Only save and batchSave validate their bodies. The GET handlers
 * take their identifiers from query parameters.
 */
package com.valdanix.xihu.ewc.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoPageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.service.WarningInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 预警主体服务内部接口实现
 */
@RestController
@RequestMapping("feign/warningInfo")
@Api(tags = "预警主体-内部")
public class WarningInfoApiImpl implements WarningInfoApi {

    private static final Logger log = LoggerFactory.getLogger(WarningInfoApiImpl.class);

    @Resource
    private WarningInfoService warningInfoService;

    @PostMapping("save")
    @ApiOperation("保存")
    public Result<Long> save(@RequestBody @Valid WarningInfoDTO req) {
        return Result.success(warningInfoService.save(req));
    }

    /**
     * The whole list arrives as one JSON array body and goes to the service in a single call.
     */
    @PostMapping("batchSave")
    @ApiOperation("批量保存")
    public Result<Boolean> batchSave(@RequestBody @Valid List<WarningInfoDTO> req) {
        return Result.success(warningInfoService.batchSave(req));
    }

    @PostMapping("page")
    @ApiOperation("分页")
    public Result<Page<WarningInfoDTO>> page(@RequestBody WarningInfoPageRequest req) {
        return Result.success(warningInfoService.page(req));
    }

    /**
     * The detail route dispatches to the service's detailInfo method; id is a required query
     * parameter.
     */
    @GetMapping("detail")
    @ApiOperation("详情")
    public Result<WarningInfoDTO> detailInfo(@RequestParam("id") Long id) {
        return Result.success(warningInfoService.detailInfo(id));
    }

    @GetMapping("relieveWarn")
    @ApiOperation("解除预警")
    public Result<Boolean> relieveWarn(Long id) {
        // id carries no @RequestParam, so it is bound by name and optional; calling without id
        // hands null to relieveWarn.
        return Result.success(warningInfoService.relieveWarn(id));
    }

    @PostMapping("list")
    @ApiOperation("列表")
    public Result<List<WarningInfoDTO>> list(@RequestBody WarningInfoListRequest req) {
        return Result.success(warningInfoService.list(req));
    }

    @PostMapping("latestPage")
    @ApiOperation("最新预警记录列表分页")
    public Result<Page<WarningInfoDTO>> latestPage(@RequestBody WarningInfoPageRequest req) {
        return Result.success(warningInfoService.latestPage(req));
    }

    /**
     * Returns a single DTO rather than a list; the service picks that record from the criteria in
     * the WarningInfoRequest body.
     */
    @PostMapping("lastestInfo")
    @ApiOperation("列表")
    public Result<WarningInfoDTO> lastestInfo(@RequestBody WarningInfoRequest req) {
        return Result.success(warningInfoService.lastestInfo(req));
    }

    /**
     * Both ids are required query parameters, and the service's Boolean is returned as it is.
     */
    @GetMapping("addEvent")
    @ApiOperation("新增事件")
    @Override
    public Result<Boolean> addEvent(@RequestParam("warningInfoId") Long warningInfoId, @RequestParam("eventId") Long eventId) {
        return Result.success(warningInfoService.addEvent(warningInfoId, eventId));
    }

    /**
     * stationType may be omitted, in which case null is passed through; how null is treated is up
     * to findList in the service.
     */
    @GetMapping("findList")
    @Override
    public Result<List<WarningInfoDTO>> findList(@RequestParam(name = "stationType", required = false) Integer stationType) {
        return Result.success(warningInfoService.findList(stationType));
    }

}
