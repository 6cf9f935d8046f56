/*
 * Spring bean implementing ShantangReservoirApi; listAll returns the callbackResult field
 * inherited from AbstractClientCallback rather than a list of reservoir records.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.ShantangReservoirApi;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @title: ShantangReservoirCallBack
 */
@Component
public class ShantangReservoirCallBack extends AbstractClientCallback implements ShantangReservoirApi {
    @Override
    public Result<List<ShantangReservoirDTO>> listAll() {
        return callbackResult;
    }
}
