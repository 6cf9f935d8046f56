/*
 * Serves contact-list records, whose form has an ask half and a reply half. Apart from the export
 * and Word endpoints, each method returns the Result built by LicContactlistService as it is.
 * Export writes the service's rows as an Excel sheet. word and wordStream both fill the same Word
 * template from the map the service builds for one id. The first sends it as a download, and the
 * second streams it under a file-name path whose leading number is the id.
 */
package com.valdanix.xihu.epms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicContactlistPageRequest;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistAllDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistAskDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistReplyDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.ExcelHelper;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.service.LicContactlistService;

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

@Api(tags = "联系单")
@RestController
@RequestMapping("/licContactlist")
public class LicContactlistController {
    private static final Logger log = LoggerFactory.getLogger(LicContactlistController.class);

    @Resource
    private LicContactlistService licContactlistService;
    /**
     * Takes the filter as a JSON body, while export binds the same request type from query
     * parameters.
     */
    @PostMapping("/page")
    @ApiOperation(value = "分页")
    public Result<IPage<LicContactlistAllDTO>> page(@RequestBody LicContactlistPageRequest request) {
        return licContactlistService.page(request);
    }
    @GetMapping("/export")
    @ApiOperation("导出")
    public void export(LicContactlistPageRequest request, HttpServletResponse response) {
        // The list goes to ExcelHelper whatever its size, including empty.
        List<LicContactlistAllDTO> list = licContactlistService.export(request);
        String sheetName = "涉河许可联系单";
        String title = "西湖涉河许可联系单";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, LicContactlistAllDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("涉河许可联系单导出失败");
        }
    }
    /**
     * saveAsk and submitAsk take the same DTO and differ only in the service method called; the
     * same holds for saveReply and submitReply.
     */
    @PostMapping("/saveAsk")
    @ApiOperation(value = "保存上半部分问题")
    public Result<Long> saveAsk(@RequestBody LicContactlistAskDTO dto) {
        return licContactlistService.saveAsk(dto);
    }

    @PostMapping("/submitAsk")
    @ApiOperation(value = "提交+保存上半部分问题")
    public Result<Long> submitAsk(@RequestBody LicContactlistAskDTO dto) {
        return licContactlistService.submitAsk(dto);
    }

    @PostMapping("/saveReply")
    @ApiOperation(value = "保存下半部分回复")
    public Result<Long> saveReply(@RequestBody LicContactlistReplyDTO dto) {
        return licContactlistService.saveReply(dto);
    }

    @PostMapping("/submitReply")
    @ApiOperation(value = "提交+保存下半部分回复")
    public Result<Long> submitReply(@RequestBody LicContactlistReplyDTO dto) {
        return licContactlistService.submitReply(dto);
    }

    @GetMapping("/findOneAll")
    @ApiOperation(value = "详情")
    public Result<LicContactlistAllDTO> findOneAll(@RequestParam Long id) {
        return licContactlistService.findOneAll(id);
    }

    @GetMapping("/findOneAsk")
    @ApiOperation(value = "详情，上半部分问题")
    public Result<LicContactlistAskDTO> findOneAsk(@RequestParam Long id) {
        return licContactlistService.findOneAsk(id);
    }

    @GetMapping("/findOneReply")
    @ApiOperation(value = "详情，下半部分回复")
    public Result<LicContactlistReplyDTO> findOneReply(@RequestParam Long id) {
        return licContactlistService.findOneReply(id);
    }

    /**
     * Takes a JSON array of ids and returns the Integer result the service reports.
     */
    @PostMapping("/remove")
    @ApiOperation(value = "删除")
    public Result<Integer> remove(@RequestBody List<Long> ids) {
        return licContactlistService.remove(ids);
    }

    @GetMapping("/word")
    @ApiOperation(value = "Word文档")
    public void word(@RequestParam Long id, HttpServletResponse response) {
        // Every exception is logged and then rethrown with its original message.
        try {
            Map<String, Object> m = licContactlistService.word(id);
            WordDocxUtils.downloadWord(response, m, "联系单", "contactlist.docx", "contactlist_document.xml.rels", "contactlist_document.xml", "[Content_Types]_contactlist.xml");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }

    @GetMapping("/wordStream/{fileName}")
    @ApiOperation(value = "Word文档数据流")
    public void wordStream(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            // E.g. "15-contactlist.docx" splits to "15-contactlist", then "15", giving id 15; a
            // name whose first part is not a number, such as "abc.docx", throws
            // NumberFormatException, which the catch turns into UnifiedException.
            String[] s = fileName.split("\\.");
            String[] s1 = s[0].split("-");
            Map<String, Object> m = licContactlistService.word(Long.valueOf(s1[0]));
            // Uses the same template files as word, but transferWord takes no download name.
            WordDocxUtils.transferWord(response, m, "contactlist.docx", "contactlist_document.xml.rels", "contactlist_document.xml", "[Content_Types]_contactlist.xml");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }
}
