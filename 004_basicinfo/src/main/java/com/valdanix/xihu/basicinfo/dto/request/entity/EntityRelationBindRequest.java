/*
 * Pairs a current and a related entity id, both non-null once validated, with Lombok supplying
 * accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.entity;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class EntityRelationBindRequest {
    @NotNull(message = "当前对象id不能为空！")
    private Long currentEntityId;
    @NotNull(message = "关联对象id不能为空！")
    private Long relationEntityId;
}
