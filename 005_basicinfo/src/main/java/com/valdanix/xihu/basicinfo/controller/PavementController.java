/*
 * Serves the pavement layer of a road through two endpoints. One both creates and updates from a
 * posted DTO, and the other fetches by road id. Both wrap the service's DTO in Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.PavementDTO;
import com.valdanix.xihu.basicinfo.service.PavementService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 铺装层
 *
 */
@RestController
@RequestMapping("/pavement")
@Api(tags = "铺装层")
public class PavementController {

    @Resource
    private PavementService pavementService;

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "铺装层-新增和修改")
    public Result<PavementDTO> saveAndModify(@RequestBody PavementDTO reqDTO) {
        // The same endpoint serves both creating and modifying. The controller does not choose
        // between them; it forwards the DTO as received, without validation.
        PavementDTO dto = pavementService.saveAndModify(reqDTO);
        return Result.success(dto);
    }

    @GetMapping("/detail")
    @ApiOperation("详情:根据道路id查询")
    @OperationLog(action = "铺装层-详情:根据道路id查询")
    public Result<PavementDTO> detail(@RequestParam Long roadId) {
        // The lookup key is the road id, not a pavement id, so the result is whatever pavement the
        // service links to that road.
        return Result.success(pavementService.detail(roadId));
    }

}
