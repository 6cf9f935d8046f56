/*
 * Request holding a category filter and an isDefault flag used when listing processes.
 */
package com.valdanix.xihu.ed.api.dto.request;

import lombok.Data;

@Data
public class EventProcessListRequest {
    /**
     * 一体化事项类别
     */
    private Long category;

    /**
     * 1 获取的是默认流程
     */
    private Integer isDefault;
}
