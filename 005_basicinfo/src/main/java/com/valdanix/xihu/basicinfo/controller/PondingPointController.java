/*
 * Exposes the ponding-point REST endpoints under /pondingPoint. Each one binds request data,
 * delegates to PondingPointService and wraps the return value in Result.success. Only the paging
 * endpoint derives data from the caller: it resolves the staff member from the token header and
 * stamps creator, role type and organisation onto the search request before the service sees it.
 * Save and batch save make two service calls in order, first persisting the record and then
 * writing its geometry keyed by the id that the save produced. Two endpoints run back-end work
 * directly inside the request: the ponding order job's status update and the defense-task
 * recompute.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointAddDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointUpdateDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointImportDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointSearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointCountDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointVideoListDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointLineChartResDTO;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.enums.PondingStatusConfig;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.job.PondingOrderJob;
import com.valdanix.xihu.basicinfo.service.PondingPointService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "积水点")
@RestController
@RequestMapping(value = "/pondingPoint")
public class PondingPointController {

    /**
     * Holds all ponding-point business logic; every endpoint except the job trigger goes through
     * it.
     */
    @Resource
    private PondingPointService pondingPointService;

    /**
     * Used only by testPondingJob, which runs the status update on demand.
     */
    @Resource
    private PondingOrderJob pondingOrderJob;

    @GetMapping(value = "/page")
    @ApiOperation(value = "分页")
    @OperationLog(action = "积水点-分页")
    public Result<Page<PondingPointDTO>> page(@RequestHeader(value = "token") String token,
                                              PondingPointSearchReqDTO reqDTO) {
        //判断是指挥中心还是养护岗
        LoginInDTO staff = StaffHelper.getStaff(token);
        // staffId is written to the request's createId on every page query, whatever role the
        // caller holds.
        Long staffId = staff.getStaffInfo().getId();
        Integer orgType = staff.getStaffInfo().getOrgType();
        Long orgId = staff.getStaffInfo().getOrgId();
        reqDTO.setCreateId(staffId);


        // Role codes are collected so membership can be tested by code. A caller holding the
        // command-centre code gets roleType 1.
        List<String> resources = staff.getRoleResources().getRoles()
                .stream()
                .map(RoleDTO::getCode)
                .collect(Collectors.toList());
        if (resources.contains(PondingStatusConfig.COMMAND_CENTER_ROLE_CODE)) {
            reqDTO.setRoleType(1);
        }
        // This check runs second and overwrites roleType. A command-centre role holder in a curing
        // organisation therefore ends with roleType 2 plus an orgId. A caller matching neither
        // check leaves roleType as it was bound from the query.
        if (orgType.equals(OrgTypeValueEnum.CURING.getValue())) {
            reqDTO.setRoleType(2);
            reqDTO.setOrgId(orgId);
        }
        return Result.success(pondingPointService.page(reqDTO));
    }

    @GetMapping(value = "/typeList")
    @ApiOperation(value = "类型列表")
    @OperationLog(action = "积水点-类型列表")
    public Result<List<Map<String, Object>>> typeList(Integer type) {
        // type is optional and reaches the service as null when absent.
        return Result.success(pondingPointService.typeList(type));
    }

    @GetMapping(value = "/list")
    @ApiOperation(value = "列表:根据防御任务id查询未消除积水点列表")
    @OperationLog(action = "积水点-列表:根据防御任务id查询未消除积水点列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "defenseTaskId", value = "防御任务id"),
            @ApiImplicitParam(name = "status", value = "状态，多个状态直接用逗号隔开"),
            @ApiImplicitParam(name = "startTime", value = "开始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间"),
            @ApiImplicitParam(name = "name", value = "积水点名称"),
    })
    public Result<List<PondingPointDTO>> list(@RequestParam(required = false) Long defenseTaskId,
                                              @RequestParam(required = false) String status,
                                              @RequestParam(required = false) LocalDateTime startTime,
                                              @RequestParam(required = false) LocalDateTime endTime,
                                              @RequestParam(required = false) String name) {
        // Every filter is optional, and absent ones reach the service as null. status stays the
        // raw comma-separated string here.
        return Result.success(pondingPointService.listAll(defenseTaskId, status, startTime, endTime, name));
    }

    @GetMapping(value = "/listByDefenseTaskId")
    @ApiOperation(value = "列表:根据防御任务id查询未消除积水点列表")
    @OperationLog(action = "积水点-列表:根据防御任务id查询未消除积水点列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startTime", value = "开始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间"),
    })
    public Result<List<PondingPointDTO>> listByDefenseTaskId(@RequestParam(required = false) LocalDateTime startTime,
                                                             @RequestParam(required = false) LocalDateTime endTime) {
        // Unlike list, this endpoint takes no task id, status or name; only the time window
        // reaches the service.
        return Result.success(pondingPointService.listWithDefenseTask(startTime, endTime));
    }

    @GetMapping(value = "/detail")
    @ApiOperation(value = "详情")
    @OperationLog(action = "积水点-详情")
    public Result<PondingPointDTO> detail(@RequestParam(name = "objectId", required = true) Long objectId) {
        // objectId is required, so Spring rejects a request without it before the service is
        // called.
        return Result.success(pondingPointService.detail(objectId));
    }

    @GetMapping(value = "/deleteBatches")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "积水点-批量删除")
    public Result<Boolean> deleteBatches(String[] objectIds) {
        // Ids are bound into a String array from the objectIds query parameter. The service's
        // boolean is returned as the data.
        return Result.success(pondingPointService.deleteBatches(objectIds));
    }

    @PostMapping(value = "/save")
    @ApiOperation(value = "保存")
    @OperationLog(action = "积水点-保存")
    public Result<PondingPoint> save(@RequestBody PondingPointAddDTO reqDTO, @RequestHeader String token) {

        // The entity returned by save supplies the object id, so the geometry can only be written
        // after this call.
        PondingPoint detailDTO = pondingPointService.save(reqDTO, token);
        // Without geometry the point is saved with no location update.
        if (reqDTO.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = reqDTO.getGeometry();
            geoModel.setObjectId(detailDTO.getObjectid());
            // The geometry update is called with an empty map as its second argument.
            pondingPointService.updateGeoInfo(geoModel, new HashMap<>());
        }
        return Result.success(detailDTO);
    }

    @PostMapping(value = "/modify")
    @ApiOperation(value = "修改")
    @OperationLog(action = "积水点-修改")
    public Result<PondingPoint> modify(@RequestBody PondingPointUpdateDTO reqDTO, @RequestHeader String token) {
        PondingPoint detailDTO = pondingPointService.modify(reqDTO, token);
        return Result.success(detailDTO);
    }

    @PostMapping(value = "/saveBatches")
    @ApiOperation(value = "批量保存")
    @OperationLog(action = "积水点-批量保存")
    public Result<List<PondingPointReqDTO>> saveBatches(@RequestBody List<PondingPointReqDTO> reqDTOS, @RequestHeader("token") String token) {
        List<PondingPointReqDTO> detailDTO = pondingPointService.saveBatches(reqDTOS, token);
        // The loop walks the list returned by the service, not the input. It takes both the
        // geometry and the objectid from each returned item and skips items with no geometry.
        for (PondingPointReqDTO reqDTO : detailDTO) {
            if (reqDTO.getGeometry() != null) {
                GeoModel<GeoSinPoint> geoModel = reqDTO.getGeometry();
                geoModel.setObjectId(reqDTO.getObjectid());
                pondingPointService.updateGeoInfo(geoModel, new HashMap<>());
            }
        }
        return Result.success(detailDTO);
    }

    @GetMapping("exportTemplate")
    @ApiOperation("导出模板")
    @OperationLog(action = "积水点-导出模板")
    public Result exportTemplate(HttpServletResponse response) {
        // The service writes the template into the servlet response. The Result returned
        // afterwards carries no data.
        pondingPointService.exportTemplate(response);
        return Result.success();
    }

    @PostMapping("importData")
    @ApiOperation("导入积水点")
    @OperationLog(action = "积水点-导入积水点")
    public Result<List<PondingPointImportDTO>> importData(@RequestParam(value = "file", required = false) MultipartFile file) {
        // file is optional, so a null MultipartFile reaches the service when the part is absent.
        return Result.success(pondingPointService.importData(file));
    }

    @ApiOperation("测试更新积水点超时")
    @GetMapping("test")
    public Result testPondingJob() {
        // Runs the job's status update synchronously inside this request.
        pondingOrderJob.updatePondingStatus();
        return Result.success();
    }

    @GetMapping("listLineChart")
    @ApiOperation("根据积水点id查询绑定站点信息")
    @OperationLog(action = "积水点-根据积水点id查询绑定站点信息")
    public Result<PondingPointLineChartResDTO> listLineChart(@RequestParam Long pondingPointId) {
        // pondingPointId is required. The chart data for that point's bound stations comes
        // entirely from the service.
        PondingPointLineChartResDTO pondingPointLineChartResDTO = pondingPointService.listLineChart(pondingPointId);
        return Result.success(pondingPointLineChartResDTO);
    }

    @GetMapping("listVideos")
    @ApiOperation("根据积水点id查询视频站点信息列表")
    @OperationLog(action = "积水点-根据积水点id查询视频站点信息列表")
    public Result<PondingPointVideoListDTO> listVideos(@RequestParam Long pondingPointId) {
        // Same required id as listLineChart, but this returns the point's video station list.
        PondingPointVideoListDTO pondingPointVideoListDTO = pondingPointService.listVideos(pondingPointId);
        return Result.success(pondingPointVideoListDTO);
    }

    @GetMapping("count")
    @ApiOperation("统计预警个数列表")
    @OperationLog(action = "积水点-统计个数列表")
    public Result<PondingPointCountDTO> count() {
        // Takes no parameters; the counts come entirely from the service.
        PondingPointCountDTO pondingPointCountDTOS = pondingPointService.countNum();
        return Result.success(pondingPointCountDTOS);
    }

    @GetMapping("test01")
    @ApiOperation("test01")
    @OperationLog(action = "积水点-test01")
    public Result<String> test01() {
        // Recomputes defense task status within the request and returns success with no data.
        pondingPointService.recomputeDefenseTaskStatusAndRep();
        return Result.success();
    }
}
