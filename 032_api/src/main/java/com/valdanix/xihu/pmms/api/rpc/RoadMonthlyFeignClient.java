/*
 * Feign client that fetches monthly mechanical sweeping statistics from the pmms service with no
 * parameters; RoadMonthlyCallBack supplies the result when the call fails.
 */
package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.RoadCuringMonthlyDTO;
import com.valdanix.xihu.pmms.api.rpc.callback.RoadMonthlyCallBack;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * @description: 机扫统计
 */
@FeignClient(name = "pmms", fallback = RoadMonthlyCallBack.class)
public interface RoadMonthlyFeignClient {

    /**
     * Returns every monthly record the endpoint provides, as a list.
     */
    @GetMapping(value = "/feign/road/findMonthlyList")
    Result<List<RoadCuringMonthlyDTO>> findMonthlyList();

}
