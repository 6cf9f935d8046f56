/*
 * Fallback implementation of the camera API interface: each of its three methods returns the
 * callbackResult inherited from its base class and ignores every argument, so callers routed here
 * get that shared result whatever they passed in.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.hikvision.HikvisionPageDTO;
import com.valdanix.xihu.thirdpart.api.rpc.HikvisionApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * description: 海康接口失败时api
 */
@Component
public class HikvisionCallback extends AbstractClientCallback implements HikvisionApi {

    @Override
    public Result<Integer> hikvisionControl() {
        return callbackResult;
    }

    @Override
    public Result<String> hikvisionPrevision() {
        return callbackResult;
    }

    @Override
    public Result<List<HikvisionPageDTO>> hikvisionPage(String pageNo, String pageSize, String requestUrl, String treeCode) {
        return callbackResult;
    }
}
