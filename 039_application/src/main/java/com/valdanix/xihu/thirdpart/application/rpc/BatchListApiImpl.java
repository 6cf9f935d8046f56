/*
 * Exposes five GET endpoints under feign/batchList that relay data-collection queries to the
 * service at river-ship.url. Each endpoint builds a form parameter map holding a token from
 * RiverAndLineTokenHelper plus its own query parameters. It POSTs the map with a 10-second timeout
 * and parses the JSON reply into a wrapper DTO whose data list goes into Result.success. Any
 * exception from the HTTP call becomes a UnifiedException with an endpoint-specific message, and a
 * null or empty reply yields an empty list.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.BatchListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectBaseLineDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectHighDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.ResultBatchListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.ResultCollectBaseLineDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.ResultCollectHighDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.ResultCollectListDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.BatchListApi;
import com.valdanix.xihu.thirdpart.application.helper.RiverAndLineTokenHelper;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.assertj.core.util.Strings;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/batchList")
public class BatchListApiImpl implements BatchListApi {

    /**
     * Base address that each endpoint prefixes to its path; the paths begin with "/", so a base of
     * "X" becomes "X/api/collect/listBatch", and a base that ends in a slash gives a doubled
     * slash.
     */
    @Value("${river-ship.url}")
    private String url;

    /**
     * Called once per endpoint invocation to fill the "token" form parameter of the upstream call.
     */
    @Resource
    private RiverAndLineTokenHelper riverAndLineTokenHelper;

    /**
     * 获取数据采集批次
     */
    @GetMapping("listBatch")
    public Result<List<BatchListDTO>> listBatch() {
        String riverListUrl = url +  "/api/collect/listBatch";
        // The initial capacity matches the number of entries put into the map; the later endpoints
        // use 2 and 3 for the same reason.
        Map<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("token", riverAndLineTokenHelper.getToken());

        String result = null;
        try {
            // With a map argument, HttpUtil.post sends the entries as form parameters; 10000 is
            // the timeout in milliseconds.
            result = HttpUtil.post(riverListUrl, paramMap, 10000);
        } catch (Exception e) {
            // Only the fixed message reaches the caller; the cause is neither attached nor logged.
            throw new UnifiedException("获取数据采集批次失败");
        }

        // Default for a null or empty reply, so the caller gets an empty list rather than null in
        // that case.
        List<BatchListDTO> data = Lists.newArrayList();
        //解析json
        if (!Strings.isNullOrEmpty(result)) {
            ResultBatchListDTO resultDTO = JSONObject.parseObject(result, ResultBatchListDTO.class);
            // If the JSON has no data field, getData returns null, and that null replaces the
            // empty default.
            data = resultDTO.getData();
        }
        return Result.success(data);
    }

    /**
     * 获取数据批次下单河流数据集列表
     */
    @GetMapping("listCollect")
    public Result<List<CollectListDTO>> listCollect(@RequestParam("batchId") String batchId) {
        String riverListUrl = url +  "/api/collect/listCollect";
        Map<String, Object> paramMap = new HashMap<>(2);
        paramMap.put("token", riverAndLineTokenHelper.getToken());
        // batchId is required by @RequestParam, so Spring rejects a request without it before this
        // method runs.
        paramMap.put("batchId", batchId);

        String result = null;
        try {
            result = HttpUtil.post(riverListUrl, paramMap, 10000);
        } catch (Exception e) {
            throw new UnifiedException("获取数据批次下单河流数据集列表失败");
        }

        List<CollectListDTO> data = Lists.newArrayList();
        //解析json
        if (!Strings.isNullOrEmpty(result)) {
            ResultCollectListDTO resultDTO = JSONObject.parseObject(result, ResultCollectListDTO.class);
            data = resultDTO.getData();
        }
        return Result.success(data);
    }

    /**
     * 获取制定数据集断面线数据
     */
    @GetMapping("listCollectBaseLine")
    public Result<List<CollectBaseLineDTO>> listCollectBaseLine(@RequestParam("batchId") String batchId,
                                                                @RequestParam("collectId") Long collectId) {
        String riverListUrl = url +  "/api/collect/listCollectBaseLine";
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("token", riverAndLineTokenHelper.getToken());
        paramMap.put("batchId", batchId);
        // collectId is a Long and is sent as its decimal string in the form body.
        paramMap.put("collectId", collectId);

        String result = null;
        try {
            result = HttpUtil.post(riverListUrl, paramMap, 10000);
        } catch (Exception e) {
            throw new UnifiedException("获取制定数据集断面线数据失败");
        }

        List<CollectBaseLineDTO> data = Lists.newArrayList();
        //解析json
        if (!Strings.isNullOrEmpty(result)) {
            // The reply is parsed into ResultCollectBaseLineDTO here, while the two endpoints
            // below share ResultCollectHighDTO.
            ResultCollectBaseLineDTO resultDTO = JSONObject.parseObject(result, ResultCollectBaseLineDTO.class);
            data = resultDTO.getData();
        }
        return Result.success(data);
    }

    /**
     * 获取下单河底淤泥表面高数据
     */
    @GetMapping("listCollectHigh")
    public Result<List<CollectHighDTO>> listCollectHigh(@RequestParam("batchId") String batchId,
                                                        @RequestParam("collectId") Long collectId) {
        String riverListUrl = url +  "/api/collect/listCollectHigh";
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("token", riverAndLineTokenHelper.getToken());
        paramMap.put("batchId", batchId);
        paramMap.put("collectId", collectId);

        String result = null;
        try {
            result = HttpUtil.post(riverListUrl, paramMap, 10000);
        } catch (Exception e) {
            throw new UnifiedException("获取河底淤泥表面高数据失败");
        }

        List<CollectHighDTO> data = Lists.newArrayList();
        //解析json
        if (!Strings.isNullOrEmpty(result)) {
            ResultCollectHighDTO resultDTO = JSONObject.parseObject(result, ResultCollectHighDTO.class);
            data = resultDTO.getData();
        }
        return Result.success(data);
    }

    /**
     * 获取下单河底淤泥底面高数据
     */
    @GetMapping("listCollectBed")
    public Result<List<CollectHighDTO>> listCollectBed(@RequestParam("batchId") String batchId,
                                                        @RequestParam("collectId") Long collectId) {
        // Same request shape as listCollectHigh but a different upstream path; the reply reuses
        // CollectHighDTO and ResultCollectHighDTO.
        String riverListUrl = url +  "/api/collect/listCollectBed";
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("token", riverAndLineTokenHelper.getToken());
        paramMap.put("batchId", batchId);
        paramMap.put("collectId", collectId);

        String result = null;
        try {
            result = HttpUtil.post(riverListUrl, paramMap, 10000);
        } catch (Exception e) {
            throw new UnifiedException("获取河底淤泥底面高数据失败");
        }

        List<CollectHighDTO> data = Lists.newArrayList();
        //解析json
        if (!Strings.isNullOrEmpty(result)) {
            ResultCollectHighDTO resultDTO = JSONObject.parseObject(result, ResultCollectHighDTO.class);
            data = resultDTO.getData();
        }
        return Result.success(data);
    }
}
