/*
 * Serves listing, detail, save, delete, counting, overview and Excel export endpoints for river
 * attached facilities. The facility kind is chosen by an integer facType from 1 to 5, as the API
 * docs list. The same handlers answer under both /riverAttachedFac and /fegin/riverAttachedFac.
 * Most handlers pass their parameters straight to RiverAttachedFacService and wrap the answer in
 * Result. Saving writes the record first and then, if a geometry is supplied, updates spatial data
 * keyed by the saved record's id, while export reuses the paged query and renumbers the rows
 * before handing them to ExcelHelper.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.RiverAttachedFacReq;
import com.valdanix.xihu.basicinfo.dto.response.RiverAttachedFacDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacLeftOverviewDTO;
import com.valdanix.xihu.basicinfo.service.RiverAttachedFacService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 河道附属设施
 * 包括 管理房、河埠头、亲水平台、游船停靠、雕塑小品
 */
@RestController
@RequestMapping({"/riverAttachedFac", "/fegin/riverAttachedFac"})
@Api(tags = "河道-附属设施(管理房、河埠头、亲水平台、游船停靠、雕塑小品)")
public class RiverAttachedFacController {
    // One service serves every handler here, including the spatial update that follows a save.
    @Resource
    private RiverAttachedFacService riverAttachedFacService;

    // Because size and current carry a defaultValue, Spring treats them as optional, so a request
    // without them gets page 1 with 10 rows. The name, districtId and riverName filters may arrive
    // as null, and the service decides how a null filter is applied.
    @GetMapping("/pageByFacType")
    @ApiOperation(value = "分页：根据设施的类型")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "facType", value = "类型：1管理房、2河埠头、3亲水平台、4游船停靠、5雕塑小品"),
            @ApiImplicitParam(name = "name", value = "名称"),
            @ApiImplicitParam(name = "size", value = "每页展示条数"),
            @ApiImplicitParam(name = "current", value = "页码"),
            @ApiImplicitParam(name = "districtId", value = "片区id"),
            @ApiImplicitParam(name = "riverName", value = "河道名称")
    })
    @OperationLog(action = "河道-附属设施-分页：根据设施的类型")
    public Result<Page<RiverAttachedFacDTO>> pageByFacType(
            @NotNull(message = "facType不能为空") @RequestParam(value = "facType", required = true)
                    Integer facType,
            @RequestParam(value = "name", required = false) String name,
            @RequestParam(value = "size", required = true, defaultValue = "10") Long size,
            @RequestParam(value = "current", required = true, defaultValue = "1") Long current,
            @RequestParam(value = "districtId", required = false) Long districtId,
            @RequestParam(value = "riverName", required = false) String riverName
    ) {
        return Result.success(riverAttachedFacService.pageByFacType(facType, name, size, current, districtId, riverName));
    }

    // riverId is optional, so null can reach the service here.
    @GetMapping("/listByFacType")
    @ApiOperation(value = "根据设施的类型和河道id查找某一河道下的设施的列表")
    @OperationLog(action = "河道-附属设施-根据设施的类型和河道id查找某一河道下的设施的列表")
    public Result<List<RiverAttachedFacDTO>> listByFacType(
            @NotNull(message = "facType不能为空") @RequestParam(value = "facType", required = true) Integer facType,
            @RequestParam(value = "riverId", required = false) Long riverId
    ) {
        return Result.success(riverAttachedFacService.listByFacType(facType, riverId));
    }

    @GetMapping("/detail")
    @ApiOperation("详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "objectId", value = "主键")})
    @OperationLog(action = "河道-附属设施-详情")
    public Result<RiverAttachedFacDTO> detail(@RequestParam Long objectId) {
        // objectId has no required flag, but @RequestParam defaults to required, so a request
        // without it is rejected.
        return Result.success(riverAttachedFacService.detail(objectId));
    }

    /**
     * 新增和编辑：带空间信息时同步更新空间数据
     */
    @PostMapping("/saveAndModify")
    @ApiOperation(value = "新增和编辑")
    @OperationLog(action = "河道-附属设施-新增和编辑")
    public Result<RiverAttachedFacDTO> saveAndModify(@RequestBody RiverAttachedFacReq riverAttachedFacReq) {

        // The record is saved before the geometry is touched so that a newly created facility
        // already has the objectid the spatial update needs.
        RiverAttachedFacDTO riverAttachedFacDTO = riverAttachedFacService.saveAndModify(riverAttachedFacReq);
        if (riverAttachedFacReq.getGeometry() != null) {
            GeoModel<GeoSinPoint> geometry = riverAttachedFacReq.getGeometry();
            // The geometry is tagged with the id from the saved DTO, not an id sent by the client,
            // so the spatial record and the attribute record share one key.
            geometry.setObjectId(riverAttachedFacDTO.getObjectid());
            // An empty attribute map is passed, so only the geometry and its id go to the update.
            riverAttachedFacService.updateGeoInfo(geometry, new HashMap<>());
        }
        return Result.success(riverAttachedFacDTO);
    }

    @GetMapping("removeByObjectid")
    @ApiOperation("根据主键删除")
    @OperationLog(action = "河道-附属设施-根据主键删除")
    public Result<Boolean> removeByObjecdid(
            @NotNull(message = "主键id不能为空") @RequestParam(value = "objectid", required = true) Long objectid) {
        return Result.success(riverAttachedFacService.removeObjectid(objectid));
    }

    @GetMapping("/countNum")
    @ApiOperation(value = "查询每种类型的数量")
    @OperationLog(action = "河道-附属设施-查询每种类型的数量")
    public Result<Map<String, Object>> countNum(@RequestParam Long riverId) {
        // The counts come back as a map whose keys and values are set by the service.
        return Result.success(riverAttachedFacService.countNum(riverId));
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "facType", value = "类型：1管理房、2河埠头、3亲水平台、4游船停靠、5雕塑小品"),
            @ApiImplicitParam(name = "name", value = "名称"),
            @ApiImplicitParam(name = "size", value = "每页展示条数"),
            @ApiImplicitParam(name = "current", value = "页码"),
            @ApiImplicitParam(name = "districtId", value = "片区id"),
            @ApiImplicitParam(name = "riverName", value = "河道名称")
    })
    @OperationLog(action = "河道-附属设施-导出")
    public Result<Page<RiverAttachedFacDTO>> pageByFacTypeExport(
            @NotNull(message = "facType不能为空") @RequestParam(value = "facType", required = true) Integer facType,
            @RequestParam(value = "name", required = false) String name,
            @RequestParam(value = "size", required = true, defaultValue = "10") Long size,
            @RequestParam(value = "current", required = true, defaultValue = "1") Long current,
            @RequestParam(value = "districtId", required = false) Long districtId,
            @RequestParam(value = "riverName", required = false) String riverName,
            HttpServletResponse response
    ) {

        // Export runs the same paged query as pageByFacType, so it covers one page only. With the
        // defaults, that is at most 10 rows from page 1.
        Page<RiverAttachedFacDTO> riverAttachedFacDTOPage = riverAttachedFacService.pageByFacType(facType, name, size, current, districtId, riverName);

        if (riverAttachedFacDTOPage != null && !CollectionUtils.isEmpty(riverAttachedFacDTOPage.getRecords())) {
            // Each exported row's objectid is overwritten with its 1-based position in the page,
            // so three records get 1, 2 and 3. The sheet therefore shows a sequence number instead
            // of the primary key. This changes only the DTOs held in memory.
            for (int i = 0; i < riverAttachedFacDTOPage.getRecords().size(); i++) {
                riverAttachedFacDTOPage.getRecords().get(i).setObjectid(i + 1L);
            }
        }

        String sheetName = null;
        String title = null;
        // Each facType from 1 to 5 picks its own matching sheet name and title. Any other value
        // leaves both null when ExportParams is built.
        if (facType == 1) {
            sheetName = "管理房信息";
            title = "管理房信息";
        } else if (facType == 2) {
            sheetName = "河埠头信息";
            title = "河埠头信息";
        } else if (facType == 3) {
            sheetName = "亲水平台信息";
            title = "亲水平台信息";
        } else if (facType == 4) {
            sheetName = "游船停靠信息";
            title = "游船停靠信息";
        } else if (facType == 5) {
            sheetName = "雕塑小品信息";
            title = "雕塑小品信息";
        }
        ExportParams exportParams = new ExportParams(title, sheetName);

        try {
            // The rows and the servlet response are handed to ExcelHelper, and an IOException from
            // it is rethrown as a UnifiedException with a fixed message.
            ExcelHelper.exportExcel(response, RiverAttachedFacDTO.class, riverAttachedFacDTOPage.getRecords(), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("附属设施信息失败");
        }


        // The Excel output is left to ExcelHelper and the response object it was given, so this
        // handler returns no Result body.
        return null;
    }

    @GetMapping("/leftOverview")
    @ApiOperation(value = "左侧预览")
    @ApiImplicitParams({@ApiImplicitParam(name = "objectId", value = "主键id")})
    @OperationLog(action = "河道-附属设施-左侧预览")
    public Result<RiverFacLeftOverviewDTO> leftOverview(@RequestParam(name = "objectId", required = false) Long objectId) {

        // objectId is optional here, so null may be passed to leftOverview in the service.
        return Result.success(riverAttachedFacService.leftOverview(objectId));
    }
}
