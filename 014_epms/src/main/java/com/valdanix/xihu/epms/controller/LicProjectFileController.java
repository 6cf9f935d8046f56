/*
 * Exposes project attachments under /licProjectFile: listing by project id, saving one attachment
 * from a JSON body, and removing a batch by id. Each endpoint passes its input straight to
 * LicProjectFileService and returns that service's Result unchanged.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProjectFileDTO;
import com.valdanix.xihu.epms.service.LicProjectFileService;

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

@Api(tags = "项目附件")
@RestController
@RequestMapping("/licProjectFile")
public class LicProjectFileController {

    @Resource
    private LicProjectFileService licProjectFileService;

    @GetMapping("/list")
    @ApiOperation("列表")
    public Result<List<LicProjectFileDTO>> list(@RequestParam Long projectId) {
        // projectId is a required query parameter; Spring rejects a request without it before the
        // service is called.
        return licProjectFileService.list(projectId);
    }

    @PostMapping("/save")
    @ApiOperation("新增")
    public Result<Long> save(@RequestBody LicProjectFileDTO dto) {
        return licProjectFileService.save(dto);
    }

    @PostMapping("/remove")
    @ApiOperation("删除")
    public Result<Integer> remove(@RequestBody List<Long> ids) {
        // The body is a JSON array of attachment ids, such as [12, 15], and the Integer comes from
        // the service.
        return licProjectFileService.remove(ids);
    }
}
