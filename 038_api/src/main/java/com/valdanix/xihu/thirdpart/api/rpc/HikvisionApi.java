/*
 * Declares an OpenFeign client that sends HTTP GET requests to the service registered as
 * third-part. Each reply is wrapped in Result. When fallback support is enabled and a call fails,
 * Feign returns HikvisionCallback's response instead.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.hikvision.HikvisionPageDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.HikvisionCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "third-part", fallback = HikvisionCallback.class)
public interface HikvisionApi {

    @GetMapping(value = "feign/hikvision/hikvisionControl")
    Result<Integer> hikvisionControl();

    @GetMapping(value = "feign/hikvision/hikvisionPrevision")
    Result<String> hikvisionPrevision();

    @GetMapping(value = "feign/hikvision/hikvisionPage")
    Result<List<HikvisionPageDTO>> hikvisionPage(@RequestParam("pageNo") String pageNo,
                                                 @RequestParam("pageSize") String pageSize,
                                                 @RequestParam("requestUrl") String requestUrl,
                                                 @RequestParam("treeCode") String treeCode);



}
