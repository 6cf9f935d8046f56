/*
 * Declares a Feign HTTP client for the basicinfo service that fetches a single entity type, either
 * by numeric id or by code, with each reply wrapped in a Result.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.EntityTypeCallback;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityTypeDTO;
import com.valdanix.xihu.common.api.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * If a call fails, the EntityTypeCallback bean answers instead of the remote service.
 */
@FeignClient(name = "basicinfo", fallback = EntityTypeCallback.class)
public interface EntityTypeApi {

    @GetMapping(value = "feign/entityType/getById")
    Result<EntityTypeDTO> getById(@RequestParam("id") Long id);

    @GetMapping(value = "feign/entityType/getByCode")
    Result<EntityTypeDTO> getByCode(@RequestParam("code") String code);
}
