package com.valdanix.xihu.ewc.api.rpc.callback;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigBatchSaveRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigPageRequest;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be injected wherever a DataWarningConfigApi implementation
 * is wanted in place of the remote call.
 */
@Component
public class DataWarningConfigCallback extends AbstractClientCallback implements DataWarningConfigApi {

    @Override
    public Result<Boolean> batchSave(DataWarningConfigBatchSaveRequest req) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> add(DataWarningConfigDTO dto) {
        return callbackResult;
    }

    /**
     * The same raw failure instance serves paged, list and detail return types alike.
     */
    @Override
    public Result<Page<DataWarningConfigDTO>> page(DataWarningConfigPageRequest request) {
        return callbackResult;
    }

    @Override
    public Result<List<DataWarningConfigDTO>> list(DataWarningConfigListRequest request) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> batchDelete(BatchDeleteRequest req) {
        return callbackResult;
    }

    @Override
    public Result<DataWarningConfigDTO> detail(Long id) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> activate(DataWarningConfigActivateRequest req) {
        return callbackResult;
    }
}
