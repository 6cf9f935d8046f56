/*
 * Region record, in which parentIndexCode links each region to its parent's indexCode.
 */
package com.valdanix.xihu.hikvideo.dto.response;

import lombok.Data;

/**
 * 区域，根区域的 parentIndexCode 为 "-1"
 */
@Data
public class Region {

    private String indexCode;

    private String name;

    private String parentIndexCode;

    private String treeCode;
}
