/*
 * Exposes HTTP endpoints for river ecological facility records: create, single and batch delete,
 * update, list by river, paging, Excel export, a blank import template and Excel import. Each
 * handler does light argument checks, hands the work to RiverEcoFacilitiesRecService and wraps the
 * outcome in Result.success. The two export handlers write the workbook straight to the servlet
 * response and return nothing. Creation takes two ordered service calls: the record is saved first
 * to obtain its objectid, and the optional geometry is then stored under that id.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoMulPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecPage;
import com.valdanix.xihu.basicinfo.dto.vo.RiverEcoFacRecExportVo;
import com.valdanix.xihu.basicinfo.dto.vo.RiverEcoFacRecImportVo;
import com.valdanix.xihu.basicinfo.service.RiverEcoFacilitiesRecService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/riverEcoFacilitiesRec")
@Api(tags = "河道-设施-生态设施")
public class RiverEcoFacilitiesRecController {

    /**
     * Injected service that every endpoint in this class delegates to; the controller holds no
     * other state.
     */
    @Resource
    private RiverEcoFacilitiesRecService riverEcoFacilitiesRecService;

    @PostMapping("add")
    @ApiOperation(value = "新增")
    @OperationLog(action = "河道-设施-生态设施-新增")
    public Result<RiverEcoFacRecDetail> add(@RequestBody @Valid RiverEcoFacRecSaveRequest request) {
        // This must run before the geometry step, because the objectid that step needs only exists
        // once the record has been saved.
        RiverEcoFacRecDetail detail = riverEcoFacilitiesRecService.add(request);
        // Geometry is optional. Without it the record is saved by the single add call and no
        // geometry update happens.
        if (request.getGeometry() != null) {
            GeoModel<GeoMulPoint> g = request.getGeometry();
            // Setting the new record's objectid on the geometry links it to this record and
            // replaces any objectId the request geometry carried.
            g.setObjectId(detail.getObjectid());
            riverEcoFacilitiesRecService.updateGeo(g, new HashMap<>());
        }

        // The detail returned is the object obtained from add, before updateGeo ran.
        return Result.success(detail);
    }


    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除")
    @OperationLog(action = "河道-设施-生态设施-删除")
    public Result<Boolean> delete(@NotNull(message = "id不能为空") @PathVariable("id") Long id) {
        // An explicit null check, so a missing id yields UnifiedException with this message.
        if (id == null) {
            throw new UnifiedException("id不能为空");
        }

        return Result.success(riverEcoFacilitiesRecService.delete(id));
    }

    @PostMapping("batchDelete")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "河道-设施-生态设施-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest request) {
        // CollectionUtils.isEmpty treats a null list and an empty list alike, so a missing body, a
        // null ids field or [] are all rejected before the service is called.
        if (request == null || CollectionUtils.isEmpty(request.getIds())) {
            throw new UnifiedException("删除id不能为空！");
        }

        return Result.success(riverEcoFacilitiesRecService.batchDelete(request.getIds()));
    }

    @PutMapping("update")
    @ApiOperation(value = "更新")
    @OperationLog(action = "河道-设施-生态设施-更新")
    public Result<RiverEcoFacRecDetail> update(@RequestBody @Valid RiverEcoFacRecSaveRequest request) {

        // Add and update share the same request type, so objectid is optional for validation and
        // is enforced here to pick the row to update.
        if (request.getObjectid() == null) {
            throw new UnifiedException("objectid不能为空");
        }


        return Result.success(riverEcoFacilitiesRecService.update(request));
    }


    @GetMapping("listByRiverId")
    @ApiOperation(value = "根据河道id查询生态设施列表")
    @OperationLog(action = "河道-设施-生态设施-根据河道id查询生态设施列表")
    public Result<List<RiverEcoFacRecDetail>> listByRiverId(Long riverId) {
        // riverId is bound from the query string without @RequestParam, so a missing parameter
        // arrives as null and is rejected here.
        if (riverId == null) {
            throw new UnifiedException("riverId不能为空");
        }
        return Result.success(riverEcoFacilitiesRecService.listByRiverId(riverId));
    }


    @GetMapping("page")
    @ApiOperation(value = "分页")
    @OperationLog(action = "河道-设施-生态设施-分页")
    public Result<Page<RiverEcoFacRecPage>> page(@Valid RiverEcoFacRecPageRequest request) {
        // Request fields are bound from query parameters and checked by @Valid; paging and
        // filtering happen in the service.
        return Result.success(riverEcoFacilitiesRecService.page(request));
    }


    @ApiOperation("导出")
    @GetMapping("/export")
    @OperationLog(action = "河道-设施-生态设施-导出")
    public void export(RiverEcoFacRecExportRequest request, HttpServletResponse response) {
        // The export filters come from query parameters bound onto the request object, and the
        // matching rows are fetched before the response is written.
        List<RiverEcoFacRecExportVo> list = riverEcoFacilitiesRecService.exportList(request);


        String sheetName = "生态设施";
        String title = "河道-河道设施-生态设施";

        // With easypoi's ExportParams(title, sheetName), the title becomes a heading row above the
        // columns and sheetName names the worksheet tab.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The workbook is streamed into the HTTP response. An IOException while writing is
            // rethrown as UnifiedException with a fixed message.
            ExcelHelper.exportExcel(response, RiverEcoFacRecExportVo.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("生态设施导出失败");
        }

    }

    @ApiOperation("导出模板")
    @GetMapping("/export/template")
    @OperationLog(action = "河道-设施-生态设施-导出模板")
    public void export(HttpServletResponse response) {
        // An empty row list makes the file contain only the column layout of
        // RiverEcoFacRecImportVo, giving a blank template in the shape the import endpoint reads.
        List<RiverEcoFacRecImportVo> list = new ArrayList<>();


        String sheetName = "生态设施";
        String title = "河道-河道设施-生态设施";

        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, RiverEcoFacRecImportVo.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("生态设施模板导出失败");
        }

    }


    @ApiOperation("导入")
    @PostMapping("/import")
    @OperationLog(action = "河道-设施-生态设施-导入")
    public Result importData(@RequestParam("file") MultipartFile file) {
        // The uploaded file goes to the service unparsed, and whatever the service returns is
        // wrapped as the response data.
        return Result.success(riverEcoFacilitiesRecService.importData(file));
    }


}
