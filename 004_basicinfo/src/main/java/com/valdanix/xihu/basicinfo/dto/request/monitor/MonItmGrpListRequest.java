package com.valdanix.xihu.basicinfo.dto.request.monitor;

import lombok.Data;

/**
 * 查询监测项组合管理
 */
@Data
public class MonItmGrpListRequest {

    /** 组合名称 */
    private String name;

    /** 对象管理，实体类型id */
    private Long entityTypeId;

    /** 对象管理，实体类型代码 */
    private String entityTypeCode;
}
