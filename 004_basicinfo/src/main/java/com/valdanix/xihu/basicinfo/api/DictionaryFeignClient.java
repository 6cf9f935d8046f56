/*
 * Declares a Feign client for the basicinfo service that lists the dictionary entries of one
 * dictionary type. The Java parameter dicTypeCode goes out under the query name code.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.DictionaryFeignCallback;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * When fallback support is enabled, failed calls are answered by DictionaryFeignCallback.
 */
@FeignClient(name = "basicinfo",fallback = DictionaryFeignCallback.class)
public interface DictionaryFeignClient {


    /**
     * 根据字典类型编码查询字典信息
     * @param dicTypeCode
     */
    @GetMapping("/feign/dictionary/listByDicTypeCode")
    Result<List<DictionaryDTO>> listByDicTypeCode(@RequestParam("code") String dicTypeCode);
}
