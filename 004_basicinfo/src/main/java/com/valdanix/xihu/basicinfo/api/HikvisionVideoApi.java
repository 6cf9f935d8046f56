/*
 * Declares a Feign client to the hikvideo service that pages through camera resources. Results
 * come wrapped in HikResponse and HikPage rather than in the Result type that the other clients
 * use.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.HikvisionVideoApiCallback;
import com.valdanix.xihu.basicinfo.dto.rpc.CameraResouceRequest;
import com.valdanix.xihu.basicinfo.dto.rpc.CameraResource;
import com.valdanix.xihu.basicinfo.dto.rpc.HikPage;
import com.valdanix.xihu.basicinfo.dto.rpc.HikResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 海康视频管理
 */
@FeignClient(name = "hikvideo",fallback = HikvisionVideoApiCallback.class)
public interface HikvisionVideoApi {

    /**
     * The parameter has no annotation, so Feign sends the request object as the POST body.
     */
    @PostMapping("/hik/resource/cameras")
    HikResponse<HikPage<CameraResource>> getCameraResources(CameraResouceRequest request);
}
