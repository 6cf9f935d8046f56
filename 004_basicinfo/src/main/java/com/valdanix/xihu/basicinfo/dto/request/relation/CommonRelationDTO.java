/*
 * Carries one link between a subject record and a related record, each given as a business type
 * plus an id, together with a delete type, for use as a validated request body.
 */
package com.valdanix.xihu.basicinfo.dto.request.relation;

import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. When validated, only the two
 * ids and deleteType are checked for null, so either type field may arrive null.
 */
@Data
public class CommonRelationDTO {
    /**
     * 主体类型
     */
    private BusinessTypeEnum entityType;

    /**
     * 主体id
     */
    @NotNull(message = "主体id不能为空")
    private Long entityId;

    /**
     * 关联类型
     */
    private BusinessTypeEnum relationType;

    /**
     * 关联id
     */
    @NotNull(message = "关联id不能为空")
    private Long relationId;

    /**
     * 删除类型
     */
    @NotNull(message = "删除类型不能为空")
    private Integer deleteType;
}
