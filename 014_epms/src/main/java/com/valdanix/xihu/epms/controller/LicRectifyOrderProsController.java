/*
 * Exposes the problems recorded on a rectification order as REST endpoints for listing, batch
 * save-or-edit and batch delete. Each handler passes its request parameters straight to
 * LicRectifyOrderProsService and wraps the return value in Result.success. The injected service is
 * the only state.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderProsDTO;
import com.valdanix.xihu.epms.service.LicRectifyOrderProsService;

import io.swagger.annotations.Api;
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
 * 整改单存在的问题 前端控制器
 */
@RestController
@RequestMapping("/licRectifyOrderPros")
@Api(tags = "整改单存在问题")
public class LicRectifyOrderProsController {

    /**
     * Field-injected service that does all lookup and persistence for the three endpoints.
     */
    @Resource
    private LicRectifyOrderProsService licRectifyOrderProsService;

    @GetMapping("/list")
    @ApiOperation(value = "列表")
    public Result<List<LicRectifyOrderProsDTO>> list(@RequestParam Long rectOrderId){
        // Only problems belonging to the given rectification order are requested.
        return Result.success(licRectifyOrderProsService.list(rectOrderId));
    }

    @PostMapping("/saveAndModify")
    @ApiOperation(value = "问题的新增和编辑")
    public Result<List<LicRectifyOrderProsDTO>> saveAndModify(@RequestParam(required = false) Long projectId, @RequestParam Long rectOrderId, @RequestBody List<LicRectifyOrderProsDTO> dtos){
        // projectId may be absent, so the service can receive null for it, while rectOrderId is
        // required.
        return Result.success(licRectifyOrderProsService.saveAndModify(projectId,rectOrderId,dtos));
    }

    @PostMapping("/removeByIds")
    @ApiOperation(value = "批量删除")
    public Result<Boolean> removeByIds(@RequestBody List<Long> ids){
        // The id list arrives as a JSON array in the body, and the service's boolean outcome is
        // returned as is.
        return Result.success(licRectifyOrderProsService.removeByIds(ids));
    }

}
