package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import lombok.Data;

/**
 * 积水点导入DTO
 */
@Data
public class PondingPointImportDTO {

    /**
     * 导入使用
     */
    private Long objectid;
    /**
     * 名称
     */
    private String name;

    /**
     * 所属道路
     */
    private String belongRoad;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 片区id
     */
    private Long divisionId;

    /**
     * 街道id
     */
    private Long communityId;

    /**
     * 片区名称(导入使用）
     */
    private String divisionName;

    /**
     * 街道名称(导入使用）
     */
    private String communityName;

    /**
     * 圩片id
     */
    private Long polderId;

    /**
     * 圩片名称（导入使用）
     */
    private String polderName;

}
