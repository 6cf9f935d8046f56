/*
 * Exposes HTTP endpoints for linking monitoring stations to areas: one binds them from a JSON
 * body, the other lists the stations of one area by its id. Both hand the work to
 * StaAreaRelService and wrap its answer with Result.success, so the response carries the service's
 * value unchanged.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.StaAreaRelReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.StaAreaRelResDTO;
import com.valdanix.xihu.basicinfo.service.StaAreaRelService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/staAreaRel")
@Api(tags = "监测站点和片区关联")
public class StaAreaRelController {

    @Resource
    private StaAreaRelService staAreaRelService;

    @PostMapping("bind")
    @ApiOperation("片区和监测站点进行绑定")
    @OperationLog(action = "监测站点和片区关联-片区和监测站点进行绑定")
    public Result<Boolean> bind(@RequestBody StaAreaRelReqDTO relReqDTO) {
        // The Boolean comes straight from the service, so a bind that returns false still goes
        // back as a success result whose data is false.
        Boolean bind = staAreaRelService.bind(relReqDTO);
        return Result.success(bind);
    }
    @GetMapping("findMonitorListByAreaId")
    @ApiOperation("根据片区id查询监测站点列表")
    @OperationLog(action = "监测站点和片区关联-根据片区id查询监测站点列表")
    public Result<StaAreaRelResDTO> findMonitorListByAreaId(@RequestParam @NotNull(message = "areaId不能为空") Long areaId) {
        // areaId is required by Spring's default for @RequestParam, so a request without it is
        // rejected before this call.
        StaAreaRelResDTO staAreaRelResDTO = staAreaRelService.findMonitorListByAreaId(areaId);
        return Result.success(staAreaRelResDTO);
    }
}
