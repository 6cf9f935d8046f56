/*
 * Declares a Feign client for staff lookups in the basicinfo service: by id list, department,
 * phone, third id, organisation, or optional name and phone filters. Every method is a GET under
 * feign/orgStaff that returns a Result, and OrgStaffApiFallCallback can stand in when a call
 * fails.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.OrgStaffApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = OrgStaffApiFallCallback.class)
public interface OrgStaffApi {

    /**
     * The staffIds array goes out as one query parameter. Single-person lookups use
     * getByContractPhone or getByThirdId, which return OrgStaffDetail rather than OrgStaffDTO.
     */
    @GetMapping("feign/orgStaff/listByIds")
    public Result<List<OrgStaffDTO>> listByIds(@RequestParam("staffIds") Long[] staffIds);

    @GetMapping("feign/orgStaff/listByDepId")
    public Result<List<OrgStaffDTO>> listByDepId(@RequestParam("depId") Long depId);

    @GetMapping("feign/orgStaff/getByContractPhone")
    Result<OrgStaffDetail> getByContractPhone(@RequestParam String mobilePhone);

    @GetMapping("feign/orgStaff/getByThirdId")
    Result<OrgStaffDetail> getByThirdId(@RequestParam String account);

    @GetMapping("feign/orgStaff/listByOrgId")
    Result<List<OrgStaffDTO>> listByOrgId(@RequestParam Long orgId);

    /**
     * 查询所有人员<br>
     * name 不为空时，模糊查询名字<br>
     * contractPhone 不为空时，查询手机号码
     */
    @GetMapping("feign/orgStaff/listAll")
    Result<List<OrgStaffDTO>> listAll(@RequestParam(value = "name", required = false) String name, @RequestParam(value = "contractPhone", required = false) String contractPhone);
}
