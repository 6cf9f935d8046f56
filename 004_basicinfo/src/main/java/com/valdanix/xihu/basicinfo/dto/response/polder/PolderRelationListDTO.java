/*
 * One entity linked to a polder, given as type, id and name.
 */
package com.valdanix.xihu.basicinfo.dto.response.polder;

import lombok.Data;

@Data
public class PolderRelationListDTO {

    private Integer entityType;

    private Long entityId;

    private String entityName;

}
