package com.valdanix.xihu.basicinfo.dto.response.entity;

import lombok.Data;

/**
 * 实体关联dto
 *
 */
@Data
public class EntityRelationInfoDTO {

    /**
     * id
     */
    private Long id;

    /**
     * 当前id
     */
    private Long currentEntityId;
    /**
     * 当前名称
     */
    private String currentEntityName;

    /**
     * 当前类型id
     */
    private Long currentEntityTypeId;

    /**
     * 当前类型code
     */
    private String currentEntityTypeCode;

    /**
     * 当前类型名称
     */
    private String currentEntityTypeName;

    /**
     * 关联id
     */
    private Long relationEntityId;

    /**
     * 关联名称
     */
    private String relationEntityName;

    /**
     * 关联类型id
     */
    private Long relationEntityTypeId;

    /**
     * 关联类型code
     */
    private String relationEntityTypeCode;

    /**
     * 关联类型名称
     */
    private String relationEntityTypeName;

}
