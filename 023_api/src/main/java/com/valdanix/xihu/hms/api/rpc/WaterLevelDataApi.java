/*
 * Declares the Feign client for water level data in the hms service: two GET lookups of a
 * station's latest reading, one limited to readings before a given time, and a POST that returns
 * line chart series. Every method returns a Result, and WaterLevelDataApiCallback answers all
 * three with the same fail Result when a call fails.
 */
package com.valdanix.xihu.hms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChart;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.api.rpc.callback.WaterLevelDataApiCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Only listLineChart uses POST, because its criteria object travels as the request body; the other
 * two send strings as query parameters.
 */
@FeignClient(name = "hms", fallback = WaterLevelDataApiCallback.class)
public interface WaterLevelDataApi {


    /**
     * 获取监测站的最新数据
     *
     * @param stationCode 监测站编码
     */
    @GetMapping(value = "/feign/waterLevelData/newest")
    Result<WaterLevelDataDTO> newest(@RequestParam String stationCode);

    /**
     * 获取监测站（指定时间前）的最新数据
     *
     * @param stationCode 监测站编码
     * @param beforeTime  时间
     */
    @GetMapping(value = "/feign/waterLevelData/newestBeforeTime")
    Result<WaterLevelDataDTO> newestBeforeTime(@RequestParam String stationCode, @RequestParam String beforeTime);

    /**
     * 获取水位折线图数据
     *
     * @param reqDTO 查询条件
     * @return List<WaterLevelLineChartResDTO> 水位线折线图
     */
    @PostMapping(value = "/feign/waterLevelData/listLineChart")
    Result<List<WaterLevelLineChartResDTO>> listLineChart(@RequestBody WaterLevelLineChart reqDTO);

}
