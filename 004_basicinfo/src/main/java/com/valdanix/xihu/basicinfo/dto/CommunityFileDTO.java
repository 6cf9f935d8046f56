/*
 * Lombok holder pairing a file's metadata with the community it belongs to, a remark and its own
 * row id.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class CommunityFileDTO {

    private Long communityId;

    private String remark;

    private String fileId;

    private String fileName;

    private Long fileSize;

    private String suffix;

    private String piCurl;

    private Long id;

}
