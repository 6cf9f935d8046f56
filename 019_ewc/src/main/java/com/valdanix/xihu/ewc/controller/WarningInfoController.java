/*
 * Exposes endpoints over warning subjects. Each handler passes its request parameters straight to
 * WarningInfoService and wraps the returned value in Result.success, and every handler carries
 * @OperationLog and @ApiOperation. The station-type codes documented on the parameters go through
 * unchecked. listByEntityNum is the only handler with logic of its own: it counts the list that
 * listByEntity would return.
 */
package com.valdanix.xihu.ewc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataInfo;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmResDTO;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmSearDTO;
import com.valdanix.xihu.ewc.api.dto.VideoWarningDetailListRequest;
import com.valdanix.xihu.ewc.api.dto.VideoWarningDetailRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoMessageRequest;
import com.valdanix.xihu.ewc.service.WarningInfoService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预警主体前端控制器
 */
@RestController
@RequestMapping("/warningInfo")
@Api(tags = "预警主体")
public class WarningInfoController {

    @Resource
    private WarningInfoService warningInfoService;

    @GetMapping("detail")
    @ApiOperation(value = "监测站点的预警信息")
    @ApiImplicitParams({
            // Describes the query parameters of detail for the Swagger docs; the numeric
            // station-type codes are listed here only, not checked.
            @ApiImplicitParam(name = "stationId", value = "监测站点id"),
            @ApiImplicitParam(name = "stationType", value = "站点类型：1雨量站、2水位站、3流量站、4水质站、5窨井 6闸泵站 7视频"),
            @ApiImplicitParam(name = "eventVideoId", value = "AI视频对接的eventId")
    })
    @OperationLog(action = "预警主体-监测站点的预警信息")
    public Result<WarningInfoDTO> detail(@RequestParam Long stationId, @RequestParam Integer stationType, @RequestParam(required = false) String eventVideoId) {
        // stationId and stationType are required, so Spring rejects a request that lacks either
        // one before the service runs. eventVideoId is optional and arrives as null when omitted.
        return Result.success(warningInfoService.detail(stationId, stationType, eventVideoId));
    }

    @GetMapping("detailByNotExist")
    @ApiOperation(value = "查询基础预警主体的视频详情")
    @OperationLog(action = "预警主体-查询基础预警主体的视频详情")
    public Result<WarningInfoDTO> detailByNotExist(@RequestParam Long id) {
        // Looks a subject up by its own id alone, whereas detail looks one up by station id and
        // type.
        return Result.success(warningInfoService.detailByNotExist(id));
    }

    @GetMapping("findList")
    @ApiOperation(value = "总览预警信息列表")
    @ApiImplicitParams({
            // Documents that leaving out stationType selects every station type.
            @ApiImplicitParam(name = "stationType", value = "站点类型：1雨量站、2水位站、3流量站、4水质站、5、窨井 6、闸泵站、7视频 不传就是查所有"),
    })
    @OperationLog(action = "预警主体-总览预警信息列表")
    public Result<List<WarningInfoDTO>> findList(@RequestParam(required = false) Integer stationType) {
        // When stationType is omitted, null is passed on, which the parameter doc above describes
        // as querying every station type.
        return Result.success(warningInfoService.findList(stationType));
    }

    @GetMapping("relieveWarn")
    @ApiOperation(value = "解除预警")
    @ApiImplicitParams({
            // Documents id as the id of the warning subject whose warning is cleared.
            @ApiImplicitParam(name = "id", value = "预警主体id")
    })
    @OperationLog(action = "预警主体-解除预警")
    public Result<Boolean> relieveWarn(@RequestParam Long id) {
        // Returns the service's Boolean for clearing the warning on the subject with this id.
        return Result.success(warningInfoService.relieveWarn(id));
    }

    @GetMapping("trendChart")
    @ApiOperation(value = "预警信息-趋势图")
    @ApiImplicitParams({
            // Documents only the station parameters; start and end carry no Swagger description.
            @ApiImplicitParam(name = "stationId", value = "监测站点id"),
            @ApiImplicitParam(name = "stationType", value = "站点类型：1雨量站、2水位站、3流量站、4水质站"),
    })
    @OperationLog(action = "预警主体-预警信息-趋势图")
    public Result<List<DataInfo>> trendChart(@RequestParam Long stationId, @RequestParam Integer stationType,
                                             @RequestParam(required = false) LocalDateTime start, @RequestParam(required = false) LocalDateTime end) {
        // start and end are optional and arrive as null when omitted, which leaves the time window
        // to the service.
        return Result.success(warningInfoService.trendChart(stationId, stationType, start, end));
    }

    @GetMapping("pageByWarningVideo")
    @ApiOperation(value = "视频预警分页")
    @OperationLog(action = "预警主体-视频预警分页")
    public Result<Page<VideoAlarmResDTO>> pageByWarningVideo(VideoAlarmSearDTO searDTO) {
        // The search DTO has no @RequestBody, so Spring fills its fields from query parameters of
        // the same names.
        return Result.success(warningInfoService.pageByWarningVideo(searDTO));
    }

    @GetMapping("pageHisVideoWarningByEntityId")
    @ApiOperation(value = "根据视频站点id查询视频历史报警列表")
    @OperationLog(action = "预警主体-根据视频站点id查询视频历史报警列表")
    public Result<Page<VideoAlarmResDTO>> pageHisVideoWarningByEntityId(VideoWarningDetailRequest req) {
        // Gives paged alarm history for one video station, with the request also bound from query
        // parameters.
        return Result.success(warningInfoService.pageHisVideoWarningByEntityId(req));
    }

    @GetMapping("listCurrentVideoWarningByEntityId")
    @ApiOperation(value = "根据视频站点id查询视频报警列表")
    @OperationLog(action = "预警主体-根据视频站点id查询视频报警列表")
    public Result<List<VideoAlarmResDTO>> listCurrentVideoWarningByEntityId(VideoWarningDetailListRequest req) {
        // Gives the current alarms for one video station as an unpaged list, unlike the paged
        // history above.
        return Result.success(warningInfoService.listCurrentVideoWarningByEntityId(req));
    }


// 获取指定河道或者闸泵站的预警信息 获取各个站点的预警信息

    @GetMapping("listByEntity")
    @ApiOperation(value = "根据河道或者闸泵站查询实时预警")
    @ApiImplicitParams({
            // Documents type as either RIVER or SLUICE_PUMP_STATION; the controller passes it on
            // as a raw string.
            @ApiImplicitParam(name = "id", value = "河道或者闸泵站id"),
            @ApiImplicitParam(name = "type", value = " 河道 RIVER |闸泵站 SLUICE_PUMP_STATION"),
            @ApiImplicitParam(name = "stationType", value = "主体类型：1雨量站、2水位站、3流量站、4水质站、7视频"),
    })
    @OperationLog(action = "预警主体-根据河道或者闸泵站查询实时预警")
    public Result<List<WarningInfoDTO>> listByEntity(@RequestParam("id") Long id, @RequestParam("type") String type,
                                                     @RequestParam(required = false, value = "stationType") Integer stationType) {
        // id, type and stationType are handed over unchanged, and stationType arrives as null when
        // omitted.
        List<WarningInfoDTO> warningInfoDTOList = warningInfoService.listByEntity(id, type, stationType);
        return Result.success(warningInfoDTOList);
    }

    @GetMapping("listByEntityNum")
    @ApiOperation(value = "根据河道或者闸泵站查询实时预警个数")
    @OperationLog(action = "预警主体-根据河道或者闸泵站查询实时预警个数")
    public Result<Long> listByEntityNum(@RequestParam("id") Long id, @RequestParam("type") String type,
                                                     @RequestParam(required = false, value = "stationType") Integer stationType) {
        // Calls listByEntity with the same arguments and keeps only the size, so the full list is
        // still loaded.
        List<WarningInfoDTO> warningInfoDTOList = warningInfoService.listByEntity(id, type, stationType);
        Long num = 0L;
        // A null or empty list leaves num at 0; a list of three warnings gives 3.
        if (!CollectionUtils.isEmpty(warningInfoDTOList)) {
            num = Long.valueOf(warningInfoDTOList.size());
        }
        return Result.success(num);
    }

    @PostMapping("sendMessage")
    @ApiOperation(value = "发送短信")
    @OperationLog(action = "预警主体-发送短信")
    public Result<Boolean> sendMessage(@RequestBody WarningInfoMessageRequest dto) {
        // The JSON body goes to the service unchanged, and its Boolean outcome is returned.
        return Result.success(warningInfoService.sendMessage(dto));
    }
}
