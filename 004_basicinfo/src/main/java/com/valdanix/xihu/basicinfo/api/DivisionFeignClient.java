/*
 * Declares a Feign client for the basicinfo service's administrative division endpoints, one
 * returning the divisions as a tree and the other a flat list filtered by a type value.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.DivisionCallback;
import com.valdanix.xihu.basicinfo.dto.response.DivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo",fallback = DivisionCallback.class)
public interface DivisionFeignClient {

    /**
     * 获取树形的行政区信息
     */
    @GetMapping("/feign/division/tree")
    Result<List<DivisionDTO>> tree();

    /**
     * Returns detail DTOs rather than the tree DTOs of tree(), with the Integer sent as the query
     * parameter named type.
     */
    @GetMapping("/feign/division/listByLevel")
    Result<List<DivisionDetailDTO>> listByLevel(@RequestParam("type")Integer type);
}
