/*
 * Generic response envelope whose static factories take code and default message from ApiEnum,
 * each shorter overload delegating to a fuller one.
 */
package com.valdanix.xihu.common.api;

import com.valdanix.xihu.common.enums.ApiEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 接口统一返回：code 为 1 成功，0 失败
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Result<T> implements Serializable {

    private Integer code;

    private String message;

    private T data;

    /**
     * success() gives code 1, message "success" and null data.
     */
    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        return success(ApiEnum.SUCCESS.getMessage(), data);
    }

    public static <T> Result<T> success(String message, T data) {
        return new Result<>(ApiEnum.SUCCESS.getCode(), message, data);
    }

    public static <T> Result<T> fail() {
        return fail(ApiEnum.FAIL.getMessage());
    }

    /**
     * Failures always carry null data; fail() uses the message "fail".
     */
    public static <T> Result<T> fail(String message) {
        return new Result<>(ApiEnum.FAIL.getCode(), message, null);
    }
}
