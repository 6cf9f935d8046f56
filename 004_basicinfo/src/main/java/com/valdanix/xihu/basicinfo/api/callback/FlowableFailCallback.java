/*
 * Fallback bean for FlowableApi covering the process-model and deployment calls: insert, delete,
 * detail, deploy, definition delete and user-task lookup. Each one returns the shared failure
 * Result, so a failed write is reported as a failure rather than silently treated as done.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.FlowableApi;
import com.valdanix.xihu.basicinfo.dto.process.ModelDTO;
import com.valdanix.xihu.basicinfo.dto.process.ProcessDeployDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @ClassNmae FlowableFailCallback
 */
@Component
public class FlowableFailCallback extends AbstractClientCallback implements FlowableApi {
    @Override
    public Result<ModelDTO> insert(ModelDTO modelDTO, String token) {
        // The token and model are not used; nothing is stored locally.
        return callbackResult;
    }

    @Override
    public Result<Boolean> modelDelete(String modelId, String token) {
        return callbackResult;
    }

    @Override
    public Result<ModelDTO> detail(String modelId, String token) {
        return callbackResult;
    }

    @Override
    public Result<String> deploy(ProcessDeployDTO processDeployDTO, String token) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> defineDelelte(String processDefinitionId, Boolean cascade, String token) {
        // The cascade flag has no effect here, since no deletion takes place.
        return callbackResult;
    }

    @Override
    public Result<List<ProcessUserTaskActivityDTO>> getUserTaskActivityByProcessDefineId(String processDefineId, String token) {
        // The process definition id is ignored, and callers get the failure Result rather than an
        // empty activity list.
        return callbackResult;
    }
}
