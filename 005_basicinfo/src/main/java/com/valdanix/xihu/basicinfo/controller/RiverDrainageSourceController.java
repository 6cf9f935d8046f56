/*
 * Handles river drainage source records at /riverDrainageSource: paging, save-or-update, batch
 * delete and Excel export, all delegated to RiverDrainageSourceService. Every handler except
 * export wraps a plain service value with Result.success. Export reuses the service's paging query
 * with the same request object and streams that page's records into an Excel sheet through
 * ExcelHelper.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.RiverDrainageSourceRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDrainageSourceDTO;
import com.valdanix.xihu.basicinfo.service.RiverDrainageSourceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * Description 河道-入河排水源头 <br>
 */
@RestController
@RequestMapping("/riverDrainageSource")
@Api(tags = "入河排水源头")
public class RiverDrainageSourceController {

    @Resource
    private RiverDrainageSourceService riverDrainageSourceService;

    /**
     * 分页
     * @param requestDTO
     * @return
     */
    @GetMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action="入河排水源头-分页")
    public Result<Page<RiverDrainageSourceDTO>> page(RiverDrainageSourceRequestDTO requestDTO) {
        // The service returns a bare Page, so the wrapping happens here. There is no @Valid, so
        // the request fields are bound without bean validation.
        return Result.success(riverDrainageSourceService.page(requestDTO));
    }

    /**
     * 新增和编辑
     * @param requestSaveDTO
     * @return
     */
    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action="入河排水源头-新增和编辑")
    public Result<RiverDrainageSourceDTO> saveAndModify(@RequestBody RiverDrainageSourceDTO requestSaveDTO){
        // The body carries no @Valid, so any field checks must happen in the service. The DTO the
        // service returns is what the caller receives.
        RiverDrainageSourceDTO detailDTO = riverDrainageSourceService.saveAndModify(requestSaveDTO);
        return Result.success(detailDTO);
    }

    /**
     * 批量删除入河排水源头
     * @param ids 批量删除id
     * @return
     */
    @GetMapping("/deleteBatches")
    @ApiOperation("删除：批量")
    @OperationLog(action="入河排水源头-删除批量")
    public Result<Boolean> deleteBatches(Long[] ids){
        // Spring fills the Long array from repeated ids parameters or from one comma-separated
        // value such as ids=1,2,3. The service's boolean becomes the response data.
        return Result.success(riverDrainageSourceService.deleteBatches(ids));
    }

    /**
     * 导出
     * @param requestDTO
     * @param response
     */
    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action="入河排水源头-导出")
    public Result export(RiverDrainageSourceRequestDTO requestDTO, HttpServletResponse response){
        // Export goes through the paging query, so the file holds only the records of the one page
        // that query returns for requestDTO, not every match.
        Page<RiverDrainageSourceDTO> page = riverDrainageSourceService.page(requestDTO);
        if(page!= null && !CollectionUtils.isEmpty(page.getRecords())){
            for (int i = 0;i< page.getRecords().size(); i ++){
                // Each record's id is replaced with its 1-based row number; for example, the first
                // exported row shows id 1.
                page.getRecords().get(i).setId(i+1L);
            }
        }
        // The title and the sheet name are set to the same text through setters rather than
        // through the two-argument constructor.
        ExportParams exportParams = new ExportParams();
        exportParams.setTitle("入河排水源头信息导出");
        exportParams.setSheetName("入河排水源头信息导出");
        try {
            //导出excel
            ExcelHelper.exportExcel(response,
                    RiverDrainageSourceDTO.class,
                    page.getRecords(),
                    exportParams);
        } catch (IOException e) {
            // The stack trace is printed before the IOException is turned into an unchecked
            // UnifiedException.
            e.printStackTrace();
            throw new UnifiedException("导出失败");
        }
        // The workbook is already written to the response, so no Result body is returned.
        return null;
    }

}
