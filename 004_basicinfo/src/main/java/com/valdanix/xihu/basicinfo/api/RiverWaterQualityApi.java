package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverWaterQualityApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 河道水质站点APi
 */
@FeignClient(name = "basicinfo", fallback = RiverWaterQualityApiFallCallback.class)
public interface RiverWaterQualityApi {
	//查询所有河道及其监测站点
	@GetMapping("feign/riverWaterQuality/riverWaterQualityList")
	Result<Map<String,List<WaterQualityStationDTO>>> riverWaterQualityList();
}
