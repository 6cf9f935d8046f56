/*
 * Answers for ManHoleApi when a call to the basicinfo service fails. Each override returns the
 * inherited callbackResult unchanged, whatever id, imei or time window was passed. As a result, a
 * failed lookup and a failed warning-state update look alike to the caller.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.ManHoleApi;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDayDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleWarningDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * A Spring component, so that it can serve as the fallback bean declared on ManHoleApi.
 */
@Component
public class ManHoleApiCallback extends AbstractClientCallback implements ManHoleApi {

	@Override
	public Result<ManHoleDTO> selectById(@RequestParam(value = "id") Long id) {
		return callbackResult;
	}

	@Override
	public Result<List<ManHoleDTO>> selectListByTime(@RequestParam("sTime") String sTime,
													 @RequestParam("eTime") String eTime) {
		return callbackResult;
	}

	@Override
	public Result<List<ManHoleDTO>>selectManHoles() {
		return callbackResult;
	}

	@Override
	public Result<List<ManHoleWarningDTO>> selectManHolesWarn() {
		return callbackResult;
	}

	@Override
	public Result<List<ManHoleDayDTO>> selectManHoleDay(@RequestParam("sTime") String sTime, @RequestParam("eTime")String eTime) {
		return callbackResult;
	}

	@Override
	public Result<ManHoleDataDTO> selectManHoleUpToDate(@RequestParam("imei") String imei) {
		return callbackResult;
	}

	@Override
	public Result<List<ManHoleDataDTO>> selectManHoleSecond() {
		return callbackResult;
	}

	@Override
	public Result<ManHoleDataDTO> selectManHoleUpToDateByTime(@RequestParam("imei") String imei, @RequestParam("time") String time) {
		return callbackResult;
	}
	
	/**
	 * No warning state is changed here; the caller receives callbackResult, not a Boolean worked
	 * out from the request.
	 */
	@Override
	public Result<Boolean> updateWarnState(@RequestParam("id")Long id) {
		return callbackResult;
	}

}
