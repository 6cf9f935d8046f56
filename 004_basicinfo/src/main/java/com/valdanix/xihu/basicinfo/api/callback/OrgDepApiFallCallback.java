/*
 * Returns the inherited callbackResult for both OrgDepApi lookups when a call to basicinfo fails,
 * ignoring the department ids or organization id passed.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.OrgDepApi;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class OrgDepApiFallCallback extends AbstractClientCallback implements OrgDepApi {

	/**
	 * An empty or null depIds array makes no difference here; the result is the same object.
	 */
	@Override
	public Result<List<OrgDepDTO>> listByIds(@RequestParam(value = "depIds") Long[] depIds) {
		return callbackResult;
	}

	@Override
	public Result<List<OrgDepDTO>> listByOrgId(@RequestParam(value = "orgId") Long orgId) {
		return callbackResult;
	}

}
