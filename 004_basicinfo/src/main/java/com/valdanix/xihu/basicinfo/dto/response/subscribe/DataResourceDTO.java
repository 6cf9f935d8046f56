/*
 * Response object that ties a data record to a data source, with the record's code, name and last
 * update time.
 */
package com.valdanix.xihu.basicinfo.dto.response.subscribe;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from all six fields.
 */
@Data
public class DataResourceDTO {

    /**
     * ID
     */
    private Long id;
    /**
     * 数据id
     */
    private Long dataId;
    /**
     * 数据源id
     */
    private Long resourceId;

    /**
     * 数据更新时间
     */
    private LocalDateTime dataUpdateTime;
    /**
     * 数据编码
     */
    private String dataCode;
    /**
     * 数据名称
     */
    private String dataName;
}
