/*
 * Serves the endpoints under /riverHydrologyPic for the pictures attached to a hydrology
 * monitoring record: list, save and delete. Each method passes its inputs straight to
 * RiverHydrologyPicService and returns that service's Result without changing it.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyPicDto;
import com.valdanix.xihu.basicinfo.service.RiverHydrologyPicService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 监测图片 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/riverHydrologyPic")
@Api(tags = {"监测图片"})
public class RiverHydrologyPicController {

    @Resource
    private RiverHydrologyPicService riverHydrologyPicService;

    /**
     * 列表
     */
    @GetMapping("/list")
    @ApiOperation(value = "列表")
    @OperationLog(action = "监测图片-列表")
    public Result<List<RiverHydrologyPicDto>> list(@RequestParam Long riverHydrologyId) {
        // riverHydrologyId is required, so a request without it fails in Spring before this method
        // runs.
        return riverHydrologyPicService.list(riverHydrologyId);
    }

    /**
     * 新增、编辑
     */
    @PostMapping("/save")
    @ApiOperation(value = "新增、编辑")
    @OperationLog(action = "监测图片-新增、编辑")
    public Result save(@RequestParam Long riverId, @RequestParam Long riverHydrologyId, @RequestBody List<String> picIds) {
        // Both ids are required query parameters, and the picture ids come from the JSON body as
        // an array of strings. How they combine with existing pictures is left to the service.
        return riverHydrologyPicService.save(riverId, riverHydrologyId,picIds);
    }

    /**
     * 删除
     */
    @DeleteMapping("/delete")
    @ApiOperation(value = "删除")
    @OperationLog(action = "监测图片-删除")
    public Result delete(@RequestBody List<Long> ids) {
        // The ids to delete come from the body of the DELETE request as a JSON array of numbers.
        return riverHydrologyPicService.delete(ids);
    }

}
