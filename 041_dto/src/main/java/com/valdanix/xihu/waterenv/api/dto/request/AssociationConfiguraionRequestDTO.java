package com.valdanix.xihu.waterenv.api.dto.request;

import com.valdanix.xihu.waterenv.api.dto.SearchBase;

import lombok.Data;

/**
 * 关联配置请求参数
 */
@Data
public class AssociationConfiguraionRequestDTO extends SearchBase {

    /**
     * 关联配置名称
     */
    private String assoName;
    /**
     * 断面id
     */
    private Long fractureId;

    /**
     * 水质id
     */
    private Long waterQualityId;
}
