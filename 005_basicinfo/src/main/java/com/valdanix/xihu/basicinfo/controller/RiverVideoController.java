/*
 * Provides list, single-lookup, save-or-edit and delete endpoints for river video monitoring
 * records under /riverVideo. Each endpoint hands its argument straight to RiverVideoService and
 * returns the Result that service builds, so success and error content come entirely from the
 * service. The Swagger tag labels the whole group as abandoned.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.RiverVideo;
import com.valdanix.xihu.basicinfo.dto.response.RiverVideoDTO;
import com.valdanix.xihu.basicinfo.service.RiverVideoService;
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

/**
 * <p>
 * 视频监测 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/riverVideo")
@Api(tags = "视频监测(废弃)")
public class RiverVideoController {

    @Resource
    private RiverVideoService riverVideoService;


    /**
     * riverId is a required request parameter here, so Spring rejects a request without it before
     * the service is called.
     */
    @GetMapping("/list")
    @ApiOperation("列表查询")
    @ApiImplicitParams({
            @ApiImplicitParam
    })
    @OperationLog(action = "视频监测(废弃)-列表查询")
    public Result<List<RiverVideo>> list(@RequestParam Long riverId){
        return riverVideoService.list(riverId);
    }

    @GetMapping("/findOneById")
    @ApiOperation("根据id查询视频监测")
    @ApiImplicitParams({
            // Describes the objectid query parameter for the API docs only. The binding itself
            // comes from @RequestParam on the method parameter, which makes it required.
            @ApiImplicitParam(
                    value = "id",
                    name = "objectid"
            )
    })
    @OperationLog(action = "视频监测(废弃)-根据id查询视频监测")
    public Result<RiverVideo> findOneById(@RequestParam Long objectid){
        return riverVideoService.findOneById(objectid);
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "视频监测(废弃)-新增和编辑")
    public Result saveAndModify(@RequestBody RiverVideoDTO dto){
        // One DTO serves both creation and editing; which of the two happens is decided by the
        // service.
        return riverVideoService.saveAndModify(dto);
    }

    @GetMapping("/remove")
    @ApiOperation("根据id删除")
    @ApiImplicitParams({
            @ApiImplicitParam(
                    value = "id",
                    name = "objectid"
            )
    })
    @OperationLog(action = "视频监测(废弃)-根据id删除")
    public Result remove(@RequestParam Long objectid){
        // Removal is done by objectid, and the service's Result is returned unchanged, including
        // any failure it reports.
        return riverVideoService.remove(objectid);
    }


}
