/*
 * Feign fallback for ThirdApi: getAuthByAuthCode ignores the auth code and returns the
 * callbackResult inherited from AbstractClientCallback.
 */
package com.valdanix.xihu.permissioncenter.api.rpc.fallcallback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.rpc.ThirdApi;

import org.springframework.stereotype.Component;

@Component
public class ThirdApiFallCallback extends AbstractClientCallback implements ThirdApi {

    @Override
    public Result<String> getAuthByAuthCode(String authCode) {
        return callbackResult;
    }
}
