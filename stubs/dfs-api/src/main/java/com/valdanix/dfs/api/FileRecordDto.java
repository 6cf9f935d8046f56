/*
 * Stand-in for the dfs service's file record (com.valdanix.dfs.api.FileRecordDto), which no registry
 * serves: the fields its callers read.
 */
package com.valdanix.dfs.api;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class FileRecordDto implements Serializable {

    private String id;

    private String fid;

    private String seaWeedfsMasterUrl;

    private String fileName;

    private Long fileSize;

    private String suffix;

    private String curPath;

    private String description;

    private Date createTime;

    private Date lastUpdateTime;
}
