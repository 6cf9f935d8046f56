/*
 * Picture record with name, suffix, size, URL, pic id and an Integer type.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverGenFieldPicDTO {

    private String fileName;

    private String suffix;

    private Long fileSize;

    private String picUrl;

    private String picId;

    private Integer type;

}
