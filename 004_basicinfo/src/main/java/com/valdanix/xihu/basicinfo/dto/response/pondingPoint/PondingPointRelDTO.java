/*
 * Link row between a ponding point id and an entity given by its id, name and type.
 */
package com.valdanix.xihu.basicinfo.dto.response.pondingPoint;

import lombok.Data;

@Data
public class PondingPointRelDTO {

    private Long entityId;

    private String entityName;

    private Integer entityType;

    private Long pondingPointId;

    private Long id;

}
