/*
 * Declares a Feign client for staff listing, detail, creation and update in the basicinfo service,
 * under /feign/orgStaff. When a call fails, Feign can route it to OrgStaffFallCallback, whose
 * methods return one shared result instead of contacting the service.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.OrgStaffFallCallback;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = OrgStaffFallCallback.class)
public interface OrgStaffFeignClient {

    @GetMapping("/feign/orgStaff/list")
    Result<List<OrgStaffDTO>> list(@SpringQueryMap OrgStaffListRequest OrgStaffListRequest);

    @GetMapping("/feign/orgStaff/detail")
    Result<OrgStaffDetail>  detail(@RequestParam("id") Long id);

    /**
     * add and update share the same request body type and differ only in HTTP method.
     */
    @PostMapping("feign/orgStaff/add")
    Result<OrgStaffDTO>  add(@RequestBody OrgStaffSaveRequest OrgStaffSaveRequest);
    
    @PutMapping("feign/orgStaff/update")
    Result<OrgStaffDTO>  update(@RequestBody OrgStaffSaveRequest OrgStaffSaveRequest);

}
