/*
 * Answers for DataStoreApi when a call to the datastore service fails, so callers get a Result
 * object rather than an exception. Every method returns the same inherited callbackResult field
 * and ignores its arguments, so a caller cannot tell which station, imei or time window failed.
 * One field serves single-object results and lists of many element types alike, so its contents
 * carry nothing specific to any one call.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.DataStoreApi;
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

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * A Spring bean, so that the fallback declared on DataStoreApi can be injected.
 */
@Component
public class DataStoreApiFallCallback extends AbstractClientCallback implements DataStoreApi {

	@Override
	public Result<RainFallData> rainFallRealData(@RequestParam("code") String code) {
		return callbackResult;
	}

	@Override
	public Result<List<RainFallData>> realDataByTime(@RequestParam("code") String code,
													 @RequestParam("sTime") String sTime,
													 @RequestParam("eTime") String eTime) {
		return callbackResult;
	}

	@Override
	public Result<WaterLevelData> waterLevelDataRealData(@RequestParam("code") String code) {
		return callbackResult;
	}

	@Override
	public Result<WaterQualityData> waterQualityRealData(@RequestParam("code") String code) {
		return callbackResult;
	}

	@Override
	public Result<ManHoleData> manHoleRealData(@RequestParam("imei") String imei) {
		return callbackResult;
	}

	@Override
	public Result<FluxData> fluxDataRealData(@RequestParam("code") String code) {
		return callbackResult;
	}

	@Override
	public Result<List<WaterLevelData>> waterLevelHisViewByTime(@RequestParam("code") String code,
																@RequestParam("sTime") String sTime,
																@RequestParam("eTime") String eTime) {
		return callbackResult;
	}

	@Override
	public Result<List<ManHoleData>> manHoleHisViewByTime(@RequestParam("imei") String imei,
														  @RequestParam("sTime") String sTime,
														  @RequestParam("eTime") String eTime) {
		return callbackResult;
	}

	/**
	 * This method and the defense-time methods below leave out the parameter annotations, and they
	 * behave the same as the annotated overrides.
	 */
	@Override
	public Result<List<GatePumpRealDataDTO>> realData(String code) {
		return callbackResult;
	}

	/**
	 * Returns the same callbackResult even though this history is typed with FluxDataResponseDTO
	 * rather than FluxData.
	 */
	@Override
	public Result<List<FluxDataResponseDTO>> fluxHisViewByTime(@RequestParam("code") String code,
                                         @RequestParam("sTime") String sTime,
                                         @RequestParam("eTime") String eTime) {
		return callbackResult;
	}

	@Override
	public Result<List<RainFallData>> hisViewByDefenseTimeRain(String sTime, String eTime) {
		return callbackResult;
	}

	@Override
	public Result<List<WaterLevelData>> hisViewByDefenseTimeWater(String sTime, String eTime) {
		return callbackResult;
	}

	@Override
	public Result<List<FluxData>> hisViewByDefenseTimeFlux(String sTime, String eTime) {
		return callbackResult;
	}

	@Override
	public Result<List<WaterQualityData>> hisViewByDefenseTimeQuality(String sTime, String eTime) {
		return callbackResult;
	}

	@Override
	public Result<List<ManHoleData>> hisViewByDefenseTimeMan(String sTime, String eTime) {
		return callbackResult;
	}

	/**
	 * Takes no arguments but falls back in the same way.
	 */
	@Override
	public Result<List<PullOrg>> listObjectsOrg() {
		return callbackResult;
	}
}
