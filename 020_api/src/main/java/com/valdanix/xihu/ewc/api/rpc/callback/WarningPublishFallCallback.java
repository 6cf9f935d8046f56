/*
 * Fills in every WarningPublishApi method with the callbackResult inherited from
 * AbstractClientCallback and ignores all arguments. None of the five methods reaches any store,
 * and the same object comes back whatever Result type a method declares.
 */
package com.valdanix.xihu.ewc.api.rpc.callback;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningPublishDTO;
import com.valdanix.xihu.ewc.api.dto.WarningPublishListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningPublishPageRequest;
import com.valdanix.xihu.ewc.api.rpc.WarningPublishApi;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WarningPublishFallCallback extends AbstractClientCallback implements WarningPublishApi {

    @Override
    public Result<Long> save(WarningPublishDTO warningPublishDTO) {
        return callbackResult;
    }

    @Override
    public Result<List<WarningPublishDTO>> list(WarningPublishListRequest request) {
        return callbackResult;
    }

    @Override
    public Result<Page<WarningPublishDTO>> page(WarningPublishPageRequest request) {
        return callbackResult;
    }

    /**
     * The returned flag reflects only what callbackResult holds, not whether any row with this id
     * existed.
     */
    @Override
    public Result<Boolean> delete(Long id) {
        return callbackResult;
    }

    @Override
    public Result<WarningPublishDTO> detail(Long id) {
        return callbackResult;
    }
}
