/*
 * Feign client that reads the full list of event small categories from the ed service; when the
 * call fails, EventSmallCategoryCallback supplies a failed Result.
 */
package com.valdanix.xihu.ed.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.EventSmallCategoryDTO;
import com.valdanix.xihu.ed.api.rpc.callback.EventSmallCategoryCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Targets the same service name, ed, as the other clients shown.
 */
@FeignClient(name = "ed", fallback = EventSmallCategoryCallback.class)
public interface EventSmallCategoryApi {

    /**
     * @return com.valdanix.xihu.common.api.Result<java.util.List < com.valdanix.xihu.ed.api.dto.response.EventSmallCategoryDTO>>
     * @description 查询 所有 事件小类
     */
    @GetMapping("feign/eventSmallCategory/list")
    Result<List<EventSmallCategoryDTO>> list();

}
