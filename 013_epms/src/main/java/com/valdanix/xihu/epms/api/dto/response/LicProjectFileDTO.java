/*
 * Links a file id to a project along with its creator and creation time; the file fields hold the
 * file service's details for that fileid.
 */
package com.valdanix.xihu.epms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 项目附件
 */
@Data
public class LicProjectFileDTO {
    private Long id;
    private Long projectId;
    private String fileid;
    private String createName;
    private LocalDateTime createTime;
    /**
     * 文件信息 (from the file service)
     */
    private String fileName;
    private String suffix;
    private Long fileSize;
    private String picurl;
}
