/*
 * Icon plan with its list of IconPlanConfigDTO lines, an app type, an entity type id, an integer
 * isOpen flag and the plan's own icon file fields flattened.
 */
package com.valdanix.xihu.basicinfo.dto.response.icon;

import java.util.List;

import lombok.Data;

@Data
public class IconPlanDTO {

    private List<IconPlanConfigDTO> configs;

    private Long id;

    private Integer appType;

    private Long entityTypeId;

    private String fid;

    private String fileId;

    private String fileName;

    private Long fileSize;

    private String icon;

    private Integer isOpen;

    private String name;

    private String seaWeedfsMasterUrl;

    private String suffix;

}
