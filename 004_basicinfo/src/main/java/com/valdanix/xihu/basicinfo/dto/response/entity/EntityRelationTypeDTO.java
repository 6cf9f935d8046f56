package com.valdanix.xihu.basicinfo.dto.response.entity;

import lombok.Data;

/**
 * 实体关联类型dto
 *
 */
@Data
public class EntityRelationTypeDTO {

    /**
     * 关联类型id
     */
    private Long entityTypeId;

    /**
     * 关联类型名称
     */
    private String entityTypeName;

    /**
     * 关联类型code
     */
    private String entityTypecode;

}
