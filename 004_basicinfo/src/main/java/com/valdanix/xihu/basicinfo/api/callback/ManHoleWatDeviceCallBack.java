/*
 * Fallback bean for ManHoleWatDeviceApi that returns the shared failure Result instead of the
 * device list when the remote call fails.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.ManHoleWatDeviceApi;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Classname ManHoleWatDeviceCallBack
 */
@Component
public class ManHoleWatDeviceCallBack extends AbstractClientCallback implements ManHoleWatDeviceApi {

    @Override
    public Result<List<ManHoleWatDeviceDTO>> findList() {

        return callbackResult;
    }
}
