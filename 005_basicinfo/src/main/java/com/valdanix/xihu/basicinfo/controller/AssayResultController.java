/*
 * Exposes assay-result endpoints: paged queries for web and app clients, detail, save, update,
 * delete, Excel import and download of an empty import template. Query, CRUD and import calls pass
 * straight to AssayResultService and wrap its return value in Result.success. Only the template
 * download builds its response itself, writing an Excel file to the servlet response.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.AssayResultPageReq;
import com.valdanix.xihu.basicinfo.dto.request.AssayResultSaveReq;
import com.valdanix.xihu.basicinfo.dto.response.AssayResultDetailRes;
import com.valdanix.xihu.basicinfo.dto.response.AssayResultPageRes;
import com.valdanix.xihu.basicinfo.dto.vo.AssayResultImportVo;
import com.valdanix.xihu.basicinfo.service.AssayResultService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.web.PageableDefault;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/assay_result")
@Validated
@Api(tags = "化验结果")
public class AssayResultController {
    @Resource
    private AssayResultService assayResultService;

    @ApiOperation("分页查询")
    @GetMapping("/page")
    public Result<IPage<AssayResultPageRes>> page(@PageableDefault(sort = "createTime", direction = Sort.Direction.DESC) Pageable pageable, AssayResultPageReq req, HttpServletRequest request) {
        return Result.success(assayResultService.page(pageable, req));
    }

    @ApiOperation("app分页查询")
    @GetMapping("/app_page")
    public Result<IPage<AssayResultPageRes>> appPage(@PageableDefault(sort = "createTime", direction = Sort.Direction.DESC) Pageable pageable, AssayResultPageReq req) {
        return Result.success(assayResultService.appPage(pageable, req));
    }

    @ApiOperation(value = "详情")
    @ApiImplicitParam(name = "id", value = "化验结果ID")
    @GetMapping("/detail")
    public Result<AssayResultDetailRes> detail(@RequestParam Long id) {
        return Result.success(assayResultService.detail(id));
    }

    @ApiOperation(value = "保存")
    @PostMapping("/save")
    public Result<Boolean> save(@RequestBody AssayResultSaveReq req) {
        return Result.success(assayResultService.save(req));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public Result<Boolean> update(@RequestBody AssayResultSaveReq req) {
        return Result.success(assayResultService.update(req));
    }

    @ApiOperation(value = "删除")
    @PostMapping("delete")
    public Result<Boolean> delete(@RequestBody Set<Long> ids) {
        return Result.success(assayResultService.delete(ids));
    }

    @ApiOperation(value = "导入")
    @PostMapping("/importExcel")
    public Result importExcel(@RequestParam("file") MultipartFile file) throws Exception {
        int num = assayResultService.importExcel(file);
        return Result.success(num);
    }

    @ApiOperation("模板下载")
    @RequestMapping(value = "download_template", method = RequestMethod.GET)
    public void download(HttpServletResponse res) {
        // The list stays empty, so the exported workbook has no data rows, only the title and the
        // columns defined by AssayResultImportVo.
        List<AssayResultImportVo> list = new ArrayList<>();
        String sheetName="化验结果";

        String title = "化验结果";
        // ExportParams takes the title first and the sheet name second; both use the same label
        // here.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(res, AssayResultImportVo.class, list, exportParams);

        } catch (IOException e) {
            throw new UnifiedException("化验结果模板导出失败");
        }
    }
}
