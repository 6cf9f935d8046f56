/*
 * Implements WarningInfoApi by returning the callbackResult field inherited from
 * AbstractClientCallback from each of its ten methods, without reading any argument. Nothing is
 * stored, paged, relieved or linked, so a caller that checks the result must treat it the same way
 * for writes and for reads.
 */
package com.valdanix.xihu.ewc.api.rpc.callback;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoPageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WarningInfoCallback extends AbstractClientCallback implements WarningInfoApi {

    @Override
    public Result<Long> save(WarningInfoDTO warningInfoDTO) {
        return callbackResult;
    }

    /**
     * The list is never read, so an empty or null batch returns the same result as a full one.
     */
    @Override
    public Result<Boolean> batchSave(List<WarningInfoDTO> dtoList) {
        return callbackResult;
    }

    @Override
    public Result<Page<WarningInfoDTO>> page(WarningInfoPageRequest request) {
        return callbackResult;
    }

    @Override
    public Result<List<WarningInfoDTO>> list(WarningInfoListRequest request) {
        return callbackResult;
    }

    @Override
    public Result<Page<WarningInfoDTO>> latestPage(WarningInfoPageRequest request) {
        return callbackResult;
    }

    @Override
    public Result<WarningInfoDTO> lastestInfo(WarningInfoRequest request) {
        return callbackResult;
    }

    @Override
    public Result<WarningInfoDTO> detailInfo(Long id) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> relieveWarn(Long id) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> addEvent(Long warningInfoId, Long eventId) {
        return callbackResult;
    }

    @Override
    public Result<List<WarningInfoDTO>> findList(Integer stationType) {
        return callbackResult;
    }
}
