/*
 * Read-only endpoint that returns the ecology facility entities from
 * RiverEcologyFacilitiesService.list() wrapped in Result, with no paging, filtering or input.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.RiverEcologyFacilities;
import com.valdanix.xihu.basicinfo.service.RiverEcologyFacilitiesService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/riverEcologyFacilities")
@Api(tags = "河道-设施-生态设施(设备信息)")
public class RiverEcologyFacilitiesController {

    @Resource
    private RiverEcologyFacilitiesService riverEcologyFacilitiesService;

    @GetMapping("listAll")
    @ApiOperation(value = "所有生态设施列表")
    @OperationLog(action = "河道-设施-生态设施(设备信息)-所有生态设施列表")
    public Result<List<RiverEcologyFacilities>> listAll() {
        // list() is called with no condition, so the response size grows with the stored data.
        List<RiverEcologyFacilities> rl = riverEcologyFacilitiesService.list();
        return Result.success(rl);
    }
}
