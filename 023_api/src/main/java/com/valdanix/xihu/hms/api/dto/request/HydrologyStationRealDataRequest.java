/*
 * Lombok @Data request for dynamic station data; no field is validated, so any may be null.
 */
package com.valdanix.xihu.hms.api.dto.request;

import java.util.List;

import lombok.Data;

/**
 * 动态数据请求
 */
@Data
public class HydrologyStationRealDataRequest {

    /**
     * 关联对象类型
     */
    private String belongObjType;

    /**
     * 相关id
     */
    private Long relateObjId;

    private List<Long> ids;
}
