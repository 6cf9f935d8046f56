package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * 结案报告盖章文件: the file record of its seal document.
 */
@Data
public class LicProjFinalReportFileDetail {
    private String fileid;
    private String fileName;
    private Long fileSize;
    private String suffix;
    private String picurl;
    private String createTime;
    private String updateTime;
}
