/*
 * Supplies the fallback for DistrictPlatformVideoApi: each method ignores its arguments and
 * returns the callbackResult field inherited from AbstractClientCallback, so callers get the same
 * object whichever video endpoint failed. It is a Spring component because Feign looks up the
 * fallback as a bean.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformControlRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformNewResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformPreviewResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoListDTO;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoUrlInfo;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewUrlRequest;
import com.valdanix.xihu.thirdpart.api.rpc.DistrictPlatformVideoApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 * Description: 区级平台视频接口
 * </p>
 *
 */
@Component
public class DistrictPlatformVideoFailCallback extends AbstractClientCallback implements DistrictPlatformVideoApi {

    /**
     * The cast is unchecked, so a data value of another type only shows up where the caller reads
     * the list.
     */
    @Override
    public Result<List<DistrictPlatformVideoListDTO>> findVideoAll() {
        return (Result<List<DistrictPlatformVideoListDTO>>) callbackResult;
    }

    @Override
    public Result<DistrictPlatformVideoUrlInfo> findVideoOne(String cameraIndexCode, String protocol, String type) {
        return (Result<DistrictPlatformVideoUrlInfo>)  callbackResult;
    }

    /**
     * Returned without a cast, unlike the two methods above, yet it is the same shared object;
     * page and size are not read.
     */
    @Override
    public Result<DistrictPlatformNewResult> deviceList(Integer page, Integer size) {
        return callbackResult;
    }

    @Override
    public Result<DistrictPlatformNewResult> controlling(DistrictPlatformControlRequest request) {
        return callbackResult;
    }

    /**
     * A failed stream request gets no preview data of its own, only the shared fallback object.
     */
    @Override
    public Result<DistrictPlatformPreviewResult> previewurl(PreviewUrlRequest request) {
        return callbackResult;
    }
}
