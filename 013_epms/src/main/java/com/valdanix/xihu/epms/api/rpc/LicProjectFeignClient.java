package com.valdanix.xihu.epms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProjectDTO;
import com.valdanix.xihu.epms.api.rpc.callback.LicProjectFeignCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Classname LicProjectFeignClient
 * @Description 项目接口 Feign
 */
@FeignClient(name = "epms", fallback = LicProjectFeignCallback.class)
public interface LicProjectFeignClient {

    /**
     * 统计项目的数量
     *
     * @return
     */
    @GetMapping("/feign/licProject/count")
    Result<Integer> count();

    /**
     * 根据项目id数组获取项目集合
     *
     * @return
     */
    @GetMapping("feign/licProject/listByIds")
    Result<List<LicProjectDTO>> listByIds(@RequestParam("licProjectIds") Long[] licProjectIds);
}
