/*
 * Serves the final report of a project in three ways. It reads the report by project id, saves or
 * edits it, and renders it into a .docx from template_final_report.docx. The .docx is either
 * streamed using an id parsed from the path's file name or downloaded using a project id. Both
 * Word endpoints get their data from LicProjFinalReportService.detailMap and pass it to
 * WordDocxUtils with the same three template resources. Unlike the contact-list and inspection
 * controllers, the JSON endpoints wrap the service's plain return value in Result.success.
 */
package com.valdanix.xihu.epms.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProjFinalReportDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.service.LicProjFinalReportService;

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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 结案报告
 * </p>
 *
 */
@RestController
@RequestMapping("/licProjFinalReport")
@Api(tags = "结案报告")
public class LicProjFinalReportController {
    /**
     * Used only by the download endpoint to record the exception before rethrowing.
     */
    private static final Logger log = LoggerFactory.getLogger(LicProjFinalReportController.class);
    @Resource
    private LicProjFinalReportService licProjFinalReportService;

    @GetMapping("/findOneByProjectId")
    @ApiOperation("根据项目id,查询该项目的结案报告")
    public Result<LicProjFinalReportDTO> findOneByProjectId(@RequestParam Long projectId) {
        // The service returns the DTO itself, and the controller wraps it in Result.success.
        return Result.success(licProjFinalReportService.findOneByProjectId(projectId));
    }

    @GetMapping("stream/{fileName}")
    @ApiOperation("文件流")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "fileName")
    })
    public void overviewStream(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            String[] s = fileName.split("\\.");
            String[] s1 = s[0].split("-");

            Map<String, Object> m = licProjFinalReportService.detailMap(Long.valueOf(s1[0]));
            WordDocxUtils.transferWord(response, m, "template_final_report.docx",
                    "final_report_document.xml.rels", "final_report_document.xml",
                    "[Content_Types]_final_report.xml"
            );
        } catch (Exception e) {
            // Any failure, including a non-numeric prefix, is rethrown as a UnifiedException
            // carrying only its message. This path does not log, whereas the download path logs
            // first.
            throw new UnifiedException(e.getMessage());
        }
    }

    @GetMapping("download/{projectId}")
    @ApiOperation(value = "下载")
    public void overviewDownload(@PathVariable("projectId") Long projectId, HttpServletResponse response) {
        try {
            Map<String, Object> m = licProjFinalReportService.detailMap(projectId);
            WordDocxUtils.downloadWord(response, m, "结案单", "template_final_report.docx",
                    "final_report_document.xml.rels",
                    "final_report_document.xml",
                    "[Content_Types]_final_report.xml"
            );
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }

    /**
     * One endpoint covers both create and edit through a single service call. The DTO the service
     * returns is wrapped in Result.success.
     */
    @PostMapping("/saveAndModify")
    @ApiOperation("保存和编辑")
    public Result<LicProjFinalReportDTO> saveAndModify(@RequestBody LicProjFinalReportDTO dto) {
        return Result.success(licProjFinalReportService.saveAndModify(dto));
    }
}
