/*
 * Stands in for BatchListApi with a Spring bean whose every method ignores its batch and collect
 * arguments and returns the inherited shared failure result. No remote call is made and no state
 * is kept, so the methods can be called in any order and from any thread.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.BatchListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectBaseLineDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectHighDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectListDTO;
import com.valdanix.xihu.thirdpart.api.rpc.BatchListApi;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * description: 批次接口api
 */
@Component
public class BatchListCallback extends AbstractClientCallback implements BatchListApi {

    /**
     * The raw shared result is returned under each generic list type, so callers must check the
     * failure status before reading any list from it.
     */
    @Override
    public Result<List<BatchListDTO>> listBatch() {
        return callbackResult;
    }

    @Override
    public Result<List<CollectListDTO>> listCollect(@RequestParam("batchId")String batchId) {
        return callbackResult;
    }

    @Override
    public Result<List<CollectBaseLineDTO>> listCollectBaseLine(@RequestParam("batchId") String batchId, @RequestParam("collectId") Long collectId) {
        return callbackResult;
    }

    @Override
    public Result<List<CollectHighDTO>> listCollectHigh(@RequestParam("batchId") String batchId, @RequestParam("collectId") Long collectId) {
        return callbackResult;
    }

    @Override
    public Result<List<CollectHighDTO>> listCollectBed(@RequestParam("batchId") String batchId, @RequestParam("collectId") Long collectId) {
        return callbackResult;
    }
}
