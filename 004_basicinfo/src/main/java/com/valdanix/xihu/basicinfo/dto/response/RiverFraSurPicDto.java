/*
 * Picture record for a river entry, linked through riverFraSurId and riverId, with file name,
 * size, suffix and URL.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverFraSurPicDto {

    private String fileName;

    private Long fileSize;

    private String picId;

    private String picurl;

    private Long riverFraSurId;

    private Long riverId;

    private String suffix;

}
