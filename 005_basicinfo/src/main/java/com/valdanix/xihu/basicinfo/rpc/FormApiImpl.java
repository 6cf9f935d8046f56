/*
 * Exposes internal GET endpoints that fetch one form's content, either by code or by id. Each
 * lookup is delegated to FormService, and whatever it returns is wrapped in a success result.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.FormApi;
import com.valdanix.xihu.basicinfo.dto.form.FormDTO;
import com.valdanix.xihu.basicinfo.service.FormService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 表单
 */
@RestController
@RequestMapping("feign/form")
@Api(tags = "表单-内部接口")
public class FormApiImpl implements FormApi {

    @Resource
    private FormService formService;

    @GetMapping("selectByCode")
    @ApiOperation("根据编码查询表单内容")
    public Result<FormDTO> selectByCode(@RequestParam String code) {
        // Both here and in selectById the parameter is required. Whatever the service returns for
        // an unknown key, including null, is passed through as success data.
        return Result.success(formService.getByCode(code));
    }

    @GetMapping("selectById")
    @ApiOperation("根据id查询表单内容")
    public Result<FormDTO> selectById(@RequestParam Long id) {
        return Result.success(formService.detail(id));
    }

}
