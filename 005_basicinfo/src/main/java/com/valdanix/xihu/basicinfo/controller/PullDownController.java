/*
 * Serves option lists for dropdowns under /pullDown. Each GET handler takes the same two-step path
 * through MethodHelper: a getter supplies the raw options for one category, and getNameValueDTO
 * turns them into name/value pairs. The result is then wrapped in Result.success. No handler takes
 * parameters.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.service.helper.MethodHelper;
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
@RequestMapping("/pullDown")
@Api(tags = "下拉列表")
public class PullDownController {

    /**
     * methodHelper is the only collaborator. Both the option source for each category and the
     * conversion to name/value pairs live in it.
     */
    @Resource
    private MethodHelper methodHelper;

    @GetMapping("/getShantangType")
    @ApiOperation("山塘类型下拉")
    @OperationLog(action = "下拉列表-山塘类型下拉")
    public Result<List<NameValueDTO>> getShantangType(){
        // The inner call supplies the Shantang type options and the outer call converts them; the
        // nesting fixes that order.
        return Result.success(methodHelper.getNameValueDTO(methodHelper.getShantangType()));
    }

    @GetMapping("/getShantangProjectType")
    @ApiOperation("山塘工程类型下拉")
    @OperationLog(action = "下拉列表-山塘工程类型下拉")
    public Result<List<NameValueDTO>> getShantangProjectType(){
        return Result.success(methodHelper.getNameValueDTO(methodHelper.getShantangProjectType()));
    }

    @GetMapping("/getShantangProjectLevelType")
    @ApiOperation("山塘工程等别下拉")
    @OperationLog(action = "下拉列表-山塘工程等别下拉")
    public Result<List<NameValueDTO>> getShantangProjectLevelType(){
        // Serves the project level (等别) options for Shantang, converted the same way as the other
        // lists.
        return Result.success(methodHelper.getNameValueDTO(methodHelper.getShantangProjectLevelType()));
    }

    @GetMapping("/getReservoirType")
    @ApiOperation("水库类型下拉")
    @OperationLog(action = "下拉列表-水库类型下拉")
    public Result<List<NameValueDTO>> getReservoirType(){
        return Result.success(methodHelper.getNameValueDTO(methodHelper.getReservoirType()));
    }

    @GetMapping("/getReservoirProjectType")
    @ApiOperation("水库类别下拉")
    @OperationLog(action = "下拉列表-水库类别下拉")
    public Result<List<NameValueDTO>> getReservoirProjectType(){
        // Swagger labels this list 水库类别, reservoir category. It is served separately from the
        // reservoir type list returned by getReservoirType.
        return Result.success(methodHelper.getNameValueDTO(methodHelper.getReservoirProjectType()));
    }

    @GetMapping("/getReservoirProjectLevelType")
    @ApiOperation("水库工程等别下拉")
    @OperationLog(action = "下拉列表-水库工程等别下拉")
    public Result<List<NameValueDTO>> getReservoirProjectLevelType(){
        return Result.success(methodHelper.getNameValueDTO(methodHelper.getReservoirProjectLevelType()));
    }

    @GetMapping("/getRiverChiefType")
    @ApiOperation("河长制公示牌类型下拉")
    @OperationLog(action = "下拉列表-河长制公示牌类型下拉")
    public Result<List<NameValueDTO>> getRiverChiefType(){
        // The river chief sign type list is the only category here not tied to Shantang or
        // reservoirs; its conversion is the same.
        return Result.success(methodHelper.getNameValueDTO(methodHelper.getRiverChiefType()));
    }

}
