/*
 * Picture listing row: URL, suffix, file name, size and pic value.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class PicSpacePage {

    private String picurl;

    private String suffix;

    private String fileName;

    private Long fileSize;

    private String pic;

}
