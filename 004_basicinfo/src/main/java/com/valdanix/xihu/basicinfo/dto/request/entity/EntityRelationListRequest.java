/*
 * Holds three id filters for listing entity relations, none validated, so each may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request.entity;

import lombok.Data;

@Data
public class EntityRelationListRequest {
    private Long relationEntityTypeId;
    private Long currentEntityId;
    private Long relationEntityId;
}
