/*
 * Exposes HTTP endpoints under /riverOrganismsPic that list, save and delete the picture links of
 * one river-organisms record. Each handler passes its arguments straight to
 * RiverOrganismsPicService and returns that service's Result unchanged, and each carries an
 * OperationLog action label.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.RiverOrganismsPicDTO;
import com.valdanix.xihu.basicinfo.service.RiverOrganismsPicService;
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
@RequestMapping("/riverOrganismsPic")
@Api(tags = "水文图片")
public class RiverOrganismsPicController {

    @Resource
    private RiverOrganismsPicService riverOrganismsPicService;

    /**
     * riverOrganismsId is a required query parameter, so Spring rejects a request that omits it
     * before the service is reached.
     */
    @GetMapping("/list")
    @ApiOperation("列表")
    @OperationLog(action = "水文图片-列表")
    public Result<List<RiverOrganismsPicDTO>> list(@RequestParam Long riverOrganismsId){
        return riverOrganismsPicService.list(riverOrganismsId);
    }

    /**
     * Both adding and editing go through this one call. The two ids come from the query string and
     * the picture ids arrive as a JSON string array in the body.
     */
    @PostMapping("/save")
    @ApiOperation("新增、编辑")
    @OperationLog(action = "水文图片-新增、编辑")
    public Result save(@RequestParam Long riverId,@RequestParam Long riverOrganismsId,@RequestBody List<String> picIds){
        return riverOrganismsPicService.save(riverId, riverOrganismsId, picIds);
    }

    /**
     * This is a DELETE request whose record ids are read from a JSON array in the request body
     * rather than from the URL.
     */
    @DeleteMapping("/delete")
    @ApiOperation("删除")
    @OperationLog(action = "水文图片-删除")
    public Result delete(@RequestBody List<Long> ids){
        return riverOrganismsPicService.delete(ids);
    }
}
