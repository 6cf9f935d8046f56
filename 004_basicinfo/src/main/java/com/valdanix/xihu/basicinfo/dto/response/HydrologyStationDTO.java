package com.valdanix.xihu.basicinfo.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 功能：水文监测站列表
 */
@Data
public class HydrologyStationDTO {

    /**
     * id
     */
    private Long id;

    /**
     * 监测站名称
     */
    private String name;

    /**
     * 监测站编码
     */
    private String code;

    /**
     * 检测功能
     */
    private String monitorType;

    /**
     * 所属主体
     */
    private String belongObjType;

    /**
     * 所属id
     */
    private Long relateObjId;

    /**
     * 河流名称
     */
    private String riverName;

    /**
     * 闸泵名称
     */
    private String gatePumpName;

    /**
     * 监测地址
     */
    private String monitorAddress;

    /**
     * 监测经度
     */
    private String monitorLongitude;

    /**
     * 监测纬度
     */
    private String monitorLatitude;

    /**
     * 监测设备编码
     */
    private String monitorDeviceCode;

    /**
     * 联系人
     */
    private String contacts;

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 责任人
     */
    private String pic;

    /**
     * 预警水位
     */
    private Double warningLevel;

    /**
     * 保证水位
     */
    private Double ensureLevel;

    /**
     * 是否在线
     */
    @TableField(value = "IS_ONLINE")
    private Integer isOnline;

    /**
     * 实时值
     */
    @TableField(value = "REAL_VALUE")
    private Double realValue;

    /**
     * 实时数据时间
     */
    @TableField(value = "REAL_VALUE_TIME")
    private LocalDateTime realValueTime;

    /**
     * 历史最大值
     */
    @TableField(value = "HISTORY_MAX")
    private Double historyMax;

    /**
     * 历史值时间
     */
    @TableField(value = "HISTORY_MAX_TIME")
    private LocalDateTime historyMaxTime;

}
