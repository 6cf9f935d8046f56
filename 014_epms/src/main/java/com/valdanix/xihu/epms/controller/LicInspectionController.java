/*
 * Handles inspection records through three groups of endpoints. Listing, paging and Excel export
 * are read paths delegated to LicInspectionService. The two Word endpoints turn an id parsed from
 * the file name into a template map and write a .docx to the response. Save and commit build a
 * LicInspectionDoc and dispatch create, update or commit commands through ENodeCommandHelper; save
 * first loads the related LicProject and rejects the request unless the project exists, is not
 * FINISHED and covers the inspection time. Command endpoints return a DeferredResult, so the HTTP
 * response completes when the helper sets it rather than when the method returns.
 */
package com.valdanix.xihu.epms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.lang.Snowflake;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.qianzhui.enode.commanding.CommandReturnType;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicInspectionPageRequest;
import com.valdanix.xihu.epms.api.dto.request.LicInspectionSaveRequest;
import com.valdanix.xihu.epms.api.dto.response.LicInspectionDTO;
import com.valdanix.xihu.epms.commands.CommitLicInspectionCommand;
import com.valdanix.xihu.epms.commands.CreateLicInspectionCommand;
import com.valdanix.xihu.epms.commands.UpdateLicInspectionCommand;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.ExcelHelper;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.dao.entity.LicProject;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;
import com.valdanix.xihu.epms.helper.ENodeCommandHelper;
import com.valdanix.xihu.epms.service.LicInspectionService;
import com.valdanix.xihu.epms.service.LicProjectService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * <p>
 * 检查单 前端控制器
 * </p>
 *
 */
@Api(tags = "检查单")
@RestController
@RequestMapping("/licInspection")
public class LicInspectionController {

    /**
     * Used by the two Word endpoints to record the full exception before it is rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(LicInspectionController.class);
    @Resource
    private LicInspectionService licInspectionService;

    @Resource
    private ENodeCommandHelper commandHelper;

    /**
     * Supplies ids for new inspections, so the id is known and set on the document before the
     * create command is sent.
     */
    @Resource
    private Snowflake snowflake;

    @Resource
    private LicProjectService licProjectService;

    /**
     * list and page take the same request body. page returns a MyBatis-Plus Page wrapper, while
     * list returns the plain rows.
     */
    @PostMapping("/list")
    @ApiOperation(value = "列表")
    public Result<List<LicInspectionDTO>> list(@RequestBody LicInspectionPageRequest request) {
        return licInspectionService.list(request);
    }

    @PostMapping("/page")
    @ApiOperation(value = "分页")
    public Result<Page<LicInspectionDTO>> page(@RequestBody LicInspectionPageRequest request) {
        return licInspectionService.page(request);
    }

    @GetMapping("export")
    @ApiOperation(value = "导出")
    public void export(LicInspectionPageRequest request, HttpServletResponse response) {
        List<LicInspectionDTO> list = licInspectionService.export(request);
        String sheetName = "涉河许可检查单";
        String title = "西湖涉河许可检查单";
        // The title becomes the heading of the sheet and sheetName the tab name in the workbook.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, LicInspectionDTO.class, list, exportParams);
        } catch (IOException e) {
            // An IOException while writing becomes a UnifiedException with a fixed message, and
            // the original cause is not attached.
            throw new UnifiedException("西湖涉河许可检查单导出失败");
        }
    }

    @GetMapping("/findOne")
    @ApiOperation(value = "详情")
    public Result<LicInspectionDTO> findOne(@RequestParam Long id) {
        return licInspectionService.findOne(id);
    }

    /**
     * The id comes from the path segment: the text before the first dot, then before the first
     * hyphen. A name like 42-report.docx loads inspection 42.
     */
    @GetMapping("/word/{fileName}")
    @ApiOperation(value = "Word文档")
    public void word(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            String[] s = fileName.split("\\.");
            String[] s1 = s[0].split("-");
            // Long.valueOf throws NumberFormatException when that prefix is not a number, e.g.
            // abc.docx. The catch below turns it, like any other failure, into a UnifiedException
            // carrying the same message.
            Map<String, Object> m = licInspectionService.word(Long.valueOf(s1[0]));
            // Hands the map, a display name and the document, relationship and content-type
            // template resource names to WordDocxUtils, which writes to the response.
            WordDocxUtils.downloadWord(response, m, "检查单", "inspection.docx", "inspection_document.xml.rels",
                    "inspection_document.xml", "[Content_Types]_inspection.xml");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }

    @GetMapping("/wordStream/{fileName}")
    @ApiOperation(value = "Word文档数据流")
    public void wordStream(@PathVariable("fileName") String fileName, HttpServletResponse response) {
        try {
            String[] s = fileName.split("\\.");
            String[] s1 = s[0].split("-");
            Map<String, Object> m = licInspectionService.word(Long.valueOf(s1[0]));
            // Uses the same id parsing and templates as word but calls transferWord, which takes
            // no display name.
            WordDocxUtils.transferWord(response, m, "inspection.docx",
                    "inspection_document.xml.rels", "inspection_document.xml",
                    "[Content_Types]_inspection.xml"
            );
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }

    /**
     * 保存(修改和新增)
     */
    @PostMapping("save")
    @ApiOperation(value = "保存(修改和新增)")
    public DeferredResult<Result> save(@RequestBody @Valid LicInspectionSaveRequest request) {
        // The project lookup comes first because every later check reads the project's status and
        // licence window.
        LicProject lp = licProjectService.getById(request.getProjectId());
        if (lp == null) {
            throw new UnifiedException("没有整改单对于的项目！");
        }
        // A FINISHED project accepts no new or updated inspection.
        if (lp.getProjectStatus().equals(ProjectStatusEnum.FINISHED)) {
            throw new UnifiedException("项目已结案不能再提交检查单");
        }
        // The bounds are inclusive. With a licence from 1 March to 31 March, an inspection on 31
        // March passes, while one on 1 April is after the end and is rejected.
        if (request.getInspectTime().isBefore(lp.getLicenseStartTime()) || request.getInspectTime().isAfter(lp.getLicenseEndTime())) {
            throw new UnifiedException("检查单不在项目的许可范围之内！");
        }

        LicInspectionDoc licInspectionDoc = new LicInspectionDoc();
        // Copies same-named properties from the request, including id, so the id check below sees
        // whatever the client sent. userId is set afterwards so the copy cannot replace it.
        BeanUtils.copyProperties(request, licInspectionDoc);
        Long currentUserId = 1L;
        licInspectionDoc.setUserId(currentUserId);
        DeferredResult<Result> result;
        // A non-null id means an existing inspection and sends an update command keyed by that id.
        // Otherwise a new Snowflake id is set on the document and used as the create command's
        // key, so the document and the command carry the same id.
        if (licInspectionDoc.getId() != null) {
            result = commandHelper.executeAsync(new UpdateLicInspectionCommand(request.getId(), licInspectionDoc), CommandReturnType.EventHandled);
        } else {
            Long id = snowflake.nextId();
            licInspectionDoc.setId(id);
            result = commandHelper.executeAsync(new CreateLicInspectionCommand(id, licInspectionDoc), CommandReturnType.EventHandled);
        }
        return result;
    }

    @PostMapping("commit")
    @ApiOperation(value = "提交")
    public DeferredResult<Result> commit(@RequestBody LicInspectionSaveRequest request) {
        // Commit works only on an existing record, so a missing id is rejected before any command
        // is built. Unlike save, the body is not validated with @Valid and no project checks run.
        if (request.getId() == null) {
            throw new UnifiedException("id不能为空！");
        }
        LicInspectionDoc licInspectionDoc = new LicInspectionDoc();
        BeanUtils.copyProperties(request, licInspectionDoc);
        Long currentUserId = 1L;
        licInspectionDoc.setUserId(currentUserId);

        return commandHelper.executeAsync(new CommitLicInspectionCommand(request.getId(), licInspectionDoc), CommandReturnType.EventHandled);
    }

}
