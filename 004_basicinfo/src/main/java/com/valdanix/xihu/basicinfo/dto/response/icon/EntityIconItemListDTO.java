/*
 * Icon item row for an entity type: code and name, plus the icon file's id, name, size, suffix and
 * storage fields fid and seaWeedfsMasterUrl flattened into one object.
 */
package com.valdanix.xihu.basicinfo.dto.response.icon;

import lombok.Data;

@Data
public class EntityIconItemListDTO {

    private Long id;

    private String code;

    private String name;

    private Long entityTypeId;

    private String icon;

    private String fileId;

    private String fileName;

    private Long fileSize;

    private String fid;

    private String seaWeedfsMasterUrl;

    private String suffix;

}
