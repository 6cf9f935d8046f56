/*
 * Provides pipeline paging, detail, save, delete and neighbour lookups, each delegating to
 * PipelineService and wrapping the returned value in a successful Result. Saving is the only
 * two-step flow: the record is saved first, then its geometry, if present, is written under the
 * object id that save returned.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelinePageDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineSaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.service.PipelineService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 管线
 */
@RestController
@RequestMapping("pipeline")
@Api(tags = "管线")
public class PipelineController {

    @Resource
    private PipelineService pipelineService;

    @ApiOperation("分页")
    @GetMapping("page")
    public Result<Page<PipelineDTO>> page(PipelinePageDTO req) {
        return Result.success(pipelineService.page(req));
    }


    @ApiOperation("详情")
    @GetMapping("detail")
    public Result<PipelineDTO> detail(@RequestParam("objectid") Long objectid) {
        return Result.success(pipelineService.detail(objectid));
    }

    @ApiOperation("根据窨井id查询所在管道")
    @GetMapping("detailByManHoleId")
    public Result<PipelineDTO> detailByManHoleId(@RequestParam("id") Long id) {
        return Result.success(pipelineService.detailByManHoleId(id));
    }

    @ApiOperation("保存")
    @PostMapping("save")
    public Result<Long> save(@Valid @RequestBody PipelineSaveDTO req) {
        Long objectid = pipelineService.save(req);
        GeoModel<GeoLine> geoModel = req.getGeometry();
        // Geometry is optional; it must follow save because it needs the generated object id, and
        // updateGeo receives an empty map as its second argument.
        if (geoModel != null) {
            geoModel.setObjectId(objectid);
            pipelineService.updateGeo(geoModel, new HashMap<>());
        }
        return Result.success(objectid);
    }

    @ApiOperation("删除")
    @GetMapping("delete/{objectid}")
    public Result<Boolean> delete(@PathVariable("objectid") Long objectid) {
        return Result.success(pipelineService.delete(objectid));
    }

    @ApiOperation("批量删除")
    @PostMapping("batchDelete")
    public Result<Boolean> batchDelete(@Valid @RequestBody BatchDeleteRequest req) {
        return Result.success(pipelineService.batchDelete(req));
    }

    @ApiOperation("根据节点查询周围的管道")
    @GetMapping("selectByPoint")
    public Result<List<PipelineDTO>> selectByPoint(@RequestParam("mapNo") String mapNo) {
        return Result.success(pipelineService.selectByPoint(mapNo));
    }
}
