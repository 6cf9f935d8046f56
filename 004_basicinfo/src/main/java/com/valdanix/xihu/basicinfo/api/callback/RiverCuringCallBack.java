/*
 * Spring bean implementing RiverCuringClient; each of its five methods skips any lookup by org or
 * river id and returns the callbackResult field inherited from AbstractClientCallback.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RiverCuringClient;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RiverCuringCallBack extends AbstractClientCallback implements RiverCuringClient {
    @Override
    public Result<List<RiverCuringDTO>> list() {
        return callbackResult;
    }

    /**
     * Methods declared to return a single DTO and those declared to return a list share this same
     * body, so what comes back does not depend on the declared shape or on the id.
     */
    @Override
    public Result<RiverCuringDTO> findOneByOrgId(Long orgId) {
        return callbackResult;
    }

    @Override
    public Result<RiverCuringDTO> findCurrentByRiverId(Long riverId) {
        return callbackResult;
    }

    @Override
    public Result<List<RiverCuringDTO>> findOneByRiverId(Long riverId) {
        return callbackResult;
    }

    @Override
    public Result<List<RiverCuringDTO>> findNearestByRiverId(Long riverId) {
        return callbackResult;
    }
}
