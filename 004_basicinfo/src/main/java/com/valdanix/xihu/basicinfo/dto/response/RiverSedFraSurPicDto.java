/*
 * Picture record linked through riverSedFraSurId and riverId, with file name, size, suffix and
 * URL.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverSedFraSurPicDto {

    private String fileName;

    private Long fileSize;

    private String picId;

    private String picurl;

    private Long riverId;

    private Long riverSedFraSurId;

    private String suffix;

}
