/*
 * Picture record linked through riverOrganismsId and riverId, with file name, size, suffix and
 * URL.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverOrganismsPicDTO {

    private String fileName;

    private Long fileSize;

    private String picId;

    private String picurl;

    private Long riverId;

    private Long riverOrganismsId;

    private String suffix;

}
