/*
 * Handles pump stations: a paged listing, single and batch delete, an Excel export, and a
 * one-station-one-card Word overview that is either streamed or downloaded. The page and export
 * endpoints bind the same StaPumpPageRequest type from query parameters, and export writes the
 * rows from staPumpService.list straight into the response. The overview endpoints read the
 * station id from the leading part of a file name and ask the service for a map of template
 * values. WordDocxUtils then fills the pump template with that map and writes the result to the
 * response.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.common.util.WordDocxUtils;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpPageDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/staPump")
@Api(tags = "泵站")
public class StaPumpController {

    /**
     * Only the overview endpoints use this logger, to record a failure before it is rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(StaPumpController.class);

    @Resource
    private StaPumpService staPumpService;

    @GetMapping("page")
    @ApiOperation("分页列表")
    @OperationLog(action = "泵站-分页列表")
    public Result<Page<StaPumpPageDTO>> page(StaPumpPageRequest request) {
        return Result.success(staPumpService.page(request));
    }

    @GetMapping("delete/{objectid}")
    @ApiOperation("删除")
    @OperationLog(action = "泵站-删除")
    public Result<Boolean> delete(@PathVariable("objectid") Long id) {
        return Result.success(staPumpService.delete(id));
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "泵站-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest request) {
        // Only the ids list of the request body reaches the service.
        return Result.success(staPumpService.batchDelete(request.getIds()));
    }

    @GetMapping("export")
    @ApiOperation("导出")
    @OperationLog(action = "泵站-导出")
    public Result export(StaPumpPageRequest request, HttpServletResponse response) {
        List<StaPumpPageDTO> list = staPumpService.list(request);
        String sheetName = "泵站";
        String title = "泵站信息";
        // easypoi's ExportParams takes the title row text first and the sheet name second.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, StaPumpPageDTO.class, list, exportParams);
        } catch (IOException e) {
            // An IOException while writing becomes a UnifiedException with a fixed message; the
            // original exception is not attached.
            throw new UnifiedException("泵站导出失败");
        }
        // The workbook is already in the response, so no body is returned.
        return null;
    }

    @GetMapping(value = "overviewStream/{fileName}")
    @ApiOperation("总览(一站一卡)")
    @ApiImplicitParams({@ApiImplicitParam(name = "fileName")})
    @OperationLog(action = "泵站-总览(一站一卡)")
    public void overviewStream(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            // The id is the text before the first dot, then before the first hyphen. For
            // "15-pump.docx", the split on "." gives "15-pump" and the split on "-" gives "15",
            // which is parsed to 15. A name with no dot or hyphen is used whole, so "15" also
            // works.
            String[] s = fileName.split("\\.");
            String[] s1 = s[0].split("-");
            Map<String, Object> m = staPumpService.overviewInfo(Long.valueOf(s1[0]));
            // The template and the two xml part names tie this endpoint to the pump template;
            // overviewDownload passes the same three.
            WordDocxUtils.transferWord(response, m, "template_station_pump.docx", "pump_document.xml.rels", "pump_document.xml");
        } catch (Exception e) {
            // Any failure is logged with its stack and rethrown as a UnifiedException carrying
            // only the message; this includes a NumberFormatException from a non-numeric prefix.
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }

    @GetMapping(value = "overviewDownload/{fileName}")
    @ApiOperation("总览(一站一卡)")
    @OperationLog(action = "泵站-总览(一站一卡)")
    public void overviewDownload(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            String[] s = fileName.split("\\.");
            String[] s1 = s[0].split("-");
            Map<String, Object> m = staPumpService.overviewInfo(Long.valueOf(s1[0]));
            // Parses the id exactly as overviewStream does; it differs only in calling
            // downloadWord, with the extra name "一站一卡".
            WordDocxUtils.downloadWord(response, m, "一站一卡", "template_station_pump.docx", "pump_document.xml.rels", "pump_document.xml");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }

}
