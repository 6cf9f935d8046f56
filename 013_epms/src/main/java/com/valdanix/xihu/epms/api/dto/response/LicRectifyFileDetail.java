package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * 整改单盖章文件: the file record of its seal document.
 */
@Data
public class LicRectifyFileDetail {
    private String fileid;
    private String fileName;
    private Long fileSize;
    private String suffix;
    private String picurl;
    private String createTime;
    private String updateTime;
}
