/*
 * Declares a Feign client for the basicinfo service's monitoring station endpoints. It fetches one
 * station or a batch of stations by id, lists the stations, and changes a station's warning state.
 * Every call is a GET, including updateWarnState, which changes state on the server, so it must
 * not be treated as a read with no side effects.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.HydrologyStationApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * When fallback support is enabled, HydrologyStationApiFallCallback answers failed calls.
 */
@FeignClient(name = "basicinfo", fallback = HydrologyStationApiFallCallback.class)
public interface HydrologyStationApi {

	//监测站点基本信息
	@GetMapping(value = "feign/hydrologyStation/selectById")
	Result<HydrologyStationDTO> selectById(@RequestParam("id") Long id);

	//根据ids批量获取监测站点基本信息
	@GetMapping("feign/hydrologyStation/selectByIds")
	Result<List<HydrologyStationDTO>> selectByIds(@RequestParam("ids") Long[] ids);

	//获取监听点 积水和水位的
	@GetMapping("feign/hydrologyStation/findList")
	Result<List<HydrologyStationDTO>> findList();

	//预警时更改预警状态
	@GetMapping("feign/hydrologyStation/updateWarnState")
	Result<Boolean> updateWarnState(@RequestParam("id") Long id);
}
