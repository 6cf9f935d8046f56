/*
 * A water-quality factor record with its row id, display name and better-direction flag.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * 水质因子
 */
@Data
public class XihuFactorDTO {

    private Long objectid;

    /**
     * 因子名称
     */
    private String name;

    /**
     * 大于0时标准值越大越好
     */
    private Long bigSmall;
}
