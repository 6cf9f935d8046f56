/*
 * Manages pictures attached to a final report. It lists pictures by report id, saves a batch of
 * picture ids for a project and report, and deletes by record ids, wrapping each service return
 * value in Result.success.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicProjFinalReportPicDTO;
import com.valdanix.xihu.epms.service.LicProjFinalReportPicService;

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
 * <p>
 * 结案报告-图片 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/licProjFinalReportPic")
@Api(tags = "结案报告图片")
public class LicProjFinalReportPicController {
    @Resource
    private LicProjFinalReportPicService licProjFinalReportPicService;

    /**
     * finalReportId is required; the list comes back from the service as plain DTOs and is wrapped
     * here.
     */
    @GetMapping("/list")
    @ApiOperation("图片列表")
    public Result<List<LicProjFinalReportPicDTO>> list(@RequestParam Long finalReportId) {
        return Result.success(licProjFinalReportPicService.list(finalReportId));
    }

    /**
     * projectId and finalReportId are both required. The body is an array of picture id strings,
     * and the result is a single DTO from the service even though many ids are sent.
     */
    @PostMapping("/saveAndModify")
    @ApiOperation("保存和编辑")
    public Result<LicProjFinalReportPicDTO> saveAndModify(@RequestParam Long projectId, @RequestParam Long finalReportId,
                                                          @RequestBody List<String> picIds) {
        return Result.success(licProjFinalReportPicService.saveAndModify(projectId,finalReportId, picIds));
    }

    /**
     * Deletes by the numeric record ids in the JSON body, e.g. [5,9], and reports the service's
     * boolean outcome.
     */
    @PostMapping("/removeByIds")
    @ApiOperation("批量删除")
    public Result<Boolean> removeByIds(@RequestBody List<Long> ids) {
        return Result.success(licProjFinalReportPicService.removeByIds(ids));
    }
}
