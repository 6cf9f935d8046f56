/*
 * Recursive tree of resources that shows, per node and as integers, whether it is subscribed and
 * whether it is a leaf.
 */
package com.valdanix.xihu.basicinfo.dto.response.subscribe;

import java.util.List;

import lombok.Data;

@Data
public class ResourceSubscribeStateDTO {

    private Long resourceId;

    private String resourceName;

    private Integer type;

    private Integer isSubscribe;

    private Integer isLeaf;

    private List<ResourceSubscribeStateDTO> children;

}
