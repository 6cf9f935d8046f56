/*
 * Fallback bean for DivisionFeignClient; both division queries, the tree and the by-level list,
 * degrade to the shared failure Result when the remote call fails.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.DivisionFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.DivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * DivisionCallback
 *
 */
@Component
public class DivisionCallback extends AbstractClientCallback implements DivisionFeignClient {

    @Override
    public Result<List<DivisionDTO>> tree() {
        return callbackResult;
    }

    @Override
    public Result<List<DivisionDetailDTO>> listByLevel(Integer type) {
        // The level in type is ignored, and the result is the same as for tree().
        return callbackResult;
    }
}
