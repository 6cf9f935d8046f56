/*
 * Links a file id to a contact list problem, its contact list and project; the file fields
 * describe that fileid.
 */
package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * 联系单问题附件
 */
@Data
public class LicProblemFileDTO {
    private Long id;
    private Long projectId;
    private Long contactlistId;
    private Long problemId;
    private String fileid;
    /**
     * 文件信息 (from the file service)
     */
    private String fileName;
    private String suffix;
    private Long fileSize;
    private String picurl;
}
