/*
 * Declares a Feign client with one GET call that asks the "third-part" service for the river table
 * rows. RiverListCallback answers when the call fails and Feign fallbacks are enabled.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.RiverListDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.RiverListCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "third-part", fallback = RiverListCallback.class)
public interface RiverListApi {

    /**
     * 同步河道表
     * @return
     */
    @GetMapping(value = "feign/riverList/syn")
    Result<List<RiverListDTO>> synchronize();

}
