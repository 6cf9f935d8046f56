/*
 * Feign client that asks the pmms service for the daily patrol plans of a month selected by a
 * date, falling back to PatPlanCallBack when the call fails.
 */
package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.PatPlanDTO;
import com.valdanix.xihu.pmms.api.rpc.callback.PatPlanCallBack;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 日巡查计划
 */
@FeignClient(name = "pmms", fallback = PatPlanCallBack.class)
public interface PatPlanFeignClient {

    /**
     * A single query parameter carries the date, and the response is the list of plan DTOs for it.
     */
    @GetMapping(value = "/feign/patPlan/listByMonth")
    Result<List<PatPlanDTO>> listByMonth(@RequestParam LocalDate time);

}
