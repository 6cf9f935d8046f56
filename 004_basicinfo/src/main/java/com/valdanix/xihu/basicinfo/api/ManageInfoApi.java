/*
 * Declares an OpenFeign client that looks up one management-info record in the basicinfo service
 * for an entity, identified by its business type and id, with ManageInfoFallback as the declared
 * fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.ManageInfoFallback;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.common.api.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = ManageInfoFallback.class)
public interface ManageInfoApi {

    /**
     * Both arguments travel as query parameters, and the result holds a single ManageInfoDTO
     * rather than a list.
     */
    @GetMapping(value = "feign/manageInfo/getByEntityIdAndEntityType")
    Result<ManageInfoDTO> getByEntityIdAndEntityType(@RequestParam BusinessTypeEnum businessEnum, @RequestParam Long entityId);

}
