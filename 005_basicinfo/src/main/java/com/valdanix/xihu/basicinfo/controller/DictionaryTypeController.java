/*
 * Exposes HTTP endpoints under /dictionaryType that save, delete and page dictionary types. Each
 * handler passes its input straight to the injected DictionaryTypeService and wraps whatever the
 * service returns in Result.success. A false delete outcome is therefore still sent inside a
 * success Result.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.SearchBase;
import com.valdanix.xihu.basicinfo.dto.request.DictionaryTypeSearchDTO;
import com.valdanix.xihu.basicinfo.dto.request.DictionaryTypeDTO;
import com.valdanix.xihu.basicinfo.service.DictionaryTypeService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 字典类型
 */

@RestController
@RequestMapping("/dictionaryType")
@Api(tags = "字典类型")
public class DictionaryTypeController {

    @Resource
    private DictionaryTypeService dictionaryTypeService;

    @PostMapping("save")
    @ApiOperation(value = "保存")
    public Result<DictionaryTypeDTO> save(@RequestBody DictionaryTypeDTO dictionaryType) {
        // The caller receives the DTO that the service returns, not the request object it sent.
        return Result.success(dictionaryTypeService.save(dictionaryType));
    }

    /**
     * Deletion is mapped to GET, with the id taken from the path: GET /dictionaryType/delete/5
     * passes 5L to the service.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除")
    public Result<Boolean> delete(@PathVariable("id") Long id) {
        return Result.success(dictionaryTypeService.delete(id));
    }

    @GetMapping("page")
    @ApiOperation(value = "分页")
    public Result<Page<DictionaryTypeDTO>> page(DictionaryTypeSearchDTO searchBase) {
        return Result.success(dictionaryTypeService.page(searchBase));
    }

}
