/*
 * Serves HTTP endpoints under /riverConstruction that read, create or update, and delete
 * construction records for a river. Each handler passes its parameters straight to
 * RiverConstructionService and returns that service's Result unchanged. Every call is also tagged
 * for operation logging.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverConstructionDTO;
import com.valdanix.xihu.basicinfo.service.RiverConstructionService;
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
 * @Description: 河道建设信息
 */

@RestController
@RequestMapping("/riverConstruction")
@Api(tags = "河道建设信息")
public class RiverConstructionController {


    @Resource
    private RiverConstructionService riverConstructionService;
    /**
     * riverId arrives as a plain query parameter without a required flag, so a request that omits
     * it reaches the service with null.
     */
    @GetMapping("/findOneByRiverId")
    @ApiOperation("根据河道id查询河道的建设信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "riverId",value = "河道id")
    })
    @OperationLog(action = "河道建设信息-根据河道id查询河道的建设信息")
    public Result<RiverConstructionDTO> findOneByRiverId(Long riverId){
        return  riverConstructionService.findOneByRiverId(riverId);
    }

    /**
     * The body passes bean validation before the service runs. One endpoint serves both insert and
     * update, and the service decides which one applies.
     */
    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "河道建设信息-新增和编辑")
    public Result saveAndModify(@RequestBody @Valid RiverConstructionDTO riverConstructionDTO){
        return  riverConstructionService.saveAndModify(riverConstructionDTO);
    }

    /**
     * Deletion is mapped to GET rather than DELETE. The id is an optional query parameter and is
     * passed on as is, so it can be null.
     */
    @GetMapping("/remove")
    @ApiOperation("根据id删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "id")
    })
    @OperationLog(action = "河道建设信息-根据id删除")
    public Result remove(Long id){
        return  riverConstructionService.remove(id);
    }


}
