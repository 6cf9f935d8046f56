/*
 * Stand-in for the dfs service's result type (com.valdanix.dto.Result), which no registry serves:
 * rc 0 is success, ret the returned value, err the error text.
 */
package com.valdanix.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Result<T> implements Serializable {

    private int rc;

    private T ret;

    private String err;

    public static boolean isSuccess(Result<?> result) {
        return result != null && result.getRc() == 0;
    }
}
