package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.rpc.callback.SpecialCuringReportFailCallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 专项管养报告Feign接口
 **/
@FeignClient(name = "pmms", fallback = SpecialCuringReportFailCallback.class)
public interface SpecialCuringReportApi {

    /**
     * 根据时间和河id统计专项管养报告数量
     *
     * @param riverId      河id
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @return
     */
    @GetMapping("feign/specialCuringReport/countByTimeAndRiverId")
    Result<Long> countByTimeAndRiverId(@RequestParam("startTime") String startTime,
                                       @RequestParam("endTime") String endTime,
                                       @RequestParam("riverId") Long riverId);

}
