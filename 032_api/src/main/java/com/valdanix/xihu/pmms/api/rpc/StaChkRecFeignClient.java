package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.StaChkRecDTO;
import com.valdanix.xihu.pmms.api.rpc.callback.StaChkRecCallBack;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 累计提取审核
 **/
@FeignClient(name = "pmms", fallback = StaChkRecCallBack.class)
public interface StaChkRecFeignClient {

    /**
     * 查询对账单
     * @param checkDate 时间段
     * @return
     */
    @GetMapping(value = "feign/sta/listStaChkRec")
    Result<List<StaChkRecDTO>> listStaChkRec(@RequestParam("checkDate") String checkDate);
}
