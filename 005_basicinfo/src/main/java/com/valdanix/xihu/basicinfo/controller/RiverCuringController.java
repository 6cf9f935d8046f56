/*
 * Exposes HTTP endpoints for river maintenance records under both /riverCuring and
 * /feign/riverCuring, so each handler answers at either prefix. Every handler only forwards its
 * parameters to the injected CuringInfoService and keeps no state of its own. Some handlers pass
 * the service's Result through unchanged, while others wrap a plain value with Result.success.
 * Each handler is tagged with an OperationLog action string.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.basicinfo.service.CuringInfoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 河道-管护-基础信息表
 * </p>
 */
@RestController
@RequestMapping({"/riverCuring", "/feign/riverCuring"})
@Api(tags = "养护信息(适配到通用表)")
public class RiverCuringController {

    // Injected through @Resource; this is the only collaborator, and every endpoint delegates to
    // it.
    @Resource
    private CuringInfoService curingInfoService;

    /**
     * 根据id查询养护信息
     *
     * @param id 养护信息id
     * @return 养护信息
     */
    @GetMapping("/findOneById")
    @ApiOperation("根据id查询养护信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id")
    })
    @OperationLog(action = "养护信息-根据id查询养护信息")
    public Result<RiverCuringDTO> findOneById(Long id) {
        // findOneById2 already returns a Result, so the response envelope comes from the service.
        // id has no @RequestParam, so Spring binds it as an optional query parameter, and a
        // missing id reaches the service as null.
        return  curingInfoService.findOneById2(id);
    }

    /**
     * 根据riverId查询某一河道下的养护信息
     *
     * @param riverId 河道id
     * @return 养护信息
     */
    @GetMapping("/findOneByRiverId")
    @ApiOperation("根据riverId查询某一河道下的养护信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "riverId", value = "河道id")
    })
    @OperationLog(action = "养护信息-根据riverId查询某一河道下的养护信息")
    public Result<List<RiverCuringDTO>> findOneByRiverId(Long riverId) {
        // Despite the method name, this returns the whole list for the river exactly as the
        // service's Result carries it.
        return curingInfoService.findListByRiverId(riverId);
    }

    /**
     * 根据riverId查询某一河道下当前的养护信息
     *
     * @param riverId 河道id
     * @return 养护信息
     */
    @GetMapping("/findCurrentByRiverId")
    @ApiOperation("根据riverId查询某一河道下当前的养护信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "riverId", value = "河道id")
    })
    @OperationLog(action = "养护信息-根据riverId查询某一河道下当前的养护信息")
    public Result<RiverCuringDTO> findCurrentByRiverId(@RequestParam("riverId") Long riverId) {
        // Unlike the other riverId lookups, riverId is bound with @RequestParam, which Spring
        // treats as required, so a request without it is rejected before this runs. The service
        // returns a bare DTO, which is wrapped here.
        return Result.success(curingInfoService.findCurrentByRiverId(riverId));
    }

    /**
     * 新增和编辑
     *
     * @param riverCuringDTO
     * @return
     */
    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "养护信息-新增和编辑")
    public Result saveAndModify(@RequestBody @Valid RiverCuringDTO riverCuringDTO) {
        // @Valid makes Spring run bean validation on the JSON body first, so a constraint failure
        // never reaches saveAndModify2. The service decides whether to insert or update.
        return curingInfoService.saveAndModify2(riverCuringDTO);
    }

    /**
     * 根据主键id删除
     *
     * @param id
     * @return
     */
    @GetMapping("/remove")
    @ApiOperation("根据主键id删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "主键")
    })
    @OperationLog(action = "养护信息-根据主键id删除")
    public Result remove(Long id) {
        // As with findOneById, id is bound as an optional query parameter, so a request without it
        // passes null to the service.
        return curingInfoService.remove(id);
    }

    /**
     * 根据单位id查询单位name
     *
     * @return
     */
    @GetMapping("/findOneByOrgId")
    @ApiOperation("根据单位id查询单位name")
    @OperationLog(action = "养护信息-根据单位id查询单位name")
    public Result<RiverCuringDTO> findOneByOrgId(Long orgId) {
        // orgId has no @RequestParam, so it may arrive as null. The plain value from the service
        // is wrapped in Result.success.
        return Result.success(curingInfoService.findOneByOrgId(orgId));
    }

    @GetMapping("/list")
    @ApiOperation("list列表")
    @OperationLog(action = "养护信息-list列表")
    public Result<List<RiverCuringDTO>> list() {
        // Takes no filter and returns whatever listOne produces, wrapped in Result.success.
        return Result.success(curingInfoService.listOne());
    }

    /**
     * 根据riverId查询最近的养护信息
     * @param riverId 河道id
     * @return List<RiverCuringDTO>
     */
    @GetMapping("/findNearestByRiverId")
    @ApiOperation("根据riverId查询某一河道下的养护信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "riverId", value = "河道id")
    })
    @OperationLog(action = "养护信息-根据riverId查询某一河道下的养护信息")
    public Result<List<RiverCuringDTO>> findNearestByRiverId(Long riverId) {
        // The service's findNearestByRiverId decides which records count as nearest; this layer
        // only wraps the returned list.
        return Result.success(curingInfoService.findNearestByRiverId(riverId));
    }
}
