/*
 * Fallback for NewEventApi: both the time-range query and the state-filtered list return the
 * shared failed Result.
 */
package com.valdanix.xihu.ed.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.NewEventDetailDTO;
import com.valdanix.xihu.ed.api.dto.response.NewEventListDTO;
import com.valdanix.xihu.ed.api.rpc.NewEventApi;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class NewEventCallBack extends AbstractClientCallback implements NewEventApi {
    /**
     * The time strings and entity type id are not inspected.
     */
    @Override
    public Result<List<NewEventDetailDTO>> listByTime(String startTime, String endTime, Long entityTypeId) {
        return callbackResult;
    }

    /**
     * Also returned for an empty or null states array.
     */
    @Override
    public Result<List<NewEventListDTO>> list(Integer[] states, Long entityTypeId) {
        return callbackResult;
    }
}
