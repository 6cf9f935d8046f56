/*
 * Links a file id to an inspection and its project; the file fields hold the file service's
 * details for that fileid.
 */
package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * 现场检查附件
 */
@Data
public class LicInspectionFileDTO {
    private Long id;
    private Long projectId;
    private Long inspectionId;
    private String fileid;
    /**
     * 文件信息 (from the file service)
     */
    private String fileName;
    private String suffix;
    private Long fileSize;
    private String picurl;
}
