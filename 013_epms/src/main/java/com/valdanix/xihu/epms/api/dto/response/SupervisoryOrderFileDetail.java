package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * 监管单盖章文件: the file record of its seal document.
 */
@Data
public class SupervisoryOrderFileDetail {
    private String fileid;
    private String fileName;
    private Long fileSize;
    private String suffix;
    private String picurl;
    private String createTime;
    private String updateTime;
}
