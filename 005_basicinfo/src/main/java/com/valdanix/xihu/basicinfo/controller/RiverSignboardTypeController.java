/*
 * Exposes one lookup that returns the signboard types of a given category from
 * RiverSignboardTypeService, wrapped in Result.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardTypeDTO;
import com.valdanix.xihu.basicinfo.service.RiverSignboardTypeService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 标志牌类型 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/riverSignboardType")
@Api(tags = "河道-设施-标志牌类型")
public class RiverSignboardTypeController {

    @Resource
    private RiverSignboardTypeService riverSignboardTypeService;

    @GetMapping("listByCategory")
    @ApiOperation(value = "根据类别查询所有标示牌类型", notes = "")
    @OperationLog(action = "河道-设施-标志牌类型-根据类别查询所有标示牌类型")
    public Result<List<RiverSignboardTypeDTO>> listByCategory(@NotNull(message = "河道标志牌类别") @RequestParam("category") Integer category){
        // category is a required request parameter, so Spring rejects a request without it before
        // this line runs. The value is passed to the service unchanged.
        return Result.success(riverSignboardTypeService.listByCategory(category));
    }
}
