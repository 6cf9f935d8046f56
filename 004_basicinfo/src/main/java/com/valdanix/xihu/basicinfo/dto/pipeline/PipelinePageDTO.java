/*
 * Holds pipeline page-query parameters; it adds a category filter to the search fields inherited
 * from SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.pipeline;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class PipelinePageDTO extends SearchBase {
    /**
     * 管线类别
     */
    private String typeinfo;
}
