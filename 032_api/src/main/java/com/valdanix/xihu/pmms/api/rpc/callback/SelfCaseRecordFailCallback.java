/*
 * Fallback bean for SelfCaseRecordApi that returns the inherited callbackResult when the count
 * request to pmms fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.rpc.SelfCaseRecordApi;

import org.springframework.stereotype.Component;

/**
 * @description: 自巡案件熔断成功回调
 **/
@Component
public class SelfCaseRecordFailCallback extends AbstractClientCallback implements SelfCaseRecordApi {

    /**
     * The third parameter is the interface's objectId; Java matches overrides by position, so the
     * different name has no effect.
     */
    @Override
    public Result<Long> countByTimeAndEntityId(String startTime, String endTime, Long entityId) {
        return this.callbackResult;
    }

}
