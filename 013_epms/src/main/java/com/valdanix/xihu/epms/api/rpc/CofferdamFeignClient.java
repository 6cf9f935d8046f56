package com.valdanix.xihu.epms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.api.rpc.callback.CofferdamFeignCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * @Classname CofferdamFeignClient
 * @Description 围堰Feign客户端
 */
@FeignClient(name = "epms", fallback = CofferdamFeignCallback.class)
public interface CofferdamFeignClient {

    /**
     * 获取所有围堰
     *
     * @return
     */
    @GetMapping("/feign/cofferdam/listAll")
    Result<List<CofferdamDTO>> listAll();

}
