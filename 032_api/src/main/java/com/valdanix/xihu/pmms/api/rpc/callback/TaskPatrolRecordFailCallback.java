/*
 * Fallback bean for TaskPatrolRecordApi. Both daily patrol queries return the inherited
 * callbackResult when the pmms call fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.dto.response.TaskPatrolRecordPageDTO;
import com.valdanix.xihu.pmms.api.rpc.TaskPatrolRecordApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 日巡查熔断成功回调
 *
 */
@Component
public class TaskPatrolRecordFailCallback extends AbstractClientCallback implements TaskPatrolRecordApi {

    /**
     * The start time, end time and entity id are all ignored; every query gets the shared result.
     */
    @Override
    public Result<List<TaskPatrolRecordPageDTO>> listByEntityIdAndTime(String startTime, String endTime, Long objectId) {
        return this.callbackResult;
    }

    /**
     * Behaves exactly like listByEntityIdAndTime, since neither method looks at its arguments.
     */
    @Override
    public Result<List<TaskPatrolRecordPageDTO>> listByEntityIdAndEndTime(String startTime, String endTime, Long objectId) {
        return this.callbackResult;
    }

}
