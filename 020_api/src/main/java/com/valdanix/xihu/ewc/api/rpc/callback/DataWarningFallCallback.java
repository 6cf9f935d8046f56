/*
 * Answers every DataWarningApi call with the callbackResult field inherited from
 * AbstractClientCallback, so no method saves, queries or deletes anything, and all arguments go
 * unused, null ones included. Because one object serves all five methods, a caller gets that same
 * result whether the method declares an id, a page, a list, a flag or a record.
 */
package com.valdanix.xihu.ewc.api.rpc.callback;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DataWarningFallCallback extends AbstractClientCallback implements DataWarningApi {

    @Override
    public Result<Long> save(DataWarningDTO dto) {
        return callbackResult;
    }

    @Override
    public Result<Page<DataWarningDTO>> page(DataWarningPageRequest request) {
        return callbackResult;
    }

    @Override
    public Result<List<DataWarningDTO>> list(DataWarningListRequest request) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> delete(Long id) {
        return callbackResult;
    }

    @Override
    public Result<DataWarningDTO> detail(Long id) {
        return callbackResult;
    }
}
