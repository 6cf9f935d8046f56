/*
 * Picture record with file name, size, suffix, pic id and URL, linked to a river and to a
 * facilitiesRecId.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverEcoFacilitiesPicDTO {

    private Long facilitiesRecId;

    private String fileName;

    private Long fileSize;

    private String picId;

    private String picUrl;

    private Long riverId;

    private String suffix;

}
