/*
 * Exposes endpoints under /spatialAnalysisRel that bind items to a business record and list those
 * bindings by business id. Both handlers validate their input with @Valid and then hand it to
 * SpatialAnalysisRelService. The results are wrapped with Result.success.
 */
package com.valdanix.xihu.asiangames.application.controller;

import com.valdanix.xihu.asiangames.application.service.SpatialAnalysisRelService;
import com.valdanix.xihu.asiangames.dto.request.SpatialAnalysisRelBindRequest;
import com.valdanix.xihu.asiangames.dto.request.SpatialAnalysisRelListRequest;
import com.valdanix.xihu.asiangames.dto.response.SpatialAnalysisRelListDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 空间分析关联站点 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/spatialAnalysisRel")
@Api(tags = "空间分析关联站点")
public class SpatialAnalysisRelController {

    @Resource
    private SpatialAnalysisRelService spatialAnalysisRelService;

    /**
     * The body is validated first. It is then split into business id, business type and items, so
     * the service receives the three values rather than the request object.
     */
    @PostMapping("bind")
    @ApiOperation("绑定")
    @OperationLog(action = "空间分析关联站点-绑定")
    public Result<Boolean> bind(@RequestBody @Valid SpatialAnalysisRelBindRequest request) {
        return Result.success(spatialAnalysisRelService.bindByBusinessId(request.getBusinessId(), request.getBusinessType(), request.getItems()));
    }

    @GetMapping("listByBusinessId")
    @ApiOperation("根据业务id查询")
    @OperationLog(action = "空间分析关联站点-根据业务id查询")
    public Result<List<SpatialAnalysisRelListDTO>> listByBusinessId(@Valid SpatialAnalysisRelListRequest request){
        return Result.success(spatialAnalysisRelService.listByBusinessId(request));
    }
}
