/*
 * Filter for icon items by entity type id, code and name.
 */
package com.valdanix.xihu.basicinfo.dto.request.icon;

import lombok.Data;

@Data
public class EntityIconItemListRequest {

    private Long entityTypeId;

    private String code;

    private String name;

}
