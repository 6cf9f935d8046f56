/*
 * Exposes the picture-space endpoints under /riverPicSpace. They are paged listing plus batch add,
 * delete and update of RiverPicSpace records, each forwarded to RiverPicSpaceService with its
 * Result returned as is. The batch handlers take whole lists in the request body, so one call
 * covers many records and the service decides how they are persisted.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dto.request.RiverPicSpacePageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverPicSpacePage;
import com.valdanix.xihu.basicinfo.service.RiverPicSpaceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 图片空间 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/riverPicSpace")
@Api(tags = "河道-图片-图片空间")
@SuppressWarnings("all")
public class RiverPicSpaceController{


    /**
     * The single service behind every call that does work in this controller.
     */
    @Resource
    private RiverPicSpaceService riverPicSpaceService;

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "河道-图片-图片空间-分页")
    public Result<IPage<RiverPicSpacePage>> page(@Valid RiverPicSpacePageRequest request){
        // RiverPicSpacePageRequest is bound from query parameters and checked by @Valid. The
        // service returns an IPage of RiverPicSpacePage rows rather than raw entities.
        return riverPicSpaceService.page(request);
    }

    @PostMapping("batchAdd")
    @ApiOperation("批量新增")
    @OperationLog(action = "河道-图片-图片空间-批量新增")
    public Result batchAdd(@RequestBody List<RiverPicSpace> entities) {
        // The entities arrive in the JSON body exactly as the client sends them, with no
        // conversion step here, so any defaulting of fields happens in the service.
        return riverPicSpaceService.batchAdd(entities);
    }

    @DeleteMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "河道-图片-图片空间-批量删除")
    public Result batchDelete(@RequestBody List<Long> ids){
        // Mapped to DELETE, yet the ids are read from a JSON array in the body instead of from the
        // path.
        return riverPicSpaceService.batchDelete(ids);
    }

    @PostMapping("batchUpdate")
    @ApiOperation("批量更新")
    @OperationLog(action = "河道-图片-图片空间-批量更新")
    public  Result batchUpdate(@RequestBody List<RiverPicSpace> entities){
        // Like batchAdd, this takes raw entities from the body. Which rows change depends on the
        // ids the client puts inside them.
        return riverPicSpaceService.batchUpdate(entities);
    }



    @GetMapping("listByCategoryCode")
    @ApiOperation("根据类型编码查询图片列表")
    @OperationLog(action = "河道-图片-图片空间-根据类型编码查询图片列表")
    public Result<List<RiverPicSpace>> listByCategoryCode(
            @ApiParam(value = "分类编码",required = true) @NotNull(message = "分类编码不能为空") String code,
            @ApiParam(value = "河道",required = true) @NotNull(message = "河道id不能为空") Long riverId){
        return Result.success();
    }

}
