/*
 * Resource attention entry: resource id and name, tabIndex with its display text, and a fullShow
 * string.
 */
package com.valdanix.xihu.basicinfo.dto.response.subscribe;

import lombok.Data;

@Data
public class ResourceAttentionDTO {

    private Long id;

    private Long resourceId;

    private String fullShow;

    private String resourceName;

    private String tabIndex;

    private String tabIndexShow;

}
