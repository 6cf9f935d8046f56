/*
 * Fallback for the organization client, covering lookups by ids, by name, by third-party unit
 * guid, and the full listings. It is injected in place of failed calls, so callers of these
 * lookups receive a Result object instead of an exception.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.OrgApi;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Fallback bean for OrgApi. Every method returns the same inherited callbackResult and ignores the
 * arguments passed in.
 */
@Component
public class OrgApiFallCallback extends AbstractClientCallback implements OrgApi {

	/**
	 * The orgIds annotation on this override has no effect; only the interface's annotations shape
	 * requests.
	 */
	@Override
	public Result<List<OrgDTO>> listByIds(@RequestParam(value = "orgIds") Long[] orgIds) {
		return callbackResult;
	}

	@Override
	public Result<List<OrgDTO>> listByNames() {
		return callbackResult;
	}

	@Override
	public Result<List<OrgDTO>> listAll(String name) {
		return callbackResult;
	}

	@Override
	public Result<OrgDTO> getByThirdId(String unitGuid) {
		return callbackResult;
	}

	@Override
	public Result<List<OrgDTO>> listOrg() {
		return callbackResult;
	}

}
