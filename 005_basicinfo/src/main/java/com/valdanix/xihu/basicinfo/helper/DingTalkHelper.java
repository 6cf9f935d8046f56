/*
 * Obtains a DingTalk access token through the DingTalkApi RPC client and unwraps its Result. A
 * missing Result or missing data becomes a UnifiedException.
 */
package com.valdanix.xihu.basicinfo.helper;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.rpc.DingTalkApi;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 钉钉 access token：由第三方服务（third-part）取得并缓存
 */
@Component
public class DingTalkHelper {

    @Resource
    private DingTalkApi dingTalkApi;

    public String getAccessToken() {
        Result<String> result = dingTalkApi.getAccessToken();
        // Only a null Result or null data fails; any non-null data value is returned, whatever
        // else the Result holds.
        if (result == null || result.getData() == null) {
            throw new UnifiedException("获取accesstoken失败");
        }
        return result.getData();
    }
}
