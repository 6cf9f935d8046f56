/*
 * One config line of an icon plan: ties an item (id, name, code) to a plan id, with the file
 * fields flattened and the icon file also given as a file DTO.
 */
package com.valdanix.xihu.basicinfo.dto.response.icon;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import lombok.Data;

@Data
public class IconPlanConfigDTO {

    private String fileId;

    private Long id;

    private String fileName;

    private Long fileSize;

    private String seaWeedfsMasterUrl;

    private String fid;

    private String suffix;

    private CommonFileDTO icon;

    private String iconItemName;

    private String iconItemCode;

    private Long itemId;

    private String planId;

}
