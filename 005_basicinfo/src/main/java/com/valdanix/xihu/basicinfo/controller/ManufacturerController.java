/*
 * Maps the /manufacturer endpoints onto ManufacturerService and wraps the service results in
 * Result.success. page and export share the same ManufacturerPageRequest and the same service
 * call, so a filter that narrows the page also narrows the exported spreadsheet. Batch delete is
 * checked here for an empty id list before the service sees it.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.ManufacturerPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.ManufacturerSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.ManufacturerDetailDTO;
import com.valdanix.xihu.basicinfo.service.ManufacturerService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 公共-控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/manufacturer")
@Api(tags = "公共-厂商")
public class ManufacturerController {

    @Resource
    public ManufacturerService manufacturerService;

    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action = "公共-厂商-保存")
    public Result<ManufacturerDetailDTO> save(@RequestBody @Valid ManufacturerSaveRequest request){
        return Result.success(manufacturerService.save(request));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "公共-厂商-详情")
    public Result<ManufacturerDetailDTO> detail(@RequestParam @NotNull(message = "id不能为空！") Long id){
        return Result.success(manufacturerService.detail(id));
    }

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "公共-厂商-分页")
    public Result<Page<ManufacturerDetailDTO>> page(ManufacturerPageRequest request) {
        return Result.success(manufacturerService.page(request));
    }

    @GetMapping("list")
    @ApiOperation("所有厂商列表")
    @OperationLog(action = "公共-厂商-所有厂商列表")
    public Result<List<ManufacturerDetailDTO>> listAll() {
        return Result.success(manufacturerService.listAll());
    }

    @GetMapping("delete/{id}")
    @ApiOperation("删除")
    @OperationLog(action = "公共-厂商-删除")
    public Result<Boolean> delete(@PathVariable("id") @NotNull(message = "id不能为空！") Long id) {
        return Result.success(manufacturerService.delete(id));
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "公共-厂商-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest request) {
        // CollectionUtils.isEmpty is true for both a null list and an empty list. Either case
        // fails with UnifiedException instead of reaching the service.
        if (CollectionUtils.isEmpty(request.getIds())) {
            throw new UnifiedException("批量删除id不能为空！");
        }
        return Result.success(manufacturerService.batchDelete(request));
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "公共-厂商-导出")
    public Result<Page<ManufacturerDetailDTO>> export(ManufacturerPageRequest request, HttpServletResponse response){
        // Export reuses the paging query. The spreadsheet therefore holds the records of the
        // returned page, as selected by the request's filter and paging fields.
        Page<ManufacturerDetailDTO> page = manufacturerService.page(request);
        if(page != null && !CollectionUtils.isEmpty(page.getRecords())){
            // Each record's id is overwritten with its 1-based position, so the exported id column
            // reads as a row number. For example, three records get the ids 1, 2 and 3. These DTOs
            // are not used again after the export.
            for (int i = 0; i < page.getRecords().size(); i++) {
                page.getRecords().get(i).setId(i+1L);
            }
        }
        String param = "厂商管理";
        String sheet = "厂商管理导出";
        // ExportParams takes the title first and the sheet name second. Here param becomes the
        // workbook title and sheet names the worksheet.
        ExportParams exportParams = new ExportParams(param,sheet);
        try {
            ExcelHelper.exportExcel(response,ManufacturerDetailDTO.class,page.getRecords(),exportParams);
        } catch (IOException e) {
            // The checked IOException from ExcelHelper is rethrown as the unchecked
            // UnifiedException with the message 导出失败.
            throw new UnifiedException("导出失败");
        }
        // The method returns null instead of a Result. The records go to ExcelHelper together with
        // the servlet response.
        return null;
    }
}
