/*
 * Serves list, batch save and delete for problem entries of a contact list, forwarding each
 * request to LicContactlistProblemService and returning its Result as is.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistProblemDTO;
import com.valdanix.xihu.epms.service.LicContactlistProblemService;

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
 * 联系单--问题 前端控制器
 * </p>
 *
 */
@Api(tags = "联系单--问题")
@RestController
@RequestMapping("/licContactlistProblem")
public class LicContactlistProblemController {

    @Resource
    private LicContactlistProblemService licContactlistProblemService;

    /**
     * contactlistId is the only filter and is mandatory, so omitting it produces a binding error
     * before the service runs.
     */
    @GetMapping("/list")
    @ApiOperation(value = "列表")
    public Result<List<LicContactlistProblemDTO>> list(@RequestParam Long contactlistId) {
        return licContactlistProblemService.list(contactlistId);
    }

    /**
     * Saves a whole list in one call. The JSON array body carries the entries, contactlistId must
     * be present, and projectId is null when omitted. The raw Result type leaves the payload shape
     * to the service.
     */
    @PostMapping("/save")
    @ApiOperation(value = "保存")
    public Result save(@RequestParam(required = false) Long projectId, @RequestParam Long contactlistId,
                       @RequestBody List<LicContactlistProblemDTO> dtos) {
        return licContactlistProblemService.save(projectId, contactlistId, dtos);
    }

    /**
     * Takes a JSON array of ids, e.g. [4,9], and returns the Integer the service reports.
     */
    @PostMapping("/remove")
    @ApiOperation(value = "删除")
    public Result<Integer> remove(@RequestBody List<Long> ids) {
        return licContactlistProblemService.remove(ids);
    }

}
