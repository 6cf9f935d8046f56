/*
 * Serves the endpoints under /riverManage for a river's management information. A record can be
 * read by its own id or by the river id, saved or changed through one endpoint, and removed by id.
 * Each method hands its input to RiverManageService and returns that service's Result without
 * changing it.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverManageDTO;
import com.valdanix.xihu.basicinfo.service.RiverManageService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 管理信息 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/riverManage")
@Api(tags = {"管理信息"})
public class RiverManageController {

    @Resource
    private RiverManageService riverManageService;

    /**
     * 根据id查询管理信息
     */
    @GetMapping("/findOneById")
    @ApiOperation(value = "根据id查询管理信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id"),
    })
    @OperationLog(action = "管理信息-根据id查询管理信息")
    public Result<RiverManageDTO> findOneById(Long id) {
        // id is bound from the query parameter of the same name and is null when that parameter is
        // missing.
        return riverManageService.findOneById(id);
    }

    /**
     * 根据riverid查询河道的管理信息
     */
    @GetMapping("/findOneByRiverId")
    @ApiOperation(value = "根据riverid查询河道的管理信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "riverId", value = "河道id"),
    })
    @OperationLog(action = "管理信息-根据riverid查询河道的管理信息")
    public Result<RiverManageDTO> findOneByRiverId(Long riverId) {
        // Looks up by the river's id rather than the record's own id, giving a single DTO per
        // river.
        return riverManageService.findOneByRiverId(riverId);
    }

    /**
     * 新增和编辑
     */
    @PostMapping("/saveAndModify")
    @ApiOperation(value = "新增和编辑")
    @OperationLog(action = "管理信息-新增和编辑")
    public Result saveAndModify(@RequestBody @Valid RiverManageDTO riverManageDTO) {
        // The Valid annotation makes Spring check the body's constraints first, so a body that
        // breaks them is rejected before the service is called.
        return riverManageService.saveAndModify(riverManageDTO);
    }

    /**
     * 根据id删除
     */
    @GetMapping("/remove")
    @ApiOperation(value = "根据id删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id"),
    })
    @OperationLog(action = "管理信息-根据id删除")
    public Result remove(Long id) {
        // Delete is exposed as a GET whose id comes from the query string.
        return riverManageService.remove(id);
    }

}
