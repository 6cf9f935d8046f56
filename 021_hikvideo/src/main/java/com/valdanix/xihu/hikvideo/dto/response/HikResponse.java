/*
 * Envelope whose success test compares code with "0". result wraps the given data in a successful
 * envelope.
 */
package com.valdanix.xihu.hikvideo.dto.response;

import lombok.Data;

/**
 * 海康平台响应，code 为 "0" 表示成功
 */
@Data
public class HikResponse<T> {

    public static final String SUCCESS_CODE = "0";

    private String code;

    private String msg;

    private T data;

    public boolean isSuccess() {
        // Calling equals on the constant makes a null code count as failure.
        return SUCCESS_CODE.equals(code);
    }

    public static <T> HikResponse<T> result(T data) {
        HikResponse<T> response = new HikResponse<>();
        response.setCode(SUCCESS_CODE);
        response.setMsg("success");
        response.setData(data);
        return response;
    }
}
