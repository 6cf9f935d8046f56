/*
 * Exposes HTTP endpoints for river facility quantity records: save, single and batch delete,
 * detail by record id or by river id, paging, Excel export, a blank import template and Excel
 * import. Handlers check ids before delegating to RiverFacilitiesInfoService and wrap the results
 * in Result.success, while the export handlers write the Excel file straight to the servlet
 * response. The same handlers are mapped under two base paths.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacilitiesInfoSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacInfoPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacilitiesInfoDetail;
import com.valdanix.xihu.basicinfo.dto.vo.RiverFacInfoExportVo;
import com.valdanix.xihu.basicinfo.dto.vo.RiverFacInfoImportVo;
import com.valdanix.xihu.basicinfo.service.RiverFacilitiesInfoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Both prefixes map to the same handlers, so each endpoint can be reached under either path.
 */
@RestController
@RequestMapping({"/riverFacilitiesInfo", "/fegin/riverFacilitiesInfo"})
@Api(tags = "河道-设施-设施量")
public class RiverFacilitiesInfoController {

    @Resource
    private RiverFacilitiesInfoService riverFacilitiesInfoService;


    @PostMapping("save")
    @ApiOperation("保存设施量信息")
    @OperationLog(action = "河道-设施-设施量-保存设施量信息")
    public Result<RiverFacilitiesInfoDetail> save(@RequestBody @Valid RiverFacilitiesInfoSaveRequest request) {
        // The validated request goes to the service unchanged, and the detail it returns is the
        // response data.
        RiverFacilitiesInfoDetail detail = riverFacilitiesInfoService.save(request);
        return Result.success(detail);
    }


    @GetMapping("delete/{id}")
    @ApiOperation("删除设施量")
    @OperationLog(action = "河道-设施-设施量-删除设施量")
    public Result<Boolean> delete(@ApiParam(value = "id", required = true) @PathVariable("id") Long id) {
        // Ids must be positive. A null, 0 or -5 id is rejected with the same message before the
        // service is called.
        if (id == null || id <= 0L) {
            throw new UnifiedException("河道设施量格式不正确！");
        }

        return Result.success(riverFacilitiesInfoService.delete(id));
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除设施量")
    @OperationLog(action = "河道-设施-设施量-批量删除设施量")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest request) {
        // A null body, a null ids list or an empty list is rejected by CollectionUtils.isEmpty
        // before the service is called.
        if (request == null || CollectionUtils.isEmpty(request.getIds())) {
            throw new UnifiedException("删除id不能为空！");
        }

        return Result.success(riverFacilitiesInfoService.batchDelete(request.getIds()));
    }

    @GetMapping("detailById")
    @ApiOperation("根据id查看设施量详情")
    @OperationLog(action = "河道-设施-设施量-根据id查看设施量详情")
    public Result<RiverFacilitiesInfoDetail> detailById(@ApiParam(value = "id", required = true) @RequestParam(value = "id") Long id) {
        // The same positive-id rule as delete applies. For example, id=0 fails the id <= 0L test
        // and throws.
        if (id == null || id <= 0L) {
            throw new UnifiedException("河道设施量格式不正确！");
        }

        return Result.success(riverFacilitiesInfoService.detailById(id));
    }

    @GetMapping("detailByRiverId")
    @ApiOperation("根据河道id查看设施量详情")
    @OperationLog(action = "河道-设施-设施量-根据河道id查看设施量详情")
    public Result<RiverFacilitiesInfoDetail> detailByRiverId(@ApiParam(value = "riverId", required = true) @RequestParam(value = "riverId") Long riverId) {
        // The river id follows the same positive rule. The service returns one detail object for
        // the river rather than a list.
        if (riverId == null || riverId <= 0L) {
            throw new UnifiedException("河道id格式不正确！");
        }

        return Result.success(riverFacilitiesInfoService.detailByRiver(riverId));
    }

    @GetMapping("page")
    @ApiOperation("设施量分页")
    @OperationLog(action = "河道-设施-设施量-设施量分页")
    public Result<Page<RiverFacInfoPage>> page(@Valid RiverFacInfoPageRequest request) {
        // Query parameters are bound onto the request and checked by @Valid; the service builds
        // the page.
        return Result.success(riverFacilitiesInfoService.page(request));
    }



    @ApiOperation("导出")
    @GetMapping("/export")
    @OperationLog(action = "河道-设施-设施量-导出")
    public void export(RiverFacInfoExportRequest request, HttpServletResponse response) {
        // Export filters are bound from query parameters, and the rows are loaded before any
        // output is written.
        List<RiverFacInfoExportVo> list = riverFacilitiesInfoService.exportList(request);


        String sheetName = "设施量";
        String title = "河道-河道设施-设施量信息";

        // The title becomes the heading row and sheetName names the worksheet tab.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The file is streamed into the response, and an IOException during writing becomes a
            // UnifiedException with a fixed message.
            ExcelHelper.exportExcel(response, RiverFacInfoExportVo.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("设施量导出失败");
        }

    }

    @ApiOperation("导出模板")
    @GetMapping("/export/template")
    @OperationLog(action = "河道-设施-设施量-导出模板")
    public void export(HttpServletResponse response) {
        // With no rows, the output holds only the RiverFacInfoImportVo column layout, which serves
        // as the blank import template.
        List<RiverFacInfoImportVo> list = new ArrayList<>();


        // The template sheet is named 设施量信息, while the data export above uses 设施量.
        String sheetName = "设施量信息";
        String title = "河道-河道设施-设施量信息";

        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, RiverFacInfoImportVo.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("设施量模板导出失败");
        }

    }


    @ApiOperation("导入")
    @PostMapping("/import")
    @OperationLog(action = "河道-设施-设施量-导入")
    public Result importData(@RequestParam("file") MultipartFile file) {
        // The uploaded file is passed to the service as is, and its return value is wrapped as the
        // response data.
        return Result.success(riverFacilitiesInfoService.importData(file));
    }

}
