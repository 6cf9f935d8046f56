/*
 * Holds one hydrology monitoring station's descriptive data and latest readings as a plain
 * response object. Lombok's @Data generates getters, setters, equals, hashCode and toString from
 * all its fields. Only warnState names its column explicitly through MyBatis-Plus @TableField, so
 * any mapping of the other fields follows that library's default naming.
 */
package com.valdanix.xihu.hms.api.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 监测站点信息
 */
@Data
public class HydrologyStationPositionDTO {
    /**
     * 监测点id
     */
    private Long id;
    /**
     * 监测点名称
     */
    private String name;


    /**
     * 站点编号
     */
    private String code;

    /**
     * 监测类型
     */
    private String monitorType;

    /**
     * 关联设施类型
     */
    private String belongObjType;

    /**
     * 关联设施Id
     */
    private Long relateObjId;

    /**
     * 监测点地址
     */
    private String monitorAddress;

    /**
     * 经度
     */
    private String monitorLongitude;

    /**
     * 纬度
     */
    private String monitorLatitude;

    /**
     * 设备编号
     */
    private String monitorDeviceCode;


    /**
     * 建设单位联系方式
     */
    private String constructContacts;

    /**
     * 管理单位联系方式
     */
    private String managerContacts;

    /**
     * 照片
     */
    private String pic;

    /**
     * 是否在线
     */
    private Integer isOnline;

    /**
     * 最新取值
     */
    private Double realValue;

    /**
     * 最新取值时间
     */
    private LocalDateTime realValueTime;

    /**
     * 历史最高
     */
    private Double historyMax;

    /**
     * 历史最高日期
     */
    private LocalDateTime historyMaxTime;

    /**
     * 警戒水位
     */
    private Double warningLevel;

    /**
     * 保证水位
     */
    private Double ensureLevel;

    /**
     * 变化趋势
     */
    private Integer changeTrend;

    /**
     * 预警状态
     */
    @TableField("WARN_STATE")
    private Integer warnState;

    /**
     * 管理单位ID
     */
    private Long managerOrgId;

    /**
     * 建设单位ID
     */
    private Long constructOrgId;

    /**
     * 建设投入使用时间
     */
    private LocalDateTime startUseTime;

    /**
     * 雨情
     */
    private Integer rainLevel;

    /**
     * 累计雨量
     */
    private Double rainAccumulate;

    private Long orderField;

    /**
     * A null here compares unequal to any set time, so two otherwise identical objects are not
     * equal if only one of them has this value set.
     */
    private LocalDateTime createTime;

}
