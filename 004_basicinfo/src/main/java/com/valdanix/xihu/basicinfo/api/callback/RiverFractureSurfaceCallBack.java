/*
 * Spring bean implementing RiverFractureSurfaceFeignClient; both list methods return the
 * callbackResult field inherited from AbstractClientCallback.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverFractureSurfaceFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfaceDTO;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 *断面
 */
@Component
public class RiverFractureSurfaceCallBack extends AbstractClientCallback implements RiverFractureSurfaceFeignClient {

    /**
     * Neither objectid nor time is read, so no combination of id and timestamp changes what comes
     * back.
     */
    @Override
    public Result<List<RiverFractureSurfaceDTO>> listById(Long objectid, LocalDateTime time) {
        return callbackResult;
    }

    @Override
    public Result<List<RiverFractureSurfaceDTO>> findALLlist2() {
        return callbackResult;
    }
}
