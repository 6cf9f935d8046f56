/*
 * Declares a Feign HTTP client for the basicinfo service's video endpoints: listing all videos,
 * looking one up by camera id, and posting a video to change its warn state.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.VideoCallBack;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the service name basicinfo with EntityTypeApi, and failed calls are answered by
 * VideoCallBack.
 */
@FeignClient(name = "basicinfo", fallback = VideoCallBack.class)
public interface VideoApi {
    @GetMapping("feign/video/list")
    Result<List<VideoDTO>> list();

    @GetMapping("feign/video/findByCameraId")
    Result<VideoDTO> findByCameraId(@RequestParam(value = "cameraId") String cameraId);

    /**
     * The whole VideoDTO is sent as the request body, and the service replies with a Boolean
     * inside a Result.
     */
    @PostMapping(value = "feign/video/modifyWarnStateById")
    Result<Boolean> modifyWarnStateById(@RequestBody VideoDTO video);
}
