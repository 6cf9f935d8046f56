/*
 * Declares a Feign client for organisation lookups in the basicinfo service. Each method issues a
 * GET under feign/org and returns a Result wrapping one or more OrgDTO. When a remote call fails,
 * Feign can route it to OrgApiFallCallback instead.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.OrgApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = OrgApiFallCallback.class)
public interface OrgApi {

    /**
     * The orgIds array is sent as a query parameter, so one request covers several organisations.
     */
    @GetMapping("feign/org/listByIds")
    public Result<List<OrgDTO>> listByIds(@RequestParam("orgIds") Long[] orgIds);

    @GetMapping("feign/org/listByNames")
    public Result<List<OrgDTO>> listByNames();

    /**
     * 若name为null，则返回所有,<br>
     * 否则返回模糊查询
     */
    @GetMapping("feign/org/listAll")
    Result<List<OrgDTO>> listAll(@RequestParam(value = "name", required = false) String name);

    /**
     * The Java argument is unitGuid, but it is sent as the optional thirdId query parameter.
     */
    @GetMapping("feign/org/getByThirdId")
    Result<OrgDTO> getByThirdId(@RequestParam(value = "thirdId", required = false) String unitGuid);

    @GetMapping("feign/org/listOrg")
    Result<List<OrgDTO>> listOrg();
    
}
