/*
 * Generic wrapper with a string code, a message and a payload of type T.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import lombok.Data;

/**
 * 海康视频服务（hikvideo）的响应，code 为 "0" 表示成功
 */
@Data
public class HikResponse<T> {

    public static final String SUCCESS_CODE = "0";

    private String code;

    private String msg;

    private T data;

    /**
     * 失败响应，不带数据
     */
    public static <T> HikResponse<T> error(String msg) {
        HikResponse<T> response = new HikResponse<>();
        // Any code other than SUCCESS_CODE means failure; data stays null because it is never set
        // here.
        response.setCode("-1");
        response.setMsg(msg);
        return response;
    }
}
