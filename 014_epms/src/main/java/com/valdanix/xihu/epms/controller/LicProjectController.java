/*
 * Handles river-related permit projects and is mounted at both /licProject and /feign/licProject.
 * Create, update, finish and delete are sent as ENode commands through ENodeCommandHelper, which
 * returns a DeferredResult. For add and update, a callback writes the geometry and sets the
 * response once the command's events are handled. Queries, export, facility lists, count and
 * listByIds call LicProjectService directly. batchDelete bypasses the helper: it sends delete
 * commands through ICommandService one id at a time and blocks on each. The checks in update,
 * finish and delete throw UnifiedException before any command is sent.
 */
package com.valdanix.xihu.epms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.hutool.core.lang.Snowflake;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.qianzhui.enode.commanding.CommandResult;
import com.qianzhui.enode.commanding.CommandReturnType;
import com.qianzhui.enode.commanding.ICommandService;
import com.qianzhui.enode.common.io.AsyncTaskResult;
import com.qianzhui.enode.common.io.AsyncTaskStatus;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.api.dto.request.LicProjectFinishRequest;
import com.valdanix.xihu.epms.api.dto.request.LicProjectPageRequest;
import com.valdanix.xihu.epms.api.dto.request.LicProjectSaveRequest;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProjectDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.commands.CreateLicProjectCommand;
import com.valdanix.xihu.epms.commands.DeleteLicProjectCommand;
import com.valdanix.xihu.epms.commands.FinishLicProjectCommand;
import com.valdanix.xihu.epms.commands.UpdateLicProjectCommand;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.ExcelHelper;
import com.valdanix.xihu.epms.dao.entity.LicProjFinalReport;
import com.valdanix.xihu.epms.dao.entity.LicProject;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;
import com.valdanix.xihu.epms.helper.ENodeCommandHelper;
import com.valdanix.xihu.epms.service.LicProjFinalReportService;
import com.valdanix.xihu.epms.service.LicProjectService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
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
 * 涉河项目 前端控制器
 * </p>
 *
 */
@Api(tags = "项目")
@RestController
@RequestMapping({"/licProject", "/feign/licProject"})
public class LicProjectController {

    // Used only by batchDelete to record why a delete failed.
    private static final Logger log = LoggerFactory.getLogger(LicProjectController.class);

    @Resource
    private LicProjectService licProjectService;
    @Resource
    private ENodeCommandHelper commandHelper;
    @Resource
    private Snowflake snowflake;
    @Resource
    private LicProjFinalReportService licProjFinalReportService;
    @Resource
    private ICommandService commandService;

    @PostMapping("add")
    @ApiOperation("新增项目")
    public DeferredResult<Result> add(@RequestBody @Valid LicProjectSaveRequest request) {
        // 新增时，获取 id
        licProjectService.validate(request);
        // The id is fetched before the command is built, so one value keys the command, the stored
        // record, the geometry link and the response.
        Long id = licProjectService.getSequenceId();


        LicProjectInfo licProjectInfo = new LicProjectInfo();
        BeanUtils.copyProperties(request, licProjectInfo);
        // riverIds is set explicitly only when the request value is non-empty; a null or empty
        // value leaves whatever copyProperties put there.
        if (!StringUtils.isEmpty(request.getRiverIds())) {
            licProjectInfo.setRiverIds(request.getRiverIds());
        }
        licProjectInfo.setId(id);
        // The creator and updater ids are fixed at 1 rather than read from the request.
        licProjectInfo.setCreateId(1L);
        licProjectInfo.setUpdateId(1L);

        // With CommandReturnType.EventHandled, the callback runs after the create command's events
        // are handled; u is the DeferredResult being returned, so the client gets the new id only
        // after the geometry step.
        return commandHelper.executeAsync(new CreateLicProjectCommand(id, licProjectInfo), CommandReturnType.EventHandled, (u, t) -> {
            GeoModel<GeoSinPoint> geoModel = request.getGeometry();
            // Geometry is stored only when it is present and gisVisible is positive; for example,
            // gisVisible 0 with a geometry in the body stores none.
            if (geoModel != null && request.getGisVisible() > 0) {
                // Linking the geometry to the freshly issued id ties the shape to this project.
                geoModel.setObjectId(id);
                licProjectService.updateGeo(geoModel, new HashMap<>());
            }
            u.setResult(Result.success(id));
        });
    }

    @PostMapping("update")
    @ApiOperation("更新项目")
    public DeferredResult<Result> update(@RequestBody @Valid LicProjectSaveRequest request) {
        // The id becomes the command's aggregate id, so it must be present before anything is
        // sent.
        if (request.getId() == null) {
            throw new UnifiedException("项目id不能为空！");
        }
        LicProjectInfo licProjectInfo = new LicProjectInfo();
        BeanUtils.copyProperties(request, licProjectInfo);
        if (!StringUtils.isEmpty(request.getRiverIds())) {
            licProjectInfo.setRiverIds(request.getRiverIds());
        }
        // Only the updater id is stamped here.
        licProjectInfo.setUpdateId(1L);

        // 其余信息更新
        // Here the geometry is written once the update events are handled, regardless of gisVisible.
        return commandHelper.executeAsync(new UpdateLicProjectCommand(request.getId(), licProjectInfo), CommandReturnType.EventHandled, (u, t) -> {
            GeoModel<GeoSinPoint> geoModel = request.getGeometry();
            if (geoModel != null) {
                geoModel.setObjectId(request.getId());
                licProjectService.updateGeo(geoModel, new HashMap<>());
            }
            // The response carries the project id as a string.
            u.setResult(Result.success("", String.valueOf(request.getId())));
        });
    }

    @PostMapping("/page")
    @ApiOperation("分页")
    public Result<Page<LicProjectDTO>> page(@RequestBody LicProjectPageRequest request) {
        return licProjectService.page(request);
    }

    @PostMapping("/list")
    @ApiOperation("列表")
    public Result<List<LicProjectDTO>> list(@RequestBody LicProjectPageRequest request) {
        return licProjectService.list(request);
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    public void export(LicProjectPageRequest request, HttpServletResponse response) {
        // The service returns every matching row for the query-string filters; ExcelHelper writes
        // them under the given title and sheet name, and an IOException is rethrown as
        // UnifiedException.
        List<LicProjectDTO> list = licProjectService.export(request);
        String sheetName = "涉河许可项目";
        String title = "西湖涉河许可项目";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, LicProjectDTO.class, list, exportParams);
        } catch (IOException e) {
            throw new UnifiedException("西湖涉河许可项目导出失败");
        }
    }

    @GetMapping("/findOne")
    @ApiOperation("详情")
    public Result<LicProjectDTO> findOne(@RequestParam Long id) {
        return licProjectService.findOne(id);
    }

    @PostMapping("finish")
    @ApiOperation("结案提交")
    public DeferredResult<Result> finish(@RequestBody @Valid LicProjectFinishRequest request) {

        // Three checks run in order: the project exists, the final report exists and belongs to
        // that same project, and the report has a sealed document id. For example, a report whose
        // projectId is 7, sent with projectId 8, fails the second check.
        LicProject licProject = licProjectService.getById(request.getProjectId());
        if (licProject == null) {
            throw new UnifiedException("项目不存在！");
        }
        LicProjFinalReport report = licProjFinalReportService.getById(request.getFinalReportId());
        if (report == null || !report.getProjectId().equals(request.getProjectId())) {
            throw new UnifiedException("结案报告不存在！！");
        }
        if (report.getSealDocuId() == null) {
            throw new UnifiedException("结案报告盖章文件不存在！！");
        }
        Long userId = 1L;
        // No callback is passed, so the returned DeferredResult is whatever executeAsync yields
        // for the command alone.
        return commandHelper.executeAsync(new FinishLicProjectCommand(request.getProjectId(), userId), CommandReturnType.EventHandled);
    }

    @PostMapping("delete/{projectId}")
    @ApiOperation("删除项目")
    public DeferredResult<Result> delete(@PathVariable("projectId") Long projectId) {
        // Existence is checked synchronously so an unknown id fails at once instead of inside the
        // command flow.
        LicProject licProject = licProjectService.getById(projectId);
        if (licProject == null) {
            throw new UnifiedException("项目不存在！");
        }
        Long userId = 1L;
        return commandHelper.executeAsync(new DeleteLicProjectCommand(projectId, userId), CommandReturnType.EventHandled);
    }

    @PostMapping("batchDelete")
    @ApiOperation("删除项目")
    public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest request) {
        // Ids are deleted one after another. Each waits only for CommandExecuted, not
        // EventHandled. A non-Success status is thrown inside the try, caught by the same catch,
        // logged, and rethrown. The first failure stops the loop, and ids already processed stay
        // deleted. For example, with [3,4,5] and a failure on 4, project 3 is deleted and 5 is
        // never sent.
        request.getIds().forEach(t -> {
            CompletableFuture<AsyncTaskResult<CommandResult>> cf = commandService.executeAsync(new DeleteLicProjectCommand(t, 1L), CommandReturnType.CommandExecuted);
            try {
                // Each id gets up to 20000 ms (20 s), so three slow ids can hold the request for
                // about 60 s before a timeout ends it.
                AsyncTaskResult<CommandResult> r = cf.get(20000, TimeUnit.MILLISECONDS);
                if (!r.getStatus().equals(AsyncTaskStatus.Success)) {
                    throw new UnifiedException("删除失败！");
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                throw new UnifiedException("删除失败！");
            }
        });
        return Result.success(true);
    }

    @GetMapping("/steelEasyBridge")
    @ApiOperation("设施量--钢便桥")
    @ApiImplicitParam(name = "id", value = "项目id")
    public Result<List<SteelEasyBridgeDTO>> steelEasyBridge(Long id) {
        // id has no @RequestParam, so Spring treats it as optional and passes null when it is
        // omitted.
        return licProjectService.steelEasyBridge(id);
    }

    @GetMapping("/cofferdam")
    @ApiOperation("设施量--围堰")
    @ApiImplicitParam(name = "id", value = "项目id")
    public Result<List<CofferdamDTO>> cofferdam(Long id) {
        return licProjectService.cofferdam(id);
    }

    @GetMapping("/listLicProject")
    @ApiOperation("河道详情 - 工程项目")
    public Result<List<LicProjectDTO>> listLicProject(LicProjectPageRequest request) {
        // The request is bound from query parameters, and here the controller wraps the plain list
        // in Result.success itself.
        return Result.success(licProjectService.listLicProject(request));
    }

    @GetMapping("/count")
    @ApiOperation("工程项目数量")
    public Result<Integer> count() {
        // Only rows with isDeleted equal to 0 are counted, so soft-deleted projects are excluded.
        return Result.success(licProjectService.count(new LambdaQueryWrapper<LicProject>()
                .eq(LicProject::getIsDeleted, 0)));
    }

    @GetMapping("/listByIds")
    @ApiOperation("获得项目信息")
    public Result<List<LicProjectDTO>> count(@RequestParam("licProjectIds") Long[] licProjectIds) {
        List<LicProjectDTO> retList = Lists.newArrayList();
        // Entities are copied into DTOs by matching property names; if none are found, an empty
        // list is returned rather than null.
        Collection<LicProject> licProjects = licProjectService.listByIds(Arrays.asList(licProjectIds));
        if (!CollectionUtils.isEmpty(licProjects)) {
            licProjects.forEach(
                    x -> {
                        LicProjectDTO dto = new LicProjectDTO();
                        BeanUtils.copyProperties(x, dto);
                        retList.add(dto);
                    }
            );
        }

        return Result.success(retList);
    }
}
