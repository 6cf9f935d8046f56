/*
 * River file record: file id, name, size, picurl and suffix, with riverId.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverFileDTO {

    private String fileId;

    private String fileName;

    private Long fileSize;

    private String picurl;

    private Long riverId;

    private String suffix;

}
