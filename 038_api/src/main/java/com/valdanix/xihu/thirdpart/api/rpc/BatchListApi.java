/*
 * Declares a Feign client that reads batch data from the "third-part" service with GET requests.
 * listBatch takes no input, and the other calls narrow by batchId, alone or with a collectId, to
 * fetch a batch's collection records, baseline, high and bed lists. Each result is a Result
 * wrapping a list; BatchListCallback answers failed calls when Feign fallbacks are enabled.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.BatchListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectBaseLineDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectHighDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectListDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.BatchListCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "third-part", fallback = BatchListCallback.class)
public interface BatchListApi {

    @GetMapping("feign/batchList/listBatch")
    Result<List<BatchListDTO>> listBatch();

    @GetMapping("feign/batchList/listCollect")
    Result<List<CollectListDTO>> listCollect(@RequestParam("batchId") String batchId);

    @GetMapping("feign/batchList/listCollectBaseLine")
    Result<List<CollectBaseLineDTO>> listCollectBaseLine(@RequestParam("batchId") String batchId, @RequestParam("collectId") Long collectId);

    @GetMapping("feign/batchList/listCollectHigh")
    Result<List<CollectHighDTO>> listCollectHigh(@RequestParam("batchId") String batchId, @RequestParam("collectId") Long collectId);

    /**
     * Uses the same element type, CollectHighDTO, as listCollectHigh, so responses from both
     * endpoints are decoded into the same fields.
     */
    @GetMapping("feign/batchList/listCollectBed")
    Result<List<CollectHighDTO>> listCollectBed(@RequestParam("batchId") String batchId, @RequestParam("collectId") Long collectId);

}
