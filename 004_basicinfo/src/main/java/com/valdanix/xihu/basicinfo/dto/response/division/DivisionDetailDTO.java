/*
 * Detail row linking a named object to a warehouse, a division and an area id, with a capacity.
 */
package com.valdanix.xihu.basicinfo.dto.response.division;

import lombok.Data;

@Data
public class DivisionDetailDTO {

    private Long objectid;

    private Long warehouseId;

    private Long capacity;

    private String name;

    private Long divisionId;

    private Integer areaId;

}
