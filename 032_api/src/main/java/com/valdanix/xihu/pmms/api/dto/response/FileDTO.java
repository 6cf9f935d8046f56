/*
 * Describes one stored file by its id and fid, full name, suffix, size and full access URL. It
 * implements Serializable so instances can be written in serialized form.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 文件信息
 */
@Data
public class FileDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文件id
     */
    private String id;

    /**
     * 文件fid
     */
    private String fid;

    /**
     * 完整的文件名
     */
    private String fileName;

    /**
     * 文件后缀
     */
    private String suffix;

    /**
     * 文件大小
     */
    private Long fileSize;

    /**
     * 完整的访问地址
     */
    private String fullUrl;
}
