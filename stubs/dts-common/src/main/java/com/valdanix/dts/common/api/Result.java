/*
 * Stand-in for the data-transfer service's result type (com.valdanix.dts.common.api.Result), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.api;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Result<T> implements Serializable {

    private int code;

    private String message;

    private T data;

    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(1, "success", data);
    }
}
