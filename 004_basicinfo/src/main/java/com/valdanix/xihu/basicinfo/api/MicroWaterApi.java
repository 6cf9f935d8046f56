package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.MicroWaterCallBack;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * @Description 小微水体服务feign
 */
@FeignClient(name = "basicinfo", fallback = MicroWaterCallBack.class)
public interface MicroWaterApi {
    /**
     * 查询全部小微水体
     * @return
     */
    @GetMapping(value = "/feign/microWater/listAll")
    Result<List<MicroWaterDTO>> listAll();
}
