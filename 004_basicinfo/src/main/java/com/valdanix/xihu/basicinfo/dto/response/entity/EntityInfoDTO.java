package com.valdanix.xihu.basicinfo.dto.response.entity;

import lombok.Data;

/**
 * 实体元素dto
 *
 */

@Data
public class EntityInfoDTO {
    /**
     * id
     */
    private Long id;

    /**
     * 实体类型id
     */
    private Long entityTypeId;

    /**
     * 关联id
     */
    private Long relationId;

    /**
     * 关联名称
     */
    private String relationName;


}
