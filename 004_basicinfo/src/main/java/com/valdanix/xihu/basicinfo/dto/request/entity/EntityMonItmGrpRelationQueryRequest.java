/*
 * Holds a relation id and an entity type code for a query, both required when Bean Validation
 * runs.
 */
package com.valdanix.xihu.basicinfo.dto.request.entity;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class EntityMonItmGrpRelationQueryRequest {
    @NotNull(message = "主体关系id不能为空！")
    private Long relationId;
    @NotEmpty(message = "实体类型编码不能为空！")
    private String entityTypeCode;
}
