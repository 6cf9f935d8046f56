/*
 * Feign client for the xihu-datastore service: each method issues a GET to one datastore path and
 * returns the response body wrapped in Result. When a call fails, Spring Cloud OpenFeign routes it
 * to DataStoreCityCallback, which implements this same interface. Any method added here must also
 * be implemented there, or the callback no longer compiles.
 */
package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.dts.common.dto.CaseNoticesDataResDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.rpc.CrimialType;
import com.valdanix.xihu.pmms.api.dto.rpc.CuringReportTarget;
import com.valdanix.xihu.pmms.api.dto.rpc.ProblemSource;
import com.valdanix.xihu.pmms.api.dto.rpc.PullArea;
import com.valdanix.xihu.pmms.api.dto.rpc.PullInspectionTarget;
import com.valdanix.xihu.pmms.api.dto.rpc.PullOrg;
import com.valdanix.xihu.pmms.api.dto.rpc.WaterLevelData;
import com.valdanix.xihu.pmms.api.rpc.callback.DataStoreCityCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 数据仓库
 */
@FeignClient(name = "xihu-datastore", fallback = DataStoreCityCallback.class)
public interface DataStoreCityApi {

	/**
	 * Takes no arguments and returns the whole list; any filtering is left to the caller.
	 */
	@GetMapping("crimialType/crimialTypeList")
	Result<List<CrimialType>> crimialTypeList();
	
	@GetMapping("problemSource/problemSourceList")
	Result<List<ProblemSource>> problemSourceList();

	@GetMapping("pullArea/pullAreaList")
	Result<List<PullArea>> pullAreaList();

	@GetMapping("pullOrg/listObjects")
	Result<List<PullOrg>> listObjectsOrg();

	@GetMapping("pullInspectionTarget/listObjects")
	Result<List<PullInspectionTarget>> listObjectsInspection();

	@GetMapping("curingReportTarget/listObjects")
	Result<List<CuringReportTarget>> listObjectsCuringReport();

	/**
	 * Sends code as the query parameter code and returns a single reading rather than a list.
	 */
	@GetMapping("waterLevelData/realData")
	Result<WaterLevelData> waterLevelDataRealData(@RequestParam("code") String code);
	
	/**
	 * The Java parameter objectId is sent under the query name entityId, and type under
	 * entityType; the server matches the annotation names, not the Java names.
	 */
	@GetMapping("caseNoticesData/count")
	Result<Long> countCaseNotice(@RequestParam("entityId") Long objectId,
                                 @RequestParam("entityType") Integer type,
                                 @RequestParam("state") Integer state);

	/**
	 * Takes the same three query filters as countCaseNotice but returns the matching notices
	 * instead of their count.
	 */
	@GetMapping("caseNoticesData/list")
  Result<List<CaseNoticesDataResDTO>> listCaseNotice(@RequestParam("entityId") Long entityId,
                                                     @RequestParam("entityType") Integer entityType,
                                                     @RequestParam("state") Integer state);
}
