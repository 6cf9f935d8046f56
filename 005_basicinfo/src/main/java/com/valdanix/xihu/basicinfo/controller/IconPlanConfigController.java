/*
 * Exposes icon plan configuration over HTTP: saving a configuration, and reading it back either
 * for one item code within an app type or as the full list for an app type. Each handler passes
 * its arguments straight to IconPlanConfigService and wraps the result in Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanConfigSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.icon.IconPlanConfigDTO;
import com.valdanix.xihu.basicinfo.service.IconPlanConfigService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/iconPlanConfig")
@Api(tags = "图标方案配置")
public class IconPlanConfigController {

    @Resource
    private IconPlanConfigService iconPlanConfigService;

    /**
     * The Boolean from the service is returned as it is, and the request body is not checked here.
     */
    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action = "图标方案配置-保存")
    public Result<Boolean> save(@RequestBody IconPlanConfigSaveRequest req){
        return Result.success(iconPlanConfigService.save(req));
    }

    /**
     * Both parameters are required. The parameter docs give appType as 1 for web and 2 for app,
     * but no range check is done here.
     */
    @GetMapping("selectByItemCodeAndAppType")
    @ApiOperation("根据图标项编号和应用获取")
    @ApiImplicitParams(value = {@ApiImplicitParam(name ="appType",value = "应用类型，1 web 端 |2 app端"),
    @ApiImplicitParam(name ="itemCode",value = "编码")})
    @OperationLog(action = "图标方案配置-根据图标项编号和应用获取")
    public Result<IconPlanConfigDTO> selectByItemCodeAndAppType(@RequestParam("appType")Integer appType,
                                                                 @RequestParam("itemCode") String itemCode){
        return Result.success(iconPlanConfigService.selectByItemCodeAndAppType(appType,itemCode));
    }

    /**
     * Filters by appType alone and accepts no item code, so the service receives only the app
     * type.
     */
    @GetMapping("selectByAppType")
    @ApiOperation("根据图标项编号获取")
    @ApiImplicitParams(value = {@ApiImplicitParam(name ="appType",value = "应用类型，1 web 端 |2 app端")})
    @OperationLog(action = "图标方案配置-根据图标项编号获取")
    public Result<List<IconPlanConfigDTO>> selectByAppType(@RequestParam("appType") Integer appType){
        return Result.success(iconPlanConfigService.selectByAppType(appType));
    }
}
