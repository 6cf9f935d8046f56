/*
 * Fetches department records from the basicinfo service, either for a set of department ids or for
 * all departments of one organization. When a call fails, it falls back to OrgDepApiFallCallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.OrgDepApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The array and the organization id are sent as query parameters named depIds and orgId.
 */
@FeignClient(name = "basicinfo", fallback = OrgDepApiFallCallback.class)
public interface OrgDepApi {

	/**
	 * 根据部门id， 获取部门信息
	 */
	@GetMapping("feign/orgDep/listByIds")
	Result<List<OrgDepDTO>> listByIds(@RequestParam(value = "depIds") Long[] depIds);

	/**
	 * 根据机构id， 获取机构下部门信息
	 */
	@GetMapping("feign/orgDep/listByOrgId")
	Result<List<OrgDepDTO>> listByOrgId(@RequestParam(value = "orgId") Long orgId);

}
