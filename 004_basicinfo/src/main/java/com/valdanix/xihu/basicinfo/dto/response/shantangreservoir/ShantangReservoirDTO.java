package com.valdanix.xihu.basicinfo.dto.response.shantangreservoir;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 山塘水库 DTO 类
 */
@Data
public class ShantangReservoirDTO {
    
    /**
     * 唯一标识ID
     */
    private Long objectid;
    
    /**
     * 工程编码
     */
    private String projectCode;
    
    /**
     * 工程名称
     */
    private String projectName;
    
    /**
     * 所在地区
     */
    private String locationArea;
    
    /**
     * 河流ID
     */
    private Long riverId;
    
    /**
     * 河流名称
     */
    private String riverName;
    
    /**
     * 所在村
     */
    private String locationVillage;
    
    /**
     * 工程类别ID
     */
    private Integer categoryId;
    
    /**
     * 工程类别名称
     */
    private String categoryName;
    
    /**
     * 工程类型ID
     */
    private Integer typeId;
    
    /**
     * 工程类型名称
     */
    private String typeName;
    
    /**
     * 工程级别ID
     */
    private Integer projectLevelId;
    
    /**
     * 工程级别名称
     */
    private String projectLevelName;
    
    /**
     * 竣工时间
     */
    private LocalDateTime overTime;
    
    /**
     * 是否已通过验收
     */
    private Integer isAccept;
    
    /**
     * 通过验收时间
     */
    private LocalDateTime acceptTime;
    
    /**
     * 是否有闸门
     */
    private Integer isGate;
    
    /**
     * 是否有备用电源
     */
    private Integer isBackupPower;
    
    /**
     * 影响乡镇
     */
    private String influenceTown;
    
    /**
     * 建设情况
     */
    private String buildInfo;
    
    /**
     * 备注
     */
    private String remark;
    
    /**
     * 大类
     */
    private Integer bigType;
    
    /**
     * 经纬度
     */
    private String lonLat;
    
    /**
     * 管理单位
     */
    private String manageUnit;
    
    /**
     * 责任单位
     */
    private String dutyUnit;
    
    /**
     * 养护单位
     */
    private String yanghuUnit;

    /**
     * 管理部门ID
     */
    private Long manageDepartmentId;
    
    /**
     * 所属乡镇街道ID
     */
    private Long divisionId;
    
    /**
     * 所属乡镇街道名称
     */
    private String divisionName;

    /**
     * 序号
     */
    private Long orderField;
}
