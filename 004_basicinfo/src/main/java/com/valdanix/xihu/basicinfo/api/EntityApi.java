/*
 * Declares a Feign client for the basicinfo service that looks up entity records in one of three
 * ways: by a batch of ids posted as a request body, by entity type id, or by entity type code.
 * Each way returns a list of EntityInfoDTO.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.EntityCallback;
import com.valdanix.xihu.basicinfo.dto.request.BatchListRequest;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * When fallback support is enabled, EntityCallback answers failed calls.
 */
@FeignClient(name = "basicinfo", fallback = EntityCallback.class)
public interface EntityApi {

	//根据ids获取实体数据
	@PostMapping(value = "feign/entity/getByIds")
	Result<List<EntityInfoDTO>> getByIds(@RequestBody BatchListRequest request);

	/**
	 * Sends the entity type's id, not its code, as entityTypeId.
	 */
	@GetMapping(value = "feign/entity/getByEntityTypeId")
	Result<List<EntityInfoDTO>> getByEntityTypeId(@RequestParam("entityTypeId") Long entityTypeId);

	/**
	 * Counterpart of getByEntityTypeId that filters by the type's code string, sent as the
	 * entityTypeCode query parameter.
	 */
	@GetMapping(value = "feign/entity/getByEntityTypeCode")
	Result<List<EntityInfoDTO>> getByEntityTypeCode(@RequestParam("entityTypeCode") String entityTypeCode);
}
