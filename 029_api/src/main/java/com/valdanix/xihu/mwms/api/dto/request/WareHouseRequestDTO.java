package com.valdanix.xihu.mwms.api.dto.request;

import com.valdanix.xihu.mwms.api.SearchBase;

import lombok.Data;

/**
 * 仓库分页请求dto
 */
@Data
public class WareHouseRequestDTO extends SearchBase {
    /**
     * 仓库名称
     */
    private String name;
    /**
     * 所属镇街
     */
    private Long divisionId;
}
