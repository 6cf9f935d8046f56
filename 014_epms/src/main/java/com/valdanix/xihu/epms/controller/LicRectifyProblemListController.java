/*
 * Serves the item lists kept under each named problem of a rectification order. An order id and a
 * problem name together select the list that list and saveAndModify work on. removeByIds converts
 * a comma-separated path segment into ids, and save takes its order id from the submitted DTOs
 * instead of a parameter. Every handler delegates to LicRectifyProblemListService and wraps the
 * result in Result.success.
 */
package com.valdanix.xihu.epms.controller;

import cn.hutool.core.util.StrUtil;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyProblemListDTO;
import com.valdanix.xihu.epms.service.LicRectifyProblemListService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 整改单的问题列表 前端控制器
 */
@RestController
@RequestMapping("/licRectifyProblemList")
@Api(tags = "整改单的问题列表")
public class LicRectifyProblemListController {

    /**
     * Field-injected service that performs every query and write in this controller.
     */
    @Resource
    private LicRectifyProblemListService licRectifyProblemListService;

    @GetMapping("/list")
    @ApiOperation(value = "每一个问题下的问题列表")
    public Result<List<LicRectifyProblemListDTO>> list(@RequestParam Long rectOrderId,@RequestParam String problemName){
        // Both the order id and the problem name are required, so a list is always scoped to one
        // problem of one order.
        return Result.success(licRectifyProblemListService.list(rectOrderId,problemName));
    }

    @PostMapping("/saveAndModify")
    @ApiOperation(value = "新增和编辑")
    public Result<List<LicRectifyProblemListDTO>> saveAndModify(@RequestParam String problemName,@RequestParam Long rectOrderId, @RequestBody List<LicRectifyProblemListDTO> dtos){
        // The problem name and order id given here tell the service which list the body DTOs
        // belong to.
        return Result.success(licRectifyProblemListService.saveAndModify(problemName, rectOrderId,dtos));
    }

    @DeleteMapping("/removeByIds/{ids}")
    @ApiOperation(value = "批量删除")
    public Result<Boolean> removeByIds(@PathVariable("ids") String ids){
        // If the null branch is skipped, collect stays null and the service receives null rather
        // than an empty list.
        List<Long> collect = null;
        if (ids != null) {
            // Hutool splits on commas and parses each piece as a long, so "3,7,12" becomes the
            // boxed list [3, 7, 12].
            collect = Arrays.stream(StrUtil.splitToLong(ids, ",")).boxed().collect(Collectors.toList());
        }
        return Result.success(licRectifyProblemListService.removeByIds(collect));
    }

    @PostMapping("/save")
    @ApiOperation(value = "保存和更新")
    public Result<List<LicRectifyProblemListDTO>> save(@RequestBody List<LicRectifyProblemListDTO> dtos){
        // An empty body leaves this null, and null is then passed to the service as the order id.
        Long rectOrderId =null;
        for(int i=0;i<dtos.size();i++){
            LicRectifyProblemListDTO licRectifyProblemListDTO = dtos.get(i);
            // Each pass overwrites the value, so the order id of the last DTO wins; for DTOs
            // carrying 5 then 8, the service gets 8.
            rectOrderId = licRectifyProblemListDTO.getRectOrderId();
        }
        return Result.success(licRectifyProblemListService.save(rectOrderId,dtos));
    }

}
