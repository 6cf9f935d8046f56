package com.valdanix.xihu.ed.api.dto;

import lombok.Data;

/**
 * A file of the file service as shown with an event.
 */
@Data
public class CommonFileDTO {
    private String fileId;
    private String fileName;
    private Long fileSize;
    private String suffix;
    private String picurl;
}
