/*
 * Reads manhole records, warnings, daily reports and device readings from the basicinfo service
 * under feign/manHole, and changes a manhole's warning state. Lookups are keyed in three ways: by
 * record id, by device imei, or by an sTime/eTime window passed through as strings. Failed calls
 * are answered by ManHoleApiCallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.ManHoleApiCallback;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDayDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleWarningDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Each method returns the remote Result as decoded. The imei-keyed calls return one
 * ManHoleDataDTO, while selectManHoleSecond returns a list and takes no key. updateWarnState is
 * mapped as a GET even though it changes a warning state on the server, and it sends only the id.
 */
@FeignClient(name = "basicinfo", fallback = ManHoleApiCallback.class)
public interface ManHoleApi {

	/**
	 * 根据id获取井
	 */
	@GetMapping("feign/manHole/selectById")
	Result<ManHoleDTO> selectById(@RequestParam("id") Long id);

	/**
	 * 指定时间段内，井所有告警
	 */
	@GetMapping("feign/manHole/selectListByTime")
	Result<List<ManHoleDTO>> selectListByTime(@RequestParam("sTime") String sTime,
												 @RequestParam("eTime") String eTime);

	/**
	 * 获取井
	 */
	@GetMapping("feign/manHole/selectManHoles")
	Result<List<ManHoleDTO>> selectManHoles();

	/**
	 * 获取井告警
	 */
	@GetMapping("feign/manHole/selectManHolesWarn")
	Result<List<ManHoleWarningDTO>> selectManHolesWarn();

	/**
	 * 获取指定时间段的井盖日报数据
	 */
	@GetMapping("feign/manHole/selectManHoleDay")
	Result<List<ManHoleDayDTO>> selectManHoleDay(@RequestParam("sTime") String sTime, @RequestParam("eTime") String eTime);

	/**
	 * 获取井盖最新数据
	 */
	@GetMapping("feign/manHole/selectManHoleUpToDate")
	Result<ManHoleDataDTO> selectManHoleUpToDate(@RequestParam("imei") String imei);

	/**
	 * 获取井盖多点数据
	 */
	@GetMapping("feign/manHole/selectManHoleSecond")
	Result<List<ManHoleDataDTO>> selectManHoleSecond();

	/**
	 * 根据时间获取井盖最新数据
	 */
	@GetMapping("feign/manHole/selectManHoleUpToDateByTime")
	Result<ManHoleDataDTO> selectManHoleUpToDateByTime(@RequestParam("imei") String imei, @RequestParam("time") String time);
	/**
	 * 根据id更新井告警状态
	 */
	@GetMapping("feign/manHole/updateWarnState")
	Result<Boolean> updateWarnState(@RequestParam("id")Long id);
}
