/*
 * Declares a Feign client for the basicinfo service that returns monitoring station details as a
 * list of export DTOs, filtered by an optional id, an optional code and a required device type.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.HydrologyStationFeignCallBack;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationExportDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The annotations give no names, so the query names id, code and type are taken from the Java
 * parameter names.
 */
@FeignClient(name = "basicinfo",fallback = HydrologyStationFeignCallBack.class)
public interface HydrologyStationFeignClient {
	/**
	 * 监测站点详情
	 * @param id 非必须
	 * @param code 非必须
	 * @param type 必传，设备类型编码 rainPointGaugeEquipment，雨量计rainGaugeEquipment
	 *               waterPointGaugeEquipment，水位计waterGaugeEquipment
	 *               flowmeterEquipment，流量计
	 */
	@GetMapping("/feign/hydrologyStation/detail")
	Result<List<HydrologyStationExportDTO>> detail(@RequestParam Long id, @RequestParam String code, @RequestParam Integer type);
}
