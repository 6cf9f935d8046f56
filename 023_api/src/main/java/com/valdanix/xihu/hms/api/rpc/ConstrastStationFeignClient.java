package com.valdanix.xihu.hms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationEveryDayDataDTO;
import com.valdanix.xihu.hms.api.rpc.callback.ConstrastStationCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description 监测站监测值对比
 */
@FeignClient(name = "hms", fallback = ConstrastStationCallback.class)
public interface ConstrastStationFeignClient {
    /**
     * 根据开始时间和监测站查找监测站每日监测值
     * @param siteId 监测站id
     * @param startTime 开始时间
     * @param type 站类型
     */
    @GetMapping("/feign/constrastStatistic/findSiteEveryDayData")
    Result<List<HydrologyStationEveryDayDataDTO>> findSiteEveryDayData(@RequestParam Long siteId , @RequestParam String startTime,@RequestParam Integer type);
}
