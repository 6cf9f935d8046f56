/*
 * Request body holding a polder id and an entity type, used to filter the entities linked to a
 * polder.
 */
package com.valdanix.xihu.basicinfo.dto.request.polder;

import lombok.Data;

/**
 * description: 联圩信息关联实体查询请求参数
 *
 */
@Data
public class PolderRelationListRequest {

    private Long polderId;

    private Integer entityType;
}
