/*
 * Spring bean implementing ProcessApi; every method ignores its arguments and returns the
 * callbackResult field inherited from AbstractClientCallback rather than process data.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.ProcessApi;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ProcessFailCallback extends AbstractClientCallback implements ProcessApi {
    /**
     * The token, like the process id, is never read, so no value of either, null included, changes
     * the returned result.
     */
    @Override
    public Result<List<ProcessUserTaskActivityDTO>> listUserTaskActivity(Long processId, String token) {
        return callbackResult;
    }

    @Override
    public Result<ProcessDTO> detail(Long processId) {
        return callbackResult;
    }
}
