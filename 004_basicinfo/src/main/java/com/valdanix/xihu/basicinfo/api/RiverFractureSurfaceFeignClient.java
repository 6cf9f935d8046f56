package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.RiverFractureSurfaceCallBack;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfaceDTO;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = RiverFractureSurfaceCallBack.class)
public interface RiverFractureSurfaceFeignClient {
    /**
     * dateTime is converted to text for the query string. Both keys come from the Java parameter
     * names.
     */
    @GetMapping(value = "/feign/riverFractureSurface/listById" )
    Result<List<RiverFractureSurfaceDTO>> listById(@RequestParam Long orgId, @RequestParam LocalDateTime dateTime);

    @GetMapping(value = "/feign/riverFractureSurface/findALLlist2" )
    Result<List<RiverFractureSurfaceDTO>> findALLlist2();


}
