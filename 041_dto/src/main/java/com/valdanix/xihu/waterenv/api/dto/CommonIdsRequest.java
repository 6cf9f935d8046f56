package com.valdanix.xihu.waterenv.api.dto;

import java.util.List;

import lombok.Data;

/**
 * id 列表请求
 */
@Data
public class CommonIdsRequest {

    /**
     * id 列表，为空时不过滤
     */
    private List<Long> ids;
}
