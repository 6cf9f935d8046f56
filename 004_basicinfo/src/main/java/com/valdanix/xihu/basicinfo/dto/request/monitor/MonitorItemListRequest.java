/*
 * Filter for monitor items by code, entity type id, name and type.
 */
package com.valdanix.xihu.basicinfo.dto.request.monitor;

import lombok.Data;

@Data
public class MonitorItemListRequest {

    private String code;

    private Long entityTypeId;

    private String name;

    private Integer type;

}
