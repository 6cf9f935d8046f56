/*
 * Logs in to the river collection platform with the configured account and returns the session
 * token.
 */
package com.valdanix.xihu.thirdpart.application.helper;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 河道采集(river-ship)平台 token：用配置的账号登录换取
 */
@Component
public class RiverAndLineTokenHelper {

    @Value("${river-ship.url}")
    private String url;

    @Value("${river-ship.username}")
    private String username;

    @Value("${river-ship.password}")
    private String password;

    /**
     * Performs a fresh login on every call; no token is cached, so each caller pays one round
     * trip.
     */
    public String getToken() {
        Map<String, Object> paramMap = new HashMap<>(2);
        paramMap.put("username", username);
        paramMap.put("password", password);
        String token;
        try {
            // Posts username and password as form fields with a 10000 ms timeout, then reads
            // data.token; a missing data object throws inside the try and ends as the same
            // UnifiedException as a network error, without the original cause.
            String result = HttpUtil.post(url + "/api/login", paramMap, 10000);
            token = JSONObject.parseObject(result).getJSONObject("data").getString("token");
        } catch (Exception e) {
            throw new UnifiedException("获取河道平台token失败");
        }
        // A reply whose data lacks token yields null here and fails with the same message.
        if (token == null) {
            throw new UnifiedException("获取河道平台token失败");
        }
        return token;
    }
}
