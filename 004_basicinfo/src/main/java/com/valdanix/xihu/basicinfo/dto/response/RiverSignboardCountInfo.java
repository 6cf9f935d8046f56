/*
 * Holds one category code, its display name and that category's list of image strings.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RiverSignboardCountInfo {

    private Integer category;

    private String categoryName;

    private List<String> imgList;

}
