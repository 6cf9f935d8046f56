/*
 * Declares a second Feign client for the same basicinfo service, under /feign/org. It covers
 * organisation paging, lookup of one organisation, lookup by type, creation and update. Failed
 * calls can fall back to OrgFallCallback, whose methods return one shared result.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.OrgFallCallback;
import com.valdanix.xihu.basicinfo.dto.request.OrgPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgPage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = OrgFallCallback.class)
public interface OrgFeignClient {

    @GetMapping("/feign/org/list")
    Result<List<OrgPage>> list(@SpringQueryMap OrgPageRequest OrgPageRequest);

    @GetMapping("/feign/org/findOneByOrgId")
    Result<OrgDTO> findOneByOrgId(@RequestParam Long orgId);

    @GetMapping("/feign/org/listByType")
    Result<List<OrgDTO>> listByType(@RequestParam("type") Integer type);

    /**
     * add and update send the same OrgSaveRequest as the request body and differ only in using
     * POST versus PUT.
     */
    @PostMapping("/feign/org/add")
    Result<OrgDTO>  add(@RequestBody OrgSaveRequest OrgSaveRequest);
    
    @PutMapping("/feign/org/update")
    Result<OrgDTO>  update(@RequestBody OrgSaveRequest OrgSaveRequest);

}
