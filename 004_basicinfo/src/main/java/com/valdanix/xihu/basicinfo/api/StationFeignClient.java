/*
 * Declares a Feign client for station data in the basicinfo service: the detail of one station by
 * id, a flat list of all stations, and the same stations as a tree. When a call fails,
 * StationCallBack can answer in its place.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.StationCallBack;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDetailInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationTreeDTO;
import com.valdanix.xihu.common.api.Result;

import javax.validation.constraints.NotNull;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = StationCallBack.class)
public interface StationFeignClient {

    @GetMapping("feign/station/findOne")
    Result<StationDetailInfoDTO> findOne(@NotNull(message = "闸泵站唯一标识为空") @RequestParam Long id);

    // 查询所有闸泵站
    @GetMapping("feign/station/listAll")
    Result<List<StationDTO>> listAll();

    // 查询所有闸泵站树
    @GetMapping("feign/station/listStationTree")
    Result<List<StationTreeDTO>> listStationTree();
}
