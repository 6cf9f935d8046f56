package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

/**
 * @Description: 采样点分页查询入参
 */
@Data
public class SamplingPointPageReq  {

    /**
     * 采样地点
     */
    private String position;

    /**
     * 功能类型
     */
    private Integer functionType;
}
