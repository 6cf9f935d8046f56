/*
 * Spring bean implementing RiverAttachedFacFeginClient; countNum ignores the river id and returns
 * the callbackResult field inherited from AbstractClientCallback rather than a map of counts.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverAttachedFacFeginClient;
import com.valdanix.xihu.common.api.Result;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class RiverAttachedFacFallCallback extends AbstractClientCallback implements RiverAttachedFacFeginClient {


    @Override
    public Result<Map<String, Object>> countNum(Long riverId) {
        return callbackResult;
    }
}
