package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.rpc.callback.SelfCaseRecordFailCallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 自巡案件Feign接口
 **/
@FeignClient(name = "pmms", fallback = SelfCaseRecordFailCallback.class)
public interface SelfCaseRecordApi {

    /**
     * 根据时间和实体ID统计自巡案件数量
     *
     * @param objectId   实体ID
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @return
     */
    @GetMapping("feign/selfCaseRecord/countByTimeAndEntityId")
    Result<Long> countByTimeAndEntityId(@RequestParam("startTime") String startTime,
                                        @RequestParam("endTime") String endTime,
                                        @RequestParam("entityId") Long objectId);

}
