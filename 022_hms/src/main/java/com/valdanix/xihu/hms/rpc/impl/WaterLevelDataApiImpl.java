/*
 * Exposes internal HTTP endpoints for water-level station data, each a thin adapter that turns
 * request text into LocalDateTime values, delegates to a service and wraps the answer in a success
 * Result. Latest-reading lookups go to the water-level data service, either without a bound or
 * limited by a cutoff time. Multi-station line-chart history comes from the hydrology station
 * service, which receives a request DTO rebuilt with parsed times. Every time string uses the
 * pattern yyyy-MM-dd HH:mm:ss.
 */
package com.valdanix.xihu.hms.rpc.impl;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChart;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChartReqDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.api.rpc.WaterLevelDataApi;
import com.valdanix.xihu.hms.service.HydrologyStationService;
import com.valdanix.xihu.hms.service.WaterLevelDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/waterLevelData")
@Api(tags = "水位站数据-内部实现")
public class WaterLevelDataApiImpl implements WaterLevelDataApi {

    private static final Logger log = LoggerFactory.getLogger(WaterLevelDataApiImpl.class);

    @Resource
    private WaterLevelDataService waterLevelDataService;

    @Resource
    private HydrologyStationService hydrologyStationService;

    @GetMapping("newest")
    @Override
    public Result<WaterLevelDataDTO> newest(@RequestParam String code) {
        // The station code is passed straight through, and the service's answer is wrapped as a
        // success without any check here.
        return Result.success(waterLevelDataService.newest(code));
    }

    @GetMapping("newestBeforeTime")
    @Override
    public Result<WaterLevelDataDTO> newestBeforeTime(@RequestParam String code, @RequestParam String time) {
        LocalDateTime parsedTime;
        // Any parse failure, such as a value missing its seconds field, becomes a UnifiedException
        // with a format-error message instead of surfacing the raw parsing exception.
        try {
            parsedTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            throw new UnifiedException("时间格式不正确");
        }
        return Result.success(waterLevelDataService.newestBeforeTime(code, parsedTime));
    }

    @PostMapping("listLineChart")
    @Override
    @ApiOperation(value = "水位监测站历史数据（支持多个水位监测站、动态返回时间格式（时、天、每三天））")
    public Result<List<WaterLevelLineChartResDTO>> listLineChart(@RequestBody WaterLevelLineChart reqDTO) {
        // The incoming request holds its times as strings, while the service takes
        // WaterLevelLineChartReqDTO. A new DTO is therefore filled with the parsed times, and the
        // station ids and time type are copied over unchanged.
        WaterLevelLineChartReqDTO waterLevelLineChartReqDTO = new WaterLevelLineChartReqDTO();
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Unlike newestBeforeTime, this method does not catch parse failures, so a malformed start
        // or end time propagates DateTimeParseException to the caller.
        waterLevelLineChartReqDTO.setStartTime(LocalDateTime.parse(reqDTO.getStartTime(), dateTimeFormatter));
        waterLevelLineChartReqDTO.setEndTime(LocalDateTime.parse(reqDTO.getEndTime(), dateTimeFormatter));
        waterLevelLineChartReqDTO.setWaterLevelIds(reqDTO.getWaterLevelIds());
        waterLevelLineChartReqDTO.setTimeType(reqDTO.getTimeType());
        List<WaterLevelLineChartResDTO> waterLevelLineChartResDTOS = hydrologyStationService.listLineChart(waterLevelLineChartReqDTO);
        return Result.success(waterLevelLineChartResDTOS);
    }
}
