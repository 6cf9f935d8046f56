/*
 * Exposes HTTP endpoints under /licContactlistFile that list, add and delete attachment records
 * tied to a contact list. Each handler passes its bound arguments straight to
 * LicContactlistFileService and returns that service's Result unchanged.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistFileDTO;
import com.valdanix.xihu.epms.enums.LicContactlistFileTypeEnum;
import com.valdanix.xihu.epms.service.LicContactlistFileService;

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
 * 联系单附件 前端控制器
 * </p>
 *
 */
@Api(tags = "联系单附件")
@RestController
@RequestMapping("/licContactlistFile")
public class LicContactlistFileController {

    @Resource
    private LicContactlistFileService licContactlistFileService;

    /**
     * contactlistId is required, so a request without it fails in Spring binding before the
     * service is called. type is optional and reaches the service as null when omitted; a value
     * naming no enum constant fails conversion.
     */
    @GetMapping("/list")
    @ApiOperation(value = "列表")
    public Result<List<LicContactlistFileDTO>> list(@RequestParam Long contactlistId, @RequestParam(required = false) LicContactlistFileTypeEnum type) {
        return licContactlistFileService.list(contactlistId, type);
    }

    @PostMapping("/save")
    @ApiOperation(value = "新增")
    public Result<Long> save(@RequestBody LicContactlistFileDTO dto) {
        return licContactlistFileService.save(dto);
    }

    /**
     * The body is a JSON array of record ids, e.g. [3,7]. The Integer in the result comes from the
     * service.
     */
    @PostMapping("/remove")
    @ApiOperation(value = "删除")
    public Result<Integer> remove(@RequestBody List<Long> ids) {
        return licContactlistFileService.remove(ids);
    }

}
