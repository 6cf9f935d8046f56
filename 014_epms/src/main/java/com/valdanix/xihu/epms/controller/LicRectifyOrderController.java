/*
 * Serves rectification orders under /licRectifyOrder. An order has an upper question part and a
 * lower reply part, and each part has its own detail view, a save endpoint, and a submit endpoint
 * that saves and submits in one call. Most endpoints wrap the service's return value in
 * Result.success. Export writes an Excel sheet, and both Word endpoints fill a .docx template from
 * the map returned by the service's word method and stream it to the response. Failures in export
 * and Word generation are rethrown as UnifiedException.
 */
package com.valdanix.xihu.epms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicRectifyOrderRequest;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderAskDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderReplyDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.ExcelHelper;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.service.LicRectifyOrderService;

import io.swagger.annotations.Api;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 整改单 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/licRectifyOrder")
@Api(tags = "整改单" )
public class LicRectifyOrderController {

    /**
     * Used by the two Word endpoints to log the cause before it is rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(LicRectifyOrderController.class);

    @Resource
    private LicRectifyOrderService licRectifyOrderService;


    @PostMapping("/page")
    @ApiOperation(value = "整改单列表分页")
    public Result<Page<LicRectifyOrderDTO>> page(@RequestBody LicRectifyOrderRequest licRectifyOrderRequest){

        // The service returns a bare Page, and the controller adds the Result wrapper.
        return Result.success(licRectifyOrderService.page(licRectifyOrderRequest));

    }

    @GetMapping("/export")
    @ApiOperation("导出")
    public void export(LicRectifyOrderRequest licRectifyOrderRequest, HttpServletResponse response) {
        // Filters are bound from query parameters since this is a GET; the full list goes into one
        // sheet, and an IOException becomes UnifiedException.
        List<LicRectifyOrderDTO> export = licRectifyOrderService.export(licRectifyOrderRequest);
        String sheetName = "涉河许可整改单";
        String title = "西湖涉河许可整改单";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, LicRectifyOrderDTO.class, export, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("涉河许可整改单导出失败");
        }
    }


    @PostMapping("/removeByIds")
    @ApiOperation("根据id批量删除")
    public Result<Boolean> removeByIds(@RequestBody List<Long> ids){

        // The boolean from the service's removeByIds is passed back as the result.
        return Result.success(licRectifyOrderService.removeByIds(ids));

    }

    @GetMapping("/findAll")
    @ApiOperation(value = "查询详情")
    public Result<LicRectifyOrderDTO> findAll(@RequestParam long id){

        // The primitive long means a missing id is rejected by Spring before findALl is reached.
        return Result.success(licRectifyOrderService.findALl(id));

    }


    @GetMapping("/findOneAsk")
    @ApiOperation(value = "详情(整改)")
    public Result<LicRectifyOrderAskDTO> findOneAsk(@RequestParam Long id) {
        return Result.success(licRectifyOrderService.findOneAsk(id));

    }

    @GetMapping("/findOneReply")
    @ApiOperation("详情(反馈)")
    public Result<LicRectifyOrderReplyDTO> findOneReply(@RequestParam Long id) {
        return Result.success(licRectifyOrderService.findOneReply(id));
    }


    @PostMapping("/saveAsk")
    @ApiOperation("保存上半部分问题")
    public Result<LicRectifyOrderAskDTO> saveAsk(@RequestBody LicRectifyOrderAskDTO dto) {
        // Save stores the question part without submitting it.
        return Result.success(licRectifyOrderService.saveAsk(dto));
    }


    @PostMapping("/submitAsk")
    @ApiOperation("提交+保存上半部分问题")
    public Result<LicRectifyOrderAskDTO> submitAsk(@RequestBody LicRectifyOrderAskDTO dto) {
        // Stores the question part and submits it in the same service call.
        return Result.success(licRectifyOrderService.submitAsk(dto));
    }


    @PostMapping("/saveReply")
    @ApiOperation(value = "保存下半部分回复")
    public Result<LicRectifyOrderReplyDTO> saveReply(@RequestBody LicRectifyOrderReplyDTO dto){

        // Saves the reply part without submitting it.
        return Result.success(licRectifyOrderService.saveReply(dto));

    }

    @PostMapping("/submitReply")
    @ApiOperation(value = "提交+保存下半部分回复")
    public Result<LicRectifyOrderReplyDTO> submitReply(@RequestBody LicRectifyOrderReplyDTO dto) {
        // Stores the reply part and submits it in one service call.
        return Result.success(licRectifyOrderService.submitReply(dto));
    }

    @GetMapping("/word")
    @ApiOperation(value = "Word文档")
    public void word(@RequestParam Long id, HttpServletResponse response) {
        try {
            // 数据处理
            Map<String, Object> m = licRectifyOrderService.word(id);
            // The service builds the placeholder map for this order id, and the four file names
            // select the rectify-order template parts used by WordDocxUtils.
            WordDocxUtils.downloadWord(response, m, "整改单", "rectify_order.docx", "rectify.xml.rels",
                    "rectify_order.xml", "[Content_Types]_rectify.xml");
        } catch (Exception e) {
            // Any exception, including one raised by the service, is logged with its stack trace
            // and rethrown with the same message.
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }

    @GetMapping("/wordStream/{fileName}")
    @ApiOperation(value = "Word文档数据流")
    public void wordStream(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            // 文件名形如 "<id>-xxx.docx"，取第一段作为 id
            String[] s = fileName.split("\\.");
            // For fileName "42-order.docx", splitting on '.' gives "42-order" and splitting on '-'
            // gives "42", so order 42 is rendered. A name without a leading number makes
            // Long.valueOf throw, and the catch turns that into UnifiedException.
            String[] s1 = s[0].split("-");
            Map<String, Object> m = licRectifyOrderService.word(Long.valueOf(s1[0]));
            WordDocxUtils.downloadWord(response, m, "整改单", "rectify_order.docx", "rectify.xml.rels",
                    "rectify_order.xml", "[Content_Types]_rectify.xml");
        } catch (Exception e) {
            // Logs the failure and rethrows it with the same message, just as the word endpoint
            // does.
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }



}
