package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * A file of the file service attached to an event.
 */
@Data
public class FileDTO {
    private String id;
    private String fid;
    private String fileName;
    private String suffix;
    private Long fileSize;
    private String fullUrl;
    private LocalDateTime createTime;
}
