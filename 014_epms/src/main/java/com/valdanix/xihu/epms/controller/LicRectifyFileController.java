/*
 * Exposes rectification attachments under /licRectifyFile, keyed by project, contact list and
 * rectify record. Every endpoint forwards its parameters unchanged to LicRectifyFileService and
 * returns its Result.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyFileDTO;
import com.valdanix.xihu.epms.service.LicRectifyFileService;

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

@Api(tags = "联系单--整改附件")
@RestController
@RequestMapping("/licRectifyFile")
public class LicRectifyFileController {

    @Resource
    private LicRectifyFileService licRectifyFileService;

    @GetMapping("/list")
    @ApiOperation("列表")
    public Result<List<LicRectifyFileDTO>> list(@RequestParam(required = false) Long projectId, @RequestParam(required = false) Long contactlistId, @RequestParam(required = false) Long rectifyId) {
        // All three filters are optional; any filter that is omitted reaches the service as null,
        // and the service decides how a null narrows the query.
        return licRectifyFileService.list(projectId, contactlistId, rectifyId);
    }

    @PostMapping("/save")
    @ApiOperation("新增")
    // 参数使用@RequestParam和@RequestBody分别接收，不使用DTO
    public Result save(@RequestParam(required = false) Long projectId, @RequestParam Long contactlistId, @RequestParam Long rectifyId, @RequestBody List<String> fileids) {
        // contactlistId and rectifyId are required query parameters while projectId may be null;
        // the body is a JSON array of file id strings linked to that rectify record.
        return licRectifyFileService.save(projectId, contactlistId, rectifyId, fileids);
    }

    @PostMapping("/remove")
    @ApiOperation("删除")
    public Result<Integer> remove(@RequestBody List<Long> ids) {
        // Deletes by primary ids given as a JSON array; the count returned is whatever the service
        // reports.
        return licRectifyFileService.remove(ids);
    }
}
