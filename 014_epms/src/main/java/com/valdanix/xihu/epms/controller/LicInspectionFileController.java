/*
 * Lists, attaches and deletes files for an inspection, forwarding each request to
 * LicInspectionFileService and returning its Result.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicInspectionFileDTO;
import com.valdanix.xihu.epms.service.LicInspectionFileService;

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
 * 检查单附件 前端控制器
 * </p>
 *
 */
@Api(tags = "检查单附件")
@RestController
@RequestMapping("/licInspectionFile")
public class LicInspectionFileController {

    @Resource
    private LicInspectionFileService licInspectionFileService;

    @GetMapping("/list")
    @ApiOperation(value = "列表")
    public Result<List<LicInspectionFileDTO>> list(@RequestParam Long inspectionId) {
        return licInspectionFileService.list(inspectionId);
    }

    /**
     * projectId and inspectionId are both required here, unlike the contact-list save endpoints,
     * where projectId is optional. The body is a JSON array of file id strings, e.g. ["a1","b2"],
     * while remove takes numeric record ids.
     */
    @PostMapping("/save")
    @ApiOperation(value = "保存")
    public Result save(@RequestParam Long projectId,@RequestParam Long inspectionId,
                       @RequestBody List<String> fileids) {
        return licInspectionFileService.save(projectId,inspectionId, fileids);
    }

    /**
     * Deletes by the numeric ids in the JSON body and returns the service's Integer.
     */
    @PostMapping("/remove")
    @ApiOperation(value = "删除")
    public Result<Integer> remove(@RequestBody List<Long> ids) {
        return licInspectionFileService.remove(ids);
    }

}
