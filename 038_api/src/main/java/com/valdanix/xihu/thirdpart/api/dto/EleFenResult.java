/*
 * Generic envelope for fence-platform replies; the snake_case fields map straight onto the reply's
 * token keys, and T is the query payload type.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import lombok.Data;

/**
 * 电子围栏(DaaS)平台返回：status 0 为成功；取 token 时带 access_token/expires_in，查询时带 result
 */
@Data
public class EleFenResult<T> {

    private Integer status;
    private String message;
    private T result;
    private String access_token;
    private Integer expires_in;
}
