/*
 * Holds one device listing row: device number, name, coordinates as strings, online status,
 * creation time, type ID and name, address and organization name. Lombok builds accessors from the
 * snake_case names as written, such as getDevice_no.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DistrictPlatformVideoListNewDTO {
    private String device_no;
    /**
     * 名称
     */
    private String name;
    /**
     * 纬度
     */
    private String lat;
    /**
     * 经度
     */
    private String lng;
    /**
     * 在线状态
     */
    private String device_status;
    /**
     * 创建时间
     */
    private LocalDateTime created_at;
    /**
     * 类型ID
     */
    private Integer device_type_id;
    /**
     * 类型名称
     */
    private String device_type_name;
    /**
     * 地址
     */
    private String address;
    /**
     * 机构名称
     */
    private String org_name;
}
