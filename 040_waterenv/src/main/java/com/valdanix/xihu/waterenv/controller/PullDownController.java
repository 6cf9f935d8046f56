/*
 * Provides the drop-down option lists for towns, rivers and sections, each as NameValueDTO
 * entries. All three handlers take no parameters and return PullDownService's Result unchanged,
 * adding no filtering or wrapping.
 */
package com.valdanix.xihu.waterenv.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dto.NameValueDTO;
import com.valdanix.xihu.waterenv.service.impl.PullDownService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 下拉列表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/pullDown")
@Api(tags = "下拉列表")
public class PullDownController {

    /**
     * The only dependency, shared by all three handlers.
     */
    @Resource
    PullDownService pullDownService;

    @ApiOperation("镇街下拉")
    @GetMapping("/getTown")
    public Result<List<NameValueDTO>> getTown(){
        return pullDownService.getTown();
    }

    @ApiOperation("河道下拉")
    @GetMapping("/getRiver")
    public Result<List<NameValueDTO>> getRiver(){
        return pullDownService.getRiver();
    }

    @ApiOperation("断面下拉")
    @GetMapping("/getSurface")
    public Result<List<NameValueDTO>> getSurface(){
        return pullDownService.getSurface();
    }

}
