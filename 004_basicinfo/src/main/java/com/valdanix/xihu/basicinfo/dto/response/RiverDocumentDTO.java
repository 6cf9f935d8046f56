/*
 * River document record: file id, name, URL and suffix, classification id and name, createId and
 * createName, division and district, and riverId.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverDocumentDTO {

    private String fileId;

    private String createName;

    private String fileName;

    private String fileUrl;

    private String divisionId;

    private String districtName;

    private Long fileClassifyId;

    private String fileClassifyName;

    private Long createId;

    private String suffix;

    private Long id;

    private Long riverId;

}
