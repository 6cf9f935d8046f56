/*
 * Exposes GET endpoints under feign/orgStaff for looking up staff, each a thin pass-through to
 * OrgStaffService. The id, department and organisation lookups return lists of OrgStaffDTO. The
 * phone and third-party-id lookups return a single OrgStaffDetail. The department and organisation
 * queries are both built as an OrgStaffListRequest and sent to the same service list method.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.OrgStaffApi;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.service.OrgStaffService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/orgStaff")
@Api(tags = "组织单位人员-内部")
@Slf4j
public class OrgStaffApiImpl implements OrgStaffApi {
    
    @Resource
    private OrgStaffService orgStaffService;

    /**
     * A null or empty array skips the service call and returns an empty list. Otherwise the
     * service's DTOs are copied into a new list.
     */
    @GetMapping("listByIds")
    public Result<List<OrgStaffDTO>> listByIds(@RequestParam("staffIds") Long[] staffIds){
        List<OrgStaffDTO> orgStaffDTOS = new ArrayList<>();
        if (staffIds != null && staffIds.length > 0) {
            orgStaffDTOS.addAll(orgStaffService.listByIds(staffIds));
        }
        return Result.success(orgStaffDTOS);
    }

    /**
     * The parameter name is taken from the Java parameter, so callers must send contractPhone. The
     * service result is passed through as returned, even when it is null.
     */
    @GetMapping("getByContractPhone")
    public Result<OrgStaffDetail> getByContractPhone(@RequestParam String contractPhone) {
        return Result.success(orgStaffService.detailByContractPhone(contractPhone));
    }

    /**
     * Like getByContractPhone, the thirdId parameter is required and the service result is
     * returned as is.
     */
    @GetMapping("getByThirdId")
    public Result<OrgStaffDetail> getByThirdId(@RequestParam String thirdId) {
        return Result.success(orgStaffService.getByThirdId(thirdId));
    }

    @GetMapping("listByDepId")
    public Result<List<OrgStaffDTO>> listByDepId(@RequestParam("depId") Long depId){
        // Only this request sets isAll to true. listByOrgId leaves the flag at its default, so the
        // two calls to list differ in that flag as well as in the filter field.
        OrgStaffListRequest request = new OrgStaffListRequest();
        request.setDepId(depId);
        request.setIsAll(true);
        List<OrgStaffDTO> orgStaffDTOS = orgStaffService.list(request);
        return Result.success(orgStaffDTOS);
    }

    @GetMapping("listByOrgId")
    public Result<List<OrgStaffDTO>> listByOrgId(@RequestParam Long orgId){
        OrgStaffListRequest request = new OrgStaffListRequest();
        request.setOrgId(orgId);
        List<OrgStaffDTO> orgStaffDTOS = orgStaffService.list(request);
        return Result.success(orgStaffDTOS);
    }

    /**
     * Both filters are optional and reach the service as null when absent.
     */
    @GetMapping("listAll")
    public Result<List<OrgStaffDTO>> listAll(@RequestParam(value = "name", required = false) String name,
                                             @RequestParam(value = "contractPhone", required = false) String contractPhone){
        return Result.success(orgStaffService.listAll(name, contractPhone));
    }
}
