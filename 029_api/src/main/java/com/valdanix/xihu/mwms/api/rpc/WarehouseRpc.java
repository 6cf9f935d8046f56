package com.valdanix.xihu.mwms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.api.rpc.fallback.WarehouseFallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 功能描述: 仓库相关远程调用接口类
 */
@FeignClient(name = "mwms", fallback = WarehouseFallback.class)
public interface WarehouseRpc {


    /**
     * Calls the mwms service; when the call fails, WarehouseFallback answers instead.
     */
    @GetMapping("feign/warehouse/list")
    Result<List<WareHouseResponseDTO>> list(@RequestParam("ids") Long[] ids);
}
