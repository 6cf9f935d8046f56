/*
 * Supplies the picture-category tree. One endpoint returns the full category list, and the other
 * returns the types under one category id. Both hand the call to RiverPicCategoryService and
 * return its Result unchanged.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.RiverPicCategory;
import com.valdanix.xihu.basicinfo.service.RiverPicCategoryService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 图片分类关联 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/riverPicCategory")
@Api(tags = "河道-图片-分类管理")
@SuppressWarnings("all")
public class RiverPicCategoryController{


    @Resource
    private RiverPicCategoryService riverPicCategoryService;

    /**
     * 分类管理左侧树
     * @return
     */
    @GetMapping("listCategory")
    @ApiOperation("图片类别列表")
    @OperationLog(action = "河道-图片-分类管理-图片类别列表")
    public Result<List<RiverPicCategory>> listCategory() {
        // Takes no parameters and returns the top-level list used for the left-hand category tree.
        return riverPicCategoryService.listCategory();
    }

    /**
     * 分类管理树 级联 查询
     * @return
     */
    @GetMapping("listType")
    @ApiOperation("根据类别id查询图片类型列表")
    @OperationLog(action = "河道-图片-分类管理-根据类别id查询图片类型列表")
    public Result<List<RiverPicCategory>> listCategory(@RequestParam Integer categoryId) {
        // This overload shares its Java name with the method above but is mapped to the listType
        // path. Its categoryId is a required query parameter, and it returns the types beneath
        // that category for cascading selection.
        return riverPicCategoryService.listCategory(categoryId);
    }



}
