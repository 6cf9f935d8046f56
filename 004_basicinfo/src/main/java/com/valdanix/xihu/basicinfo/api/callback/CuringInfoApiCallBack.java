/*
 * Stands in for CuringInfoApiFeignClient when a remote call fails, returning the single inherited
 * callbackResult from every method instead of remote data.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.CuringInfoApiFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so it can serve as the fallback bean named on the client.
 */
@Component
public class CuringInfoApiCallBack extends AbstractClientCallback implements CuringInfoApiFeignClient {


    @Override
    public Result<List<CuringInfoDTO>> listUpToDate() {
        return callbackResult;
    }

    @Override
    public Result<List<CuringInfoDTO>> listUpToDateRoad() {
        return callbackResult;
    }

    @Override
    public Result<List<RoadDTO>> listRoadsByOrgId(Long curingOrgId) {
        // curingOrgId is ignored, so every organization gets the same answer.
        return callbackResult;
    }
}
