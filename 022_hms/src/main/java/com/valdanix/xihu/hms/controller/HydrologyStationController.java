/*
 * A Spring REST controller under /hydrologyStation serving rainfall, water-level and flow
 * monitoring stations. Most handlers pass their input straight to HydrologyStationService and wrap
 * what it returns in Result.success. No state is held between calls beyond the two injected beans.
 * Two handlers differ: listWarningConfigParamType builds its answer locally from
 * HydWarningParamCodeEnum, and testJob runs FluxHalfHourStatisticJob directly. Writes arrive as
 * JSON bodies on POST, while reads use GET with query parameters bound either to scalar arguments
 * or to the fields of a request DTO.
 */
package com.valdanix.xihu.hms.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationWarningConfigSaveRequest;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationWarningRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.RainFallStationInfoReqDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChartReqDTO;
import com.valdanix.xihu.hms.api.dto.response.HyWarningConfigParamTypeDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyIsOnlineStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyLineChartResDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologySituationDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicAndRealDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationPositionDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationRealAndDetailDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningConfigDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningConfigParamDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningParamDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningStaffDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationInfoDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.job.FluxHalfHourStatisticJob;
import com.valdanix.xihu.hms.service.HydrologyStationService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 水文监测站点
 **/
@RestController
@RequestMapping("/hydrologyStation")
@Api(tags = "水文监测站点")
public class HydrologyStationController {
    private static final Logger log = LoggerFactory.getLogger(HydrologyStationController.class);
    /**
     * Injected by the container and used by every handler except listWarningConfigParamType and
     * testJob.
     */
    @Resource
    private HydrologyStationService hydrologyStationService;
    /**
     * Used only by testJob, which lets the half-hour flow statistics run on demand instead of
     * waiting for the job's own schedule.
     */
    @Resource
    private FluxHalfHourStatisticJob fluxHalfHourStatisticJob;


    @GetMapping("/page")
    @ApiOperation(value = "分页：雨量、水位、流量 (带预警参数和预警发布信息)")
    @OperationLog(action = "水文监测站点-分页：雨量、水位、流量 (带预警参数和预警发布信息)")
    public Result<Page<HydrologyStationWarningDTO>> page(HydrologyStationWarningRequestDTO requestDTO) {
        return Result.success(hydrologyStationService.page(requestDTO));
    }

    /**
     * Takes the same DTO type that page and detail return, so a client can edit a fetched record
     * and post it back whole.
     */
    @PostMapping("/modify")
    @ApiOperation(value = "修改：雨量、水位、流量(修改水文监测站预警和预警发布信息)")
    @OperationLog(action = "水文监测站点-修改：雨量、水位、流量(修改水文监测站预警和预警发布信息)")
    public Result<Boolean> modify(@RequestBody HydrologyStationWarningDTO requestDTO) {
        return Result.success(hydrologyStationService.modify(requestDTO));
    }

    @PostMapping("/modifyWarningParam")
    @ApiOperation(value = "预警参数配置修改：雨量、水位、流量")
    @OperationLog(action = "水文监测站点-预警参数配置修改：雨量、水位、流量")
    public Result<Boolean> modifyWarningParam(@RequestBody HydrologyStationWarningParamDTO requestDTO) {
        return Result.success(hydrologyStationService.modifyWarningParam(requestDTO));
    }

    /**
     * Both create and update go through one service call, unlike addWarningConfig, which accepts
     * only the new-entry DTO.
     */
    @PostMapping("/saveOrUpdateWarningConfig")
    @ApiOperation(value = "预警指标配置保存：水位")
    @OperationLog(action = "水文监测站点-预警指标配置保存：水位")
    public Result<Boolean> saveOrUpdateWarningConfig(@RequestBody HydrologyStationWarningConfigSaveRequest req) {
        return Result.success(hydrologyStationService.saveOrUpdateWarningConfig(req));
    }

    @PostMapping("/addWarningConfig")
    @ApiOperation(value = "预警指标配置新增：水位")
    @OperationLog(action = "水文监测站点-预警指标配置新增：水位")
    public Result<Boolean> addWarningConfig(@RequestBody HydrologyStationWarningConfigParamDTO req) {
        return Result.success(hydrologyStationService.addWarningConfig(req));
    }

    @PostMapping("/batchDeleteWarningConfig")
    @ApiOperation(value = "批量删除预警指标配置：水位")
    @OperationLog(action = "水文监测站点-批量删除预警指标配置：水位")
    public Result<Boolean> batchDeleteWarningConfig(@RequestBody @Valid BatchDeleteRequest req) {
        return Result.success(hydrologyStationService.batchDeleteWarningConfig(req));
    }

    /**
     * Validated the same way as batchDeleteWarningConfig before the activation request is passed
     * on.
     */
    @PostMapping("/activateWarningConfig")
    @ApiOperation(value = "启用预警指标配置：水位")
    @OperationLog(action = "水文监测站点-启用预警指标配置：水位")
    public Result<Boolean> activateWarningConfig(@RequestBody @Valid DataWarningConfigActivateRequest req) {
        return Result.success(hydrologyStationService.activateWarningConfig(req));
    }

    /**
     * Shares the Java name modifyWarningParam with the /modifyWarningParam handler. The overload
     * compiles because the parameter types differ, and Spring routes by path, so this handler is
     * reached only through /modifyWarningStaff and calls modifyWarningStaff.
     */
    @PostMapping("/modifyWarningStaff")
    @ApiOperation(value = "预警人员配置修改：雨量、水位、流量")
    @OperationLog(action = "水文监测站点-预警人员配置修改：雨量、水位、流量")
    public Result<Boolean> modifyWarningParam(@RequestBody HydrologyStationWarningStaffDTO requestDTO) {
        return Result.success(hydrologyStationService.modifyWarningStaff(requestDTO));
    }


    /**
     * id and type are required query parameters, and a request missing either fails in Spring
     * before this method runs. warningMsgLevel is optional and reaches the service as null when
     * absent; the default of 1 named in the docs is not applied here.
     */
    @GetMapping("/detail")
    @ApiOperation(value = "详情：雨量、水位、流量")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "站点id"),
            @ApiImplicitParam(name = "type", value = "类型：1雨量、2水位、3流量"),
            @ApiImplicitParam(name = "warningMsgLevel", value = "等级： 默认为1  @values 1.提醒 2.准备 3.立即 ")
    })
    @OperationLog(action = "水文监测站点-详情：雨量、水位、流量")
    public Result<HydrologyStationWarningDTO> detail(@RequestParam Long id,
                                                     @RequestParam Integer type,
                                                     @RequestParam(value = "warningMsgLevel", required = false) Integer warningMsgLevel) {
        return Result.success(hydrologyStationService.detail(id, type, warningMsgLevel));
    }

    /**
     * The same parameter shape as detail, except the station key is named entityId, and the result
     * is the warning-config view rather than the warning DTO.
     */
    @GetMapping("/detailWarningConfig")
    @ApiOperation(value = "详情：水位")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityId", value = "站点id"),
            @ApiImplicitParam(name = "type", value = "类型：1雨量、2水位、3流量"),
            @ApiImplicitParam(name = "warningMsgLevel", value = "等级： 默认为1  @values 1.提醒 2.准备 3.立即 ")
    })
    @OperationLog(action = "水文监测站点-详情：水位")
    public Result<HydrologyStationWarningConfigDTO> detailWarningConfig(@RequestParam Long entityId,
                                                     @RequestParam Integer type,
                                                     @RequestParam(value = "warningMsgLevel", required = false) Integer warningMsgLevel) {
        return Result.success(hydrologyStationService.detailWarningConfig(entityId, type, warningMsgLevel));
    }

    /**
     * Answered entirely from the enum, with no service call, so the list changes only when the
     * enum or the type check below changes.
     */
    @GetMapping("/listWarningConfigParamType")
    @ApiOperation(value = "根据设备类型选择参数类型列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "类型：1雨量、2水位、3流量", required = true),
    })
    @OperationLog(action = "水文监测站点-根据设备类型选择参数类型列表")
    public Result<List<HyWarningConfigParamTypeDTO>> listWarningConfigParamType(@RequestParam Integer type) {
        List<HyWarningConfigParamTypeDTO> dtos = new ArrayList<>();

        // Collects the enum codes allowed for the requested station type; any type with no branch
        // here leaves this empty.
        List<String> types = new ArrayList<>();
        // type is a required Integer and is unboxed for a numeric compare. Only 2 (water level)
        // adds a code, so type 1 or 3 yields an empty list, not an error.
        if (type == 2) {
            types.add(HydWarningParamCodeEnum.WL_WARNING.getCode());
        }

        // Walks the enum in declaration order and keeps each constant whose code was collected.
        // For type=2, the WL_WARNING constant matches and becomes one DTO, plus any other constant
        // that shares its code.
        for (HydWarningParamCodeEnum i : HydWarningParamCodeEnum.values()) {
            if (types.contains(i.getCode())) {
                HyWarningConfigParamTypeDTO dto = new HyWarningConfigParamTypeDTO();
                dto.setCode(i.getCode());
                dto.setName(i.getName());
                dtos.add(dto);
            }
        }

        return Result.success(dtos);
    }

    /**
     * Needs only the station id, because this endpoint serves flow stations alone.
     */
    @GetMapping("/fluxRealAndDetail")
    @ApiOperation(value = "流量站实时数据和详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "站点id")
    })
    @OperationLog(action = "水文监测站点-流量站实时数据和详情")
    public Result<HydrologyStationRealAndDetailDTO> fluxRealAndDetail(@RequestParam Long id) {
        return Result.success(hydrologyStationService.fluxRealAndDetail(id));
    }

    @GetMapping("/stationBasicInfo")
    @ApiOperation(value = "站点基础信息：实景观测")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "站点id"),
            @ApiImplicitParam(name = "type", value = "类型：1雨量、2水位、3流量")
    })
    @OperationLog(action = "水文监测站点-站点基础信息：实景观测")
    public Result<HydrologyStationBasicDTO> stationBasicInfo(@RequestParam Long id,
                                                             @RequestParam Integer type) {
        return Result.success(hydrologyStationService.stationBasicInfo(id, type));
    }

    /**
     * The path has no leading slash, but Spring still joins it to /hydrologyStation. The request
     * DTO is bound from query parameters the same way as in page.
     */
    @GetMapping("listLineChart")
    @ApiOperation(value = "水位监测站历史数据（支持多个水位监测站、动态返回时间格式（时、天、每三天））")
    @OperationLog(action = "水文监测站点-水位监测站历史数据（支持多个水位监测站、动态返回时间格式（时、天、每三天））")
    public Result<List<WaterLevelLineChartResDTO>> listLineChart(WaterLevelLineChartReqDTO reqDTO) {
        // Turning several stations and the chosen time granularity into chart series is left
        // entirely to the service.
        List<WaterLevelLineChartResDTO> waterLevelLineChartResDTOS = hydrologyStationService.listLineChart(reqDTO);
        return Result.success(waterLevelLineChartResDTOS);
    }

    /**
     * monitorType is a free string here, not the numeric type code used by detail and
     * stationBasicInfo, so its values follow whatever the service accepts.
     */
    @GetMapping("getBasicAndMonitorByStationId")
    @ApiOperation(value = "查询某一水文监测站的基础信息和实时监测信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId", value = "监测站点id"),
            @ApiImplicitParam(name = "monitorType", value = "类型：雨量 水位 流量")
    })
    @OperationLog(action = "水文监测站点-查询某一水文监测站的基础信息和实时监测信息")
    public Result<HydrologyStationBasicAndRealDTO> getBasicAndMonitorByStationId(@RequestParam @NotNull(message = "站点不能不为空") Long stationId, @RequestParam @NotNull(message = "站点类型不能为空") String monitorType) {
        // Both parameters are required by @RequestParam, so Spring rejects a request that omits
        // either one before the service is reached.
        HydrologyStationBasicAndRealDTO basicAndMonitorByStationId = hydrologyStationService.getBasicAndMonitorByStationId(stationId, monitorType);
        return Result.success(basicAndMonitorByStationId);
    }

    @GetMapping("testJob")
    public Result testJob() {
        fluxHalfHourStatisticJob.fluxHalfHourStatistic();
        return Result.success();
    }

    /**
     * startTime and endTime are optional and reach the service as null when missing; the defaults
     * of eight this morning and now are described only in the parameter docs and are not set here.
     * realOrAccumulate is likewise passed through unchanged, and the docs say it matters only for
     * flow.
     */
    @GetMapping("listLineChartByStationIdAndTime")
    @ApiOperation(value = "查询某一水文监测站某段时间范围的趋势图")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId", value = "监测站点id"),
            @ApiImplicitParam(name = "monitorType", value = "类型：雨量 水位 流量"),
            @ApiImplicitParam(name = "startTime", value = "开始时间，不传默认为当天早上八点"),
            @ApiImplicitParam(name = "endTime", value = "结束时间，不传默认为当前时间"),
            @ApiImplicitParam(name = "realOrAccumulate", value = "实时或者累计 1实时 2累计 用于流量")
    })
    @OperationLog(action = "水文监测站点-查询某一水文监测站某段时间范围的趋势图")
    public Result<HydrologyLineChartResDTO> listLineChartByStationIdAndTime(@RequestParam @NotNull(message = "站点不能不为空") Long stationId,
                                                                            @RequestParam @NotNull(message = "站点类型不能为空") String monitorType,
                                                                            @RequestParam(required = false) LocalDateTime startTime,
                                                                            @RequestParam(required = false) LocalDateTime endTime,
                                                                            @RequestParam(required = false) Integer realOrAccumulate) {
        // The whole query, including any defaulting of the time range, is delegated to the service
        // in one call.
        HydrologyLineChartResDTO hydrologyLineChartResDTO = hydrologyStationService.listLineChartByStationIdAndTime(stationId, monitorType, startTime, endTime, realOrAccumulate);
        return Result.success(hydrologyLineChartResDTO);
    }

    /**
     * Returns one aggregate DTO for the given monitoring type, grouped by division inside the
     * service.
     */
    @ApiOperation(value = "根据镇街统计水文")
    @GetMapping("listHydrologyByDivision")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "monitorType", value = "类型：雨量 水位 流量"),
    })
    @OperationLog(action = "水文监测站点-根据镇街统计水文")
    public Result<HydrologySituationDTO> listHydrologyByDivision(@RequestParam @NotEmpty(message = "类型不能为空") String monitorType) {
        return Result.success(hydrologyStationService.listHydrologyByDivision(monitorType));
    }

    /**
     * Shares RainFallStationInfoReqDTO with statisticRainFallInfo, so the same filter can drive
     * both the station list and the statistics view.
     */
    @ApiOperation(value = "根据不同条件查询雨量列表")
    @GetMapping("listRainFall")
    @OperationLog(action = "水文监测站点-根据不同条件查询雨量列表")
    public Result<List<HydrologyStationPositionDTO>> listRainFall(RainFallStationInfoReqDTO reqDTO) {
        return Result.success(hydrologyStationService.listRainFall(reqDTO));
    }

    /**
     * Uses the same filter as listRainFall, but returns one summary DTO holding the list and the
     * legend together.
     */
    @ApiOperation(value = "统计雨量列表和图例")
    @GetMapping("statisticRainFallInfo")
    @OperationLog(action = "水文监测站点-统计雨量列表和图例")
    public Result<RainFallStationInfoDTO> statisticRainFallInfo(RainFallStationInfoReqDTO reqDTO) {
        return Result.success(hydrologyStationService.statisticRainFallInfo(reqDTO));
    }

    /**
     * Follows the same pattern as listHydrologyByDivision: a single required monitorType string
     * passed through, returning the online, offline and warning counts.
     */
    @ApiOperation(value = "统计水文监测站点在线、离线、预警情况")
    @GetMapping("statisticOnOffLineWarning")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "monitorType", value = "类型：雨量 水位 流量"),
    })
    @OperationLog(action = "水文监测站点-统计水文监测站点在线、离线、预警情况")
    public Result<HydrologyIsOnlineStatisticDTO> statisticOnOffLineWarning(@RequestParam @NotEmpty(message = "类型不能为空") String monitorType) {
        return Result.success(hydrologyStationService.statisticOnOffLineWarning(monitorType));
    }
}
