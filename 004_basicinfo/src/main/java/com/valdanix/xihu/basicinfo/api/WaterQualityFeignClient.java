/*
 * Reads water-quality station records from the basicinfo service, either one station by objectid
 * or all stations at once, and updates a station's warning state. Unlike the sibling clients, its
 * paths begin with a slash. WaterQualityCallBack answers when a call fails.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.WaterQualityCallBack;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 水质监测点 开放feign
 */
@FeignClient(name = "basicinfo", fallback = WaterQualityCallBack.class)
public interface WaterQualityFeignClient {

    /**
     * 根据objectid查询水质监测点详情
     *
     * @param objectid 数据源ID
     * @return 数据
     */
    @GetMapping("/feign/waterQualityStation/detail")
    Result<WaterQualityStationDTO> detail(@RequestParam("objectid") Long objectid);

    /**
     * 查询水质监测点
     *
     * @return 数据
     */
    @GetMapping("/feign/waterQualityStation/findList")
    Result<List<WaterQualityStationDTO>> findList();

    /**
     * Mapped as a GET although the path names a state update; objectid is the only value sent.
     */
    @GetMapping("/feign/waterQualityStation/updateWarnState")
    Result<Boolean> updateWarnState(@RequestParam("objectid") Long objectid);
}
