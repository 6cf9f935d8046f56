/*
 * Lists, attaches and deletes files belonging to a problem entry of a contact list. Every request
 * goes straight to LicProblemFileService, and its Result is returned as is.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProblemFileDTO;
import com.valdanix.xihu.epms.service.LicProblemFileService;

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
 * 联系单--问题附件 前端控制器
 * </p>
 *
 */
@Api(tags = "联系单--问题附件")
@RestController
@RequestMapping("/licProblemFile")
public class LicProblemFileController {

    @Resource
    private LicProblemFileService licProblemFileService;

    /**
     * All three filters are optional, so a request may omit any of them, and each missing one
     * reaches the service as null. How the nulls narrow the query is left to the service.
     */
    @GetMapping("/list")
    @ApiOperation(value = "列表")
    public Result<List<LicProblemFileDTO>> list(@RequestParam(required = false) Long projectId, @RequestParam(required = false) Long contactlistId,
                                                @RequestParam(required = false) Long problemId) {
        return licProblemFileService.list(projectId, contactlistId, problemId);
    }

    /**
     * contactlistId and problemId must both be present, so the files are bound to a single
     * problem; projectId may be null. The body lists file ids as strings, e.g. ["f1","f2"].
     */
    @PostMapping("/save")
    @ApiOperation(value = "新增")
    public Result save(@RequestParam(required = false) Long projectId, @RequestParam Long contactlistId,
                       @RequestParam Long problemId, @RequestBody List<String> fileids) {
        return licProblemFileService.save(projectId, contactlistId, problemId, fileids);
    }

    /**
     * Takes numeric record ids, not the file id strings used by save, and returns the service's
     * Integer.
     */
    @PostMapping("/remove")
    @ApiOperation(value = "删除")
    public Result<Integer> remove(@RequestBody List<Long> ids) {
        return licProblemFileService.remove(ids);
    }

}
