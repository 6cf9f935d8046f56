/*
 * Answers the warehouse Feign client's list call when the remote call fails, returning the shared
 * failed Result instead of warehouse data.
 */
package com.valdanix.xihu.mwms.api.rpc.fallback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.api.rpc.WarehouseRpc;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 功能描述：仓库相关失败处理实现类
 */
@Component
public class WarehouseFallback extends AbstractClientCallback implements WarehouseRpc {
    @Override
    public Result<List<WareHouseResponseDTO>> list(Long[] ids) {
        // ids is ignored, and every call gets the same Result instance.
        return callbackResult;
    }

}
