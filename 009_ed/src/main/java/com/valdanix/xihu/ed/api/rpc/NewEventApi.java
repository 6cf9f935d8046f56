/*
 * Declarative HTTP client that fetches new events from the service named ed, either as details
 * within a time range or as list entries filtered by state.
 */
package com.valdanix.xihu.ed.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.NewEventDetailDTO;
import com.valdanix.xihu.ed.api.dto.response.NewEventListDTO;
import com.valdanix.xihu.ed.api.rpc.callback.NewEventCallBack;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * When fallbacks are enabled, a failed call is answered by NewEventCallBack instead of throwing.
 */
@FeignClient(name = "ed", fallback = NewEventCallBack.class)
public interface NewEventApi {

    /**
     * All three filters are optional; the times travel as plain strings, not parsed dates.
     */
    @GetMapping("feign/newEvent/listByTime")
    Result<List<NewEventDetailDTO>> listByTime(@RequestParam(value = "startTime", required = false) String startTime,
                                               @RequestParam(value = "endTime", required = false) String endTime,
                                               @RequestParam(value = "entityTypeId", required = false) Long entityTypeId);

    /**
     * Both filters are optional, and the result holds list-view entries rather than the detail
     * DTOs that listByTime returns.
     */
    @GetMapping("feign/newEvent/list")
    Result<List<NewEventListDTO>> list(@RequestParam(value = "stateStr", required = false) Integer[] stateStr,
                                       @RequestParam(value = "entityTypeId", required = false) Long entityTypeId);
}
