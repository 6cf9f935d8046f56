/*
 * Stored-file metadata: full URL, master URL, fid, id, current path, name, size, suffix,
 * description, and java.util.Date creation and update times.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.Date;

import lombok.Data;

@Data
public class FileDTO {

    private String fullUrl;

    private String seaWeedfsMasterUrl;

    private String fid;

    private String id;

    private String curPath;

    private String fileName;

    private Long fileSize;

    private String suffix;

    private String description;

    private Date createTime;

    private Date lastUpdateTime;

}
