/*
 * Carries the single current entity id, which is rejected when null during validation.
 */
package com.valdanix.xihu.basicinfo.dto.request.entity;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class EntityRelationTypeRequest {
    @NotNull(message = "当前实体id不能为空！")
    private Long currentEntityId;
}
