/*
 * Monitor item definition: id, code, name, integer type, entity type id and an items string.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitor;

import lombok.Data;

@Data
public class MonitorItemDTO {
    private Long id;

    private String code;

    private Integer entityTypeId;

    private String items;

    private String name;

    private Integer type;

}
