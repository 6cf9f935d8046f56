package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.FactorStandardApi;
import com.valdanix.xihu.common.api.Result;

import org.springframework.stereotype.Component;

/**
 * Fallback bean for FactorStandardApi that returns the shared failure Result instead of a standard
 * id.
 */
@Component
public class FactorStandardApiFallCallback extends AbstractClientCallback implements FactorStandardApi {
    @Override
    public Result<Long> getFactorStandard(Double value, Long factorId) {
        // value and factorId are ignored.
        return callbackResult;
    }
}
