/*
 * Fallback bean for MicroWaterApi that answers a failed listAll call with the shared failure
 * Result.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.MicroWaterApi;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Classname MicroWaterCallBack
 */
@Component
public class MicroWaterCallBack extends AbstractClientCallback implements MicroWaterApi {
    @Override
    public Result<List<MicroWaterDTO>> listAll() {
        // Callers receive the failure instance, not an empty list.
        return callbackResult;
    }
}
