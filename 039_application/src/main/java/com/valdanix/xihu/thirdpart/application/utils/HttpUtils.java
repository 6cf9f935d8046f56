/*
 * Static helper over hutool's HttpRequest. params is copied into a HashMap because form takes
 * Object values, and a null map throws NullPointerException at that copy.
 */
package com.valdanix.xihu.thirdpart.application.utils;

import cn.hutool.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP 请求工具
 */
public class HttpUtils {

    /**
     * 带 Authorization 头的 GET 请求，参数拼在查询串中；返回响应体
     */
    public static String sendGet(String url, String token, Map<String, String> params) {
        return HttpRequest.get(url)
                .header("Authorization", token)
                .form(new HashMap<>(params))
                .execute().body();
    }
}
