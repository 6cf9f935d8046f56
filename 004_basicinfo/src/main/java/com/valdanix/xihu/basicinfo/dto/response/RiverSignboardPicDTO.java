/*
 * Metadata for one stored signboard picture: file name, size, suffix, id and URL, plus the owning
 * river and signboard ids.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverSignboardPicDTO {

    private String fileName;

    private Long fileSize;

    private String picId;

    private String picUrl;

    private Long riverId;

    private Long riverSignboardId;

    private String suffix;

}
