/*
 * Fallback for EventFeignClient: each of its four queries returns the shared failed Result instead
 * of reaching the ed service.
 */
package com.valdanix.xihu.ed.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.EventIndex;
import com.valdanix.xihu.ed.api.rpc.EventFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Description: 和 事件、实体 相关接口 断路返回定义
 */
@Component
public class EventCallBack extends AbstractClientCallback implements EventFeignClient{


    /**
     * Callers get a failed Result rather than an empty list, so they should check its status.
     */
    @Override
    public Result<List<EventIndex>> list() {
        return callbackResult;
    }

    @Override
    public Result<List<EventIndex>> listAll() {
        return callbackResult;
    }

    /**
     * Parameters are ignored; the same failure comes back whatever filter is given.
     */
    @Override
    public Result<EventIndex> findOneByUpdateTime(Integer type, Integer status, String updateTime) {
        return callbackResult;
    }

    @Override
    public Result<Long> findUnCompletedEventNum(Long objectId, Integer type) {
        return callbackResult;
    }
}
