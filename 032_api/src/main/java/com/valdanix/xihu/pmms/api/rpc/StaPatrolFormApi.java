package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.StaPatrolFormDTO;
import com.valdanix.xihu.pmms.api.rpc.callback.StaPatrolFormCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 巡逻月报表
 **/
@FeignClient(name = "pmms", fallback = StaPatrolFormCallback.class)
public interface StaPatrolFormApi {

    /**
     *巡逻月报表
     * @return
     */
    @GetMapping(value = "/feign/staPatrolForm/listAll")
    Result<List<StaPatrolFormDTO>> listAll(@RequestParam("time") String time);
}
