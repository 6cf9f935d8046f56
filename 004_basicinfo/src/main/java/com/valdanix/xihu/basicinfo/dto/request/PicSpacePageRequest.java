/*
 * Paging input for a path, with ascs and descs String arrays.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class PicSpacePageRequest {

    private String path;

    private long current;

    private long size;

    private String[] ascs;

    private String[] descs;

}
