/*
 * Builds a sluice station's one-station-one-card Word document and sends it over HTTP, either
 * written straight into the response or sent as a named download. Both endpoints take a numeric
 * station id from the front of the file-name path segment and load a field map with
 * StaSluiceService.overviewInfo. They pass that map, with the same docx template and XML part
 * names, to WordDocxUtils. Any failure along the way is logged and rethrown as UnifiedException
 * carrying the original message.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.WordDocxUtils;
import com.valdanix.xihu.basicinfo.service.StaSluiceService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 前端控制器
 */
@RestController
@RequestMapping("/staSluice")
@Api(tags = "水闸站")
public class StaSluiceController {
    private static final Logger log = LoggerFactory.getLogger(StaSluiceController.class);
    @Resource
    private StaSluiceService staSluiceService;


    @GetMapping("overviewStream/{fileName}")
    @ApiOperation(value = "总览(一站一卡)")
    @ApiImplicitParams({@ApiImplicitParam(name = "fileName")})
    @OperationLog(action = "水闸站-总览(一站一卡)")
    public void overviewStream(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            // For "12-card.docx", splitting on the dot gives "12-card" and splitting that on the
            // hyphen gives "12", which Long.valueOf turns into the station id 12.
            String[] s = fileName.split("\\.");
            String[] s1 = s[0].split("-");
            // A leading part that is not a number makes Long.valueOf throw NumberFormatException,
            // which the catch below handles like any other failure.
            Map<String, Object> m = staSluiceService.overviewInfo(Long.valueOf(s1[0]));
            WordDocxUtils.transferWord(response, m, "template_station_sluice.docx", "sluice_document.xml.rels", "sluice_document.xml");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Parse errors, lookup errors and document-writing errors all reach the caller as a
            // UnifiedException whose message is the cause's message.
            throw new UnifiedException(e.getMessage());
        }
    }

    @GetMapping("overviewDownload/{fileName}")
    @ApiOperation(value = "总览(一站一卡)")
    @OperationLog(action = "水闸站-总览(一站一卡)")
    public void overviewDownload(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            String[] s = fileName.split("\\.");
            String[] s1 = s[0].split("-");
            Map<String, Object> m = staSluiceService.overviewInfo(Long.valueOf(s1[0]));
            // Same parsing and data as overviewStream, but downloadWord also receives the name
            // 一站一卡, which transferWord does not take.
            WordDocxUtils.downloadWord(response, m, "一站一卡", "template_station_sluice.docx", "sluice_document.xml.rels", "sluice_document.xml");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }
}
