/*
 * Handles sampling-point requests: create, update, bulk delete, paged and unpaged queries, detail,
 * a name/value option list, template download, filtered export and Excel import. Every operation
 * delegates to SamplingPointService. The two export handlers write the workbook straight to the
 * servlet response through ExcelHelper and return nothing, while the rest wrap the service's
 * answer in Result.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.SamplingPointPageReq;
import com.valdanix.xihu.basicinfo.dto.request.SamplingPointSaveReq;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointDetailRes;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointExcelDTO;
import com.valdanix.xihu.basicinfo.dto.response.SamplingPointPageRes;
import com.valdanix.xihu.basicinfo.dto.vo.RiverFacInfoImportVo;
import com.valdanix.xihu.basicinfo.dto.vo.SamplingPointImportVo;
import com.valdanix.xihu.basicinfo.service.SamplingPointService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Sort;
import org.springframework.data.web.PageableDefault;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/sampling_point")
@Validated
@Api(tags = "采样点")
public class SamplingPointController {
    private static final Logger log = LoggerFactory.getLogger(SamplingPointController.class);
    @Resource
    private SamplingPointService samplingPointService;

    /**
     * Save and update take the same SamplingPointSaveReq body; the endpoint called, not a field of
     * the body, decides which service method runs.
     */
    @ApiOperation("新增")
    @PostMapping("save")
    public Result<Boolean> save(@RequestBody SamplingPointSaveReq req, HttpServletRequest request) {
        return Result.success(samplingPointService.save(req));
    }
    @ApiOperation("修改")
    @PostMapping("update")
    public Result<Boolean> update(@RequestBody SamplingPointSaveReq req, HttpServletRequest request) {
        return Result.success(samplingPointService.update(req));
    }
    /**
     * The body is a JSON array of ids bound into a Set, so duplicates collapse: [4, 4, 9] reaches
     * the service as {4, 9}.
     */
    @ApiOperation("删除")
    @PostMapping("delete")
    public Result<Boolean> delete(@RequestBody Set<Long> ids) {
        return Result.success(samplingPointService.delete(ids));
    }
    /**
     * The Page and the SamplingPointPageReq filter are both bound from query parameters and passed
     * together to the service, which returns an IPage.
     */
    @ApiOperation("分页查询")
    @GetMapping("page")
    public Result<IPage<SamplingPointPageRes>> page(@PageableDefault(sort = "createTime", direction = Sort.Direction.DESC) Page page, SamplingPointPageReq req) {
        return Result.success(samplingPointService.page(page, req));
    }
    /**
     * Takes the same filter type as page but returns a plain List with no paging.
     */
    @ApiOperation("查询列表")
    @GetMapping("list")
    public Result<List<SamplingPointPageRes>> list(SamplingPointPageReq req){
        return Result.success(samplingPointService.selectList(req));
    }
    @ApiOperation("详情")
    @GetMapping("detail")
    public Result<SamplingPointDetailRes> detail(@RequestParam Long id, HttpServletRequest request) {
        return Result.success(samplingPointService.detail(id));
    }
    @ApiOperation("导出模板")
    @GetMapping("/export_template")
    public void exportTemplate(HttpServletResponse response) {
        // An empty list is passed, so no data rows are supplied and the download acts as a blank
        // import template shaped by ExportParams and SamplingPointImportVo.
        List<RiverFacInfoImportVo> list = new ArrayList<>();
        String sheetName = "采样点";
        String title = "采样点";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, SamplingPointImportVo.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("采样点模板导出失败");
        }
    }

    /**
     * keywords and ids are optional and passed to queryList as raw strings; the controller does no
     * parsing of ids itself.
     */
    @GetMapping("/export_excel")
    @ApiOperation("导出")
    public void exportExcel(@RequestParam(value = "keywords", required = false) String keywords,
                            @RequestParam(value = "ids", required = false) String ids,
                            @RequestParam(required = false) String columnJson,
                            @RequestParam(required = false, defaultValue = "xls") String extension,
                            HttpServletResponse response, HttpServletRequest request) {
        String sheetName = "采样点";
        String title = "采样点";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The method returns void because the workbook is the response body; a write failure
            // surfaces as a UnifiedException.
            ExcelHelper.exportExcel(response, SamplingPointExcelDTO.class, samplingPointService.queryList(keywords, ids), exportParams);
        } catch (IOException e) {
            throw new UnifiedException("数据错误");
        }
    }

    /**
     * The uploaded part must be named file; the service's result is boxed with Integer.valueOf
     * before wrapping.
     */
    @PostMapping("/import_excel")
    @ApiOperation("导入Excel")
    public Result importExcel(@RequestParam("file") MultipartFile file) {
        return Result.success(Integer.valueOf(samplingPointService.importExcel(file)));
    }

    /**
     * Supplies name/value pairs for a selection drop-down.
     */
    @ApiOperation("查询采样点下拉")
    @GetMapping("query_sel_list")
    public Result<List<NameValueDTO>> querySelList() {
        return Result.success(samplingPointService.querySelList());
    }

}
