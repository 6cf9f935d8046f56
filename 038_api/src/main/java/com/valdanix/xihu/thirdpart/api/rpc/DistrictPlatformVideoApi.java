package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformControlRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformNewResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformPreviewResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoListDTO;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoUrlInfo;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewUrlRequest;
import com.valdanix.xihu.thirdpart.api.rpc.callback.DistrictPlatformVideoFailCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * Description: 区级平台视频接口
 * </p>
 *
 */
@FeignClient(name = "third-part", fallback = DistrictPlatformVideoFailCallback.class)
public interface DistrictPlatformVideoApi {

    /**
     * 获取区级平台全部视频源目录详情
     */
    @GetMapping("feign/districtPlatform/video/findVideoAll")
    Result<List<DistrictPlatformVideoListDTO>> findVideoAll();


    /**
     * 根据视频编号查询单个视频接口
     */
    @GetMapping("feign/districtPlatform/video/findVideoOne")
    Result<DistrictPlatformVideoUrlInfo> findVideoOne(@RequestParam String cameraIndexCode,
                                                      @RequestParam String protocol,
                                                      @RequestParam String type);

    /**
     * 设备列表
     */
    @GetMapping("feign/districtPlatform/video/deviceList")
    Result<DistrictPlatformNewResult> deviceList(@RequestParam("page") Integer page, @RequestParam("size") Integer size);

    /**
     * ptzs控制
     */
    @PostMapping("feign/districtPlatform/video/controlling")
    Result<DistrictPlatformNewResult> controlling(@RequestBody DistrictPlatformControlRequest request);

    /**
     * 获取视频流
     */
    @PostMapping("feign/districtPlatform/video/previewurl")
    Result<DistrictPlatformPreviewResult> previewurl(@RequestBody PreviewUrlRequest request);
}
