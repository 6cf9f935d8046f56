/*
 * Provides HTTP endpoints under /riverSedFraSurPic that list, save and delete the pictures
 * attached to one siltation cross-section record. Each handler forwards its inputs to
 * RiverSedFraSurPicService and returns the service's Result unchanged, under an OperationLog
 * action label.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurPicDto;
import com.valdanix.xihu.basicinfo.service.RiverSedFraSurPicService;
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
@RequestMapping("/riverSedFraSurPic")
@Api(tags = "淤积断面图片")
public class RiverSedFraSurPicController {

    @Resource
    private RiverSedFraSurPicService riverSedFraSurPicService;

    @GetMapping("/list")
    @ApiOperation("列表")
    @OperationLog(action = "淤积断面图片-列表")
    public Result<List<RiverSedFraSurPicDto>> list(@RequestParam Long riverSedFraSurId){
        // riverSedFraSurId must be present in the query string, or Spring rejects the request
        // before this method runs.
        return riverSedFraSurPicService.list(riverSedFraSurId);
    }

    @PostMapping("/save")
    @ApiOperation("新增、编辑")
    @OperationLog(action = "淤积断面图片-新增、编辑")
    public Result save(@RequestParam Long riverId,@RequestParam Long riverSedFraSurId,@RequestBody List<String> picIds){
        // Adding and editing share this one call. riverId and the section id are query parameters,
        // and the picture ids come as a JSON string array in the body.
        return riverSedFraSurPicService.save(riverId, riverSedFraSurId, picIds);
    }

    @DeleteMapping("/delete")
    @ApiOperation("删除")
    @OperationLog(action = "淤积断面图片-删除")
    public Result delete(@RequestBody List<Long> ids){
        // The record ids to delete are read from a JSON array in the body of this DELETE request.
        return riverSedFraSurPicService.delete(ids);
    }
}
