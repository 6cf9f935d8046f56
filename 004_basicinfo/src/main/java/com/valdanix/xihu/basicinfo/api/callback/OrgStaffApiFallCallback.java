/*
 * Fallback for the staff client. Every staff lookup, whether by ids, contact phone, department,
 * organization, third-party account or name, returns the inherited callbackResult when the remote
 * call fails. Single-record and list lookups get the same object, so its payload is specific to
 * neither.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.OrgStaffApi;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class OrgStaffApiFallCallback extends AbstractClientCallback implements OrgStaffApi {

	@Override
	public Result<List<OrgStaffDTO>> listByIds(@RequestParam(value = "staffIds") Long[] staffIds) {
		return callbackResult;
	}


	@Override
	public Result<OrgStaffDetail> getByContractPhone(@RequestParam String contractPhone) {
		return callbackResult;
	}

	@Override
	public Result<List<OrgStaffDTO>> listByDepId(@RequestParam(value = "depId") Long depId) {
		return callbackResult;
	}

	@Override
	public Result<List<OrgStaffDTO>> listByOrgId(Long orgId) {
		return callbackResult;
	}

	@Override
	public Result<OrgStaffDetail> getByThirdId(String account) {
		return callbackResult;
	}

	@Override
	public Result<List<OrgStaffDTO>> listAll(String name, String contractPhone) {
		return callbackResult;
	}

}
