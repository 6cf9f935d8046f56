/*
 * Save payload for an icon plan: app type, entity type id, name, isOpen and id, plus stored-file
 * fields (fid, fileId, fileSize, icon, master URL and suffix).
 */
package com.valdanix.xihu.basicinfo.dto.request.icon;

import lombok.Data;

@Data
public class IconPlanSaveRequest {

    private Integer appType;

    private Long entityTypeId;

    private String name;

    private Integer isOpen;

    private Long id;

    private String fid;

    private String fileId;

    private Long fileSize;

    private String icon;

    private String seaWeedfsMasterUrl;

    private String suffix;

}
