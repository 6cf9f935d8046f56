/*
 * Reads monitoring data (rainfall, water level, water quality, flux, manhole and gate-pump
 * readings) from the xihu-datastore service, not from basicinfo. The calls come in three kinds.
 * One returns the latest reading for a single station code or manhole imei. One returns the
 * history of a single station between sTime and eTime. One returns the history of all stations
 * across a defense period given by sTime and eTime. Every argument is sent unchanged as a query
 * parameter, so callers must format times the way the datastore expects. Failed calls fall back to
 * DataStoreApiFallCallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.DataStoreApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.GatePumpRealDataDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.FluxData;
import com.valdanix.xihu.basicinfo.dto.rpc.FluxDataResponseDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData;
import com.valdanix.xihu.basicinfo.dto.rpc.PullOrg;
import com.valdanix.xihu.basicinfo.dto.rpc.RainFallData;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterLevelData;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 监测数据存储服务 API
 *
 */
@FeignClient(name = "xihu-datastore", fallback = DataStoreApiFallCallback.class)
public interface DataStoreApi {

	/**
	 * Returns the latest rainfall reading for the station identified by code, as a single object
	 * rather than a list.
	 */
	@GetMapping("rainFallData/realData")
	Result<RainFallData> rainFallRealData(@RequestParam("code") String code);

	/**
	 * Returns the rainfall series for one station between sTime and eTime. Unlike the other
	 * single-station histories, its path ends in realDataByTime rather than hisViewByTime.
	 */
	@GetMapping("rainFallData/realDataByTime")
	Result<List<RainFallData>> realDataByTime(@RequestParam("code") String code,
											  @RequestParam("sTime") String sTime,
											  @RequestParam("eTime") String eTime);

	@GetMapping("waterLevelData/realData")
	Result<WaterLevelData> waterLevelDataRealData(@RequestParam("code") String code);

	@GetMapping("waterQualityData/realData")
	Result<WaterQualityData> waterQualityRealData(@RequestParam("code") String code);

	@GetMapping("fluxData/realData")
	Result<FluxData> fluxDataRealData(@RequestParam("code") String code);


	/**
	 * The single-station flux history decodes to FluxDataResponseDTO, while the defense-period
	 * flux call below decodes to FluxData, so the two results are not interchangeable.
	 */
	@GetMapping("fluxData/hisViewByTime")
	Result<List<FluxDataResponseDTO>> fluxHisViewByTime(@RequestParam("code") String code,
									  @RequestParam("sTime") String sTime,
									  @RequestParam("eTime") String eTime);

	/**
	 * The manhole calls are keyed by the device imei instead of a station code.
	 */
	@GetMapping("manHoleData/realData")
	Result<ManHoleData> manHoleRealData(@RequestParam("imei") String imei);

	@GetMapping("waterLevelData/hisViewByTime")
	Result<List<WaterLevelData>> waterLevelHisViewByTime(@RequestParam("code") String code,
											  @RequestParam("sTime") String sTime,
											  @RequestParam("eTime") String eTime);

	@GetMapping("manHoleData/hisViewByTime")
	Result<List<ManHoleData>> manHoleHisViewByTime(@RequestParam("imei") String imei,
											 @RequestParam("sTime") String sTime,
											 @RequestParam("eTime") String eTime);

	/**
	 * Returns a list even for one code, unlike the other realData calls, which return a single
	 * reading.
	 */
	@GetMapping("gatePumpStationData/realData")
	Result<List<GatePumpRealDataDTO>> realData(@RequestParam("code") String code);

	/**
	 * 防汛时段内全部站点的历史数据，sTime、eTime 原样作为查询参数发送
	 */
	@GetMapping("rainFallData/hisViewByDefenseTime")
	Result<List<RainFallData>> hisViewByDefenseTimeRain(@RequestParam("sTime") String sTime,
														@RequestParam("eTime") String eTime);

	@GetMapping("waterLevelData/hisViewByDefenseTime")
	Result<List<WaterLevelData>> hisViewByDefenseTimeWater(@RequestParam("sTime") String sTime,
														   @RequestParam("eTime") String eTime);

	@GetMapping("fluxData/hisViewByDefenseTime")
	Result<List<FluxData>> hisViewByDefenseTimeFlux(@RequestParam("sTime") String sTime,
													@RequestParam("eTime") String eTime);

	@GetMapping("waterQualityData/hisViewByDefenseTime")
	Result<List<WaterQualityData>> hisViewByDefenseTimeQuality(@RequestParam("sTime") String sTime,
															   @RequestParam("eTime") String eTime);

	@GetMapping("manHoleData/hisViewByDefenseTime")
	Result<List<ManHoleData>> hisViewByDefenseTimeMan(@RequestParam("sTime") String sTime,
													  @RequestParam("eTime") String eTime);

	/**
	 * Takes no parameters and lists PullOrg records from the datastore.
	 */
	@GetMapping("pullOrg/listObjects")
	Result<List<PullOrg>> listObjectsOrg();
}
