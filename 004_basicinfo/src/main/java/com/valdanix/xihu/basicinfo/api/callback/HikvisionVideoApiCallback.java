/*
 * Fallback bean for HikvisionVideoApi. Because that client returns HikResponse rather than Result,
 * it extends AbstractHikClientCallback and not AbstractClientCallback.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.HikvisionVideoApi;
import com.valdanix.xihu.basicinfo.dto.rpc.AbstractHikClientCallback;
import com.valdanix.xihu.basicinfo.dto.rpc.CameraResouceRequest;
import com.valdanix.xihu.basicinfo.dto.rpc.CameraResource;
import com.valdanix.xihu.basicinfo.dto.rpc.HikPage;
import com.valdanix.xihu.basicinfo.dto.rpc.HikResponse;

import org.springframework.stereotype.Component;

/**
 * 海康视频callback
 * 
 *
 */
@Component
public class HikvisionVideoApiCallback extends AbstractHikClientCallback implements HikvisionVideoApi {

    @Override
    public HikResponse<HikPage<CameraResource>> getCameraResources(CameraResouceRequest request) {
        // callbackResult here is the field inherited from AbstractHikClientCallback; the request's
        // paging and filter values are ignored.
        return callbackResult;
    }
}
