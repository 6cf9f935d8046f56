/*
 * Backs RiverListApi with a Spring bean whose synchronize method returns the inherited shared
 * failure result instead of a river list, touching no remote service.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.RiverListDTO;
import com.valdanix.xihu.thirdpart.api.rpc.RiverListApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * description: 河道列表接口api
 */
@Component
public class RiverListCallback extends AbstractClientCallback implements RiverListApi {
    @Override
    public Result<List<RiverListDTO>> synchronize() {
        return callbackResult;
    }
}
