/*
 * Spring bean implementing RiverFacilitiesInfoFeginClient; detailByRiverId never reads the river
 * id and returns the callbackResult field inherited from AbstractClientCallback, so any id, null
 * included, gives the same result.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverFacilitiesInfoFeginClient;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacilitiesInfoDetail;
import com.valdanix.xihu.common.api.Result;

import org.springframework.stereotype.Component;

@Component
public class RiverFacilitiesInfoFallCallback extends AbstractClientCallback implements RiverFacilitiesInfoFeginClient {

    @Override
    public Result<RiverFacilitiesInfoDetail> detailByRiverId(Long riverId) {
        return callbackResult;
    }
}
