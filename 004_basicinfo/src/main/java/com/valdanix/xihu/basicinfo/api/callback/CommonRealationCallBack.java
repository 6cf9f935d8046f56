/*
 * Fallback bean for CommonRealationApi: when a remote listByEntity call fails, callers receive the
 * shared failure Result instead of relation data.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.CommonRealationApi;
import com.valdanix.xihu.basicinfo.dto.CommonRelationResDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Classname: CommonRealationCallBack
 */
@Component
public class CommonRealationCallBack extends AbstractClientCallback implements CommonRealationApi {
    @Override
    public Result<List<CommonRelationResDTO>> listByEntity(Long entityId, String entityType) {
        // entityId and entityType are ignored, so every failed lookup yields the same failure
        // instance.
        return callbackResult;
    }
}
