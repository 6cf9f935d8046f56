/*
 * Holds the same polder id and entity type filters as the list request, and extends SearchBase,
 * which supplies any shared search fields.
 */
package com.valdanix.xihu.basicinfo.dto.request.polder;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

/**
 * description: 联圩信息关联实体查询请求参数
 *
 */
@Data
public class PolderRelationPageRequest extends SearchBase {

    private Long polderId;

    private Integer entityType;
}
