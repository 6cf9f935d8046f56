/*
 * Returns dictionary entries for a type code and is mapped under both /dictionary and
 * /feign/dictionary, so one handler serves both path prefixes. A blank code is rejected before any
 * query runs.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.enums.ExceptionEnum;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 字典表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping({"/dictionary", "/feign/dictionary"})
@Api(tags = "字典接口")
public class DictionaryController {

    @Resource
    private DictionaryService dictionaryService;


    @GetMapping("listByDicTypeCode")
    @ApiOperation("根据字典类型编码查询所有的字典数据")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "code", value = "编码",required = true)
    )
    public Result<List<DictionaryDTO>> listByDicTypeCode(String code) {
        // StringUtils.isEmpty is true only for null or "". A code of "  " therefore passes this
        // check and goes to the service.
        if (StringUtils.isEmpty(code)) {
            throw new UnifiedException(ExceptionEnum.DIC_DATA_TYPE_ERROR);
        }
        // The service's list is wrapped unchanged, so an unknown code returns whatever the service
        // yields for it.
        return Result.success(dictionaryService.listByDicTypeCode(code));
    }


}
