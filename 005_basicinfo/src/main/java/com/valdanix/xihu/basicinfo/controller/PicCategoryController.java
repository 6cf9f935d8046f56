/*
 * Offers tree, list, paging, detail, save and remove endpoints for picture categories. Every
 * handler returns the Result built by PicCategoryService as is, so success and error wrapping
 * happen in the service, not here. The controller only binds parameters, most of them optional.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.PicCategory;
import com.valdanix.xihu.basicinfo.dto.pic.BusinessTreeNode;
import com.valdanix.xihu.basicinfo.dto.pic.PureTreeNode;
import com.valdanix.xihu.basicinfo.dto.request.PicCategoryPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicCategoryDTO;
import com.valdanix.xihu.basicinfo.enums.PicCategoryTypeEnum;
import com.valdanix.xihu.basicinfo.service.PicCategoryService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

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

@Api(tags = "图片类型")
@RestController
@RequestMapping("/picCategory")
public class PicCategoryController {

    @Resource
    private PicCategoryService picCategoryService;

    @GetMapping(value = "/puretree")
    @ApiOperation("纯粹的类型树")
    @OperationLog(action = "图片类型-纯粹的类型树")
    public Result<List<PureTreeNode>> puretree(@RequestParam(required = false) String code) {
        // code is optional; when it is absent, null is passed to the service.
        return picCategoryService.puretree(code);
    }


    @GetMapping(value = "/businesstree")
    @ApiOperation("图片空间-类型树")
    @OperationLog(action = "图片类型-图片空间-类型树")
    public Result<List<BusinessTreeNode>> businesstree(@RequestParam String code, @RequestParam Long associatedId) {
        // Both code and associatedId are required here, unlike puretree, so a missing value fails
        // binding.
        return picCategoryService.businesstree(code, associatedId);
    }



    @GetMapping(value = "/list")
    @ApiOperation("列表")
    @OperationLog(action = "图片类型-列表")
    public Result<List<PicCategoryDTO>> list(@RequestParam(required = false) Long parentId,
                                             @RequestParam(required = false) String code,
                                             @RequestParam(required = false) String name,
                                             @RequestParam(required = false) Integer mylevel,
                                             @RequestParam(required = false) PicCategoryTypeEnum type) {
        // All five filters are optional and arrive as null when absent. type is converted to
        // PicCategoryTypeEnum by constant name, so an unknown name fails binding.
        return picCategoryService.list(parentId, code, name, mylevel, type);
    }


    @PostMapping(value = "/page")
    @ApiOperation("分页")
    @OperationLog(action = "图片类型-分页")
    public Result<IPage<PicCategoryDTO>> page(@RequestBody PicCategoryPageRequest request) {
        // Paging criteria come in a JSON body over POST, while list takes query parameters over
        // GET.
        return picCategoryService.page(request);
    }


    @GetMapping(value = "/findOneById")
    @ApiOperation("详情")
    @OperationLog(action = "图片类型-详情")
    public Result<PicCategory> findOneById(@RequestParam Long id) {
        return picCategoryService.findOneById(id);
    }


    @PostMapping(value = "/saveAndModify")
    @ApiOperation("保存")
    @OperationLog(action = "图片类型-保存")
    public Result<Long> saveAndModify(@RequestBody PicCategoryDTO dto) {
        // A single endpoint for create and modify; the Long in the Result is whatever the service
        // returns.
        return picCategoryService.saveAndModify(dto);
    }


    @GetMapping(value = "/remove")
    @ApiOperation("删除")
    @OperationLog(action = "图片类型-删除")
    public Result remove(@RequestParam Long id) {
        // Removal is done through a GET request, and the service's Result is returned unchanged.
        return picCategoryService.remove(id);
    }

    
}
