/*
 * Declares a Feign client that other modules use to read road data from the basicinfo service: the
 * full road list, or the detail of one road by id.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RoadApiFallCallback;
import com.valdanix.xihu.basicinfo.dto.response.RoadDetailResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadPageResDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Both calls are GETs under feign/road. When one fails, Feign can answer from RoadApiFallCallback
 * instead.
 */
@FeignClient(name = "basicinfo", fallback = RoadApiFallCallback.class)
public interface RoadApi {

    /**
     * list: 获取所有道路列表
     *
     * @return java.util.List
     */
    @GetMapping("feign/road/list")
    public Result<List<RoadPageResDTO>> list();

    /**
     * 外部模块通过道路id获取道路详情
     */
    @GetMapping("feign/road/detail")
    Result<RoadDetailResDTO> detail(@RequestParam Long id);

}
