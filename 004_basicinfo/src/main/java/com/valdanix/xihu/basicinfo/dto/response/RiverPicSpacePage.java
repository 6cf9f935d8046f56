/*
 * Picture listing row with file name, suffix, size, URL, category name and type name.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverPicSpacePage {

    private String fileName;

    private String suffix;

    private Long fileSize;

    private String picurl;

    private String categoryName;

    private String typeName;

}
