/*
 * A Lombok data holder that links a picture file, picId, to a project and its final report, along
 * with the file's details.
 */
package com.valdanix.xihu.epms.api.dto.request;

import lombok.Data;

/**
 * 结案报告图片
 */
@Data
public class LicProjFinalReportPicDTO {
    private Long id;
    private Long projectId;
    private Long finalReportId;
    private String picId;
    private String fileName;
    private String suffix;
    private Long fileSize;
    private String picurl;
}
