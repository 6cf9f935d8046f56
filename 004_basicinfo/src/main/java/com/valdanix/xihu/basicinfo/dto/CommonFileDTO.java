/*
 * Carries one file's id, name, Long size, suffix and picurl as Lombok data.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class CommonFileDTO {

    private String fileId;

    private String fileName;

    private Long fileSize;

    private String picurl;

    private String suffix;

}
