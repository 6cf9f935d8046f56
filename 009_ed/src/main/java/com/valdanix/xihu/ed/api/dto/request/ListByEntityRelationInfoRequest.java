/*
 * Lombok-generated bean that holds an entity relation id and an entity type code.
 */
package com.valdanix.xihu.ed.api.dto.request;

import lombok.Data;

@Data
public class ListByEntityRelationInfoRequest {

    private Long entityRelateId;

    private String entityTypeCode;

}
