/*
 * Handles the Yuhang Tang river monitoring endpoints under /yuhang: a query and an export for one
 * time value, plus a flag update on a monitoring section, all passed unchanged to
 * YuHangTangRiverService, whose Result is returned as is.
 */
package com.valdanix.xihu.waterenv.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dto.SurfaceDataDTO;
import com.valdanix.xihu.waterenv.service.YuHangTangRiverService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/yuhang")
@Api(tags = "余杭塘河干支流水质监测")
public class YuHangTangRiverController {

    @Resource
    YuHangTangRiverService yuHangTangRiverService;

    @ApiOperation(value = "查询")
    @GetMapping("/getData")
    @ApiImplicitParams({@ApiImplicitParam(name = "time", value = "时间", required = true)})
    public Result<List<SurfaceDataDTO>> getData(Long time) throws IOException {

        return yuHangTangRiverService.getData(time);
    }

    @ApiOperation(value = "导出")
    @GetMapping("/export")
    @ApiImplicitParams({@ApiImplicitParam(name = "time", value = "时间", required = true)})
    public void getData(HttpServletResponse response, Long time) throws IOException {

        yuHangTangRiverService.export(response, time);
    }

    @ApiOperation(value = "编辑是否断面")
    @GetMapping("/updateJuntion")
    @ApiImplicitParams({@ApiImplicitParam(name = "type", value = "类型 0:不是  1:是"),
            @ApiImplicitParam(name = "id", value = "断面id")})
    public Result getData(Integer type, Long id) throws IOException {

        return yuHangTangRiverService.updateJunction(type, id);
    }
}
