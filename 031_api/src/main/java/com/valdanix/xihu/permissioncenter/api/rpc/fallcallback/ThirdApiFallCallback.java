package com.valdanix.xihu.permissioncenter.api.rpc.fallcallback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.rpc.ThirdApi;

/**
 * Returns the inherited callbackResult for every authCode.
 */
public class ThirdApiFallCallback extends AbstractClientCallback implements ThirdApi {

    @Override
    public Result<String> getAuthByAuthCode(String authCode) {
        return callbackResult;
    }
}
