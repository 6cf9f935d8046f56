package com.valdanix.xihu.epms.api.dto.response;

import com.valdanix.xihu.epms.enums.LicContactlistFileTypeEnum;

import lombok.Data;

/**
 * 联系单附件 (one per contact list and type)
 */
@Data
public class LicContactlistFileDTO {
    private Long id;
    private Long contactlistId;
    private Long projectId;
    private LicContactlistFileTypeEnum type;
    private String fileid;
    /**
     * 文件信息 (from the file service)
     */
    private String fileName;
    private String suffix;
    private Long fileSize;
    private String picurl;
}
