/*
 * Paged video query by name, BusinessTypeEnum entity type and belongType; current is a nullable
 * Long, while size is a primitive that defaults to 0.
 */
package com.valdanix.xihu.basicinfo.dto.request.video;

import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import lombok.Data;

@Data
public class VideoRequestDTO {

    private Long current;

    private long size;

    private String name;

    private BusinessTypeEnum entityType;

    private Integer belongType;

}
