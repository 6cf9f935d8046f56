package com.valdanix.xihu.hms.api.dto.request;

import java.util.List;

import lombok.Data;

/**
 * 按站点id筛选的查询条件
 */
@Data
public class CommonIdsRequest {

    /**
     * 站点id列表，为空时不筛选
     */
    private List<Long> ids;
}
