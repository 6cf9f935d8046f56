/*
 * One event subcategory, with the Integer code of its parent category.
 */
package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * 事件小类
 */
@Data
public class EventSmallCategoryDTO {
    private Long id;
    private String name;
    /**
     * 事件大类
     */
    private Integer category;
}
