/*
 * Small water body query filters layered on SearchBase's fields; Lombok @Data generates their
 * accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.microwater;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

/**
 * 小微水体查询请求
 */
@Data
public class QueryRequest extends SearchBase {
	// 所属镇街
    private Long divisionId;
    private String name;
    private String manageUnit;
    private String typeCode;
}
