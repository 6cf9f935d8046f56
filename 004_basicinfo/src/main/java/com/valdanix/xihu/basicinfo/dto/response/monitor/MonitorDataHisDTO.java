/*
 * History series for one monitor item on one entity: the identifying ids, names and codes plus a
 * list of time and value points.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitor;

import java.util.List;

import lombok.Data;

@Data
public class MonitorDataHisDTO {

    private Long entityId;

    private String entityName;

    private Long entityType;

    private String itemCode;

    private Long itemId;

    private String itemName;

    private List<MonitorDataValueDTO> values;

}
