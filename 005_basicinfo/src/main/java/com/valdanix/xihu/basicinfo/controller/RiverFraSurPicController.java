/*
 * REST endpoints for pictures attached to a water-quality section. Each handler passes its
 * parameters unchanged to RiverFraSurPicService and returns that service's Result as is, while
 * @OperationLog records every call under its action label.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverFraSurPicDto;
import com.valdanix.xihu.basicinfo.service.RiverFraSurPicService;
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

@RestController
@RequestMapping("/riverFraSurPic")
@Api(tags = "水质断面图片")
public class RiverFraSurPicController {

    @Resource
    private RiverFraSurPicService riverFraSurPicService;


    @ApiOperation("列表")
    @OperationLog(action = "水质断面图片-列表")
    @GetMapping("/list")
    public Result<List<RiverFraSurPicDto>> list(@RequestParam Long riverFraSurId){
        // riverFraSurId is a required query parameter, so a request without it is rejected by
        // Spring before the service is called.
        return riverFraSurPicService.list(riverFraSurId);
    }

    @ApiOperation("新增、编辑")
    @OperationLog(action = "水质断面图片-新增、编辑")
    @PostMapping("/save")
    public Result save(@RequestParam Long riverId, @RequestParam Long riverFraSurId, @RequestBody List<String> picIds){
        // Both ids come from the query string and the picture ids from the JSON body. The list is
        // handed over as given, so the service decides what an empty or duplicated list means.
        return riverFraSurPicService.save(riverId,riverFraSurId, picIds);
    }

    @ApiOperation("删除")
    @OperationLog(action = "水质断面图片-删除")
    @DeleteMapping("/delete")
    public Result delete(@RequestBody List<Long> ids){
        // The ids to delete are read from the JSON body of a DELETE request, not from the query
        // string.
        return riverFraSurPicService.delete(ids);
    }
}
