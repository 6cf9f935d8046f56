package com.valdanix.xihu.waterenv.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 水质检测站响应DTO
 */
@Data
public class WaterQualityDTO {
    
    /**
     * 检测站ID
     */
    private Long objectid;
    
    /**
     * 所属河流ID
     */
    private Long belongRiverId;
    
    /**
     * 检测站名称
     */
    private String siteName;
    
    /**
     * 检测站编码
     */
    private String siteCode;
    
    /**
     * 地址
     */
    private String address;
    
    /**
     * 设备编码
     */
    private String deviceCode;
    
    /**
     * 联系人
     */
    private String contacts;
    
    /**
     * 联系电话
     */
    private String phone;
    
    /**
     * 区域
     */
    private Integer district;
    
    /**
     * 形状
     */
    private String shape;
    
    /**
     * 经度
     */
    private String longitude;
    
    /**
     * 纬度
     */
    private String latitude;
    
    /**
     * 是否在线
     */
    private Integer isOnline;
    
    /**
     * pH值
     */
    private String ph;
    
    /**
     * 浊度
     */
    private String zd;
    
    /**
     * 温度
     */
    private String temperature;
    
    /**
     * 电导率
     */
    private String ddl;
    
    /**
     * 溶解氧
     */
    private String rjy;
    
    /**
     * 化学需氧量
     */
    private String cod;
    
    /**
     * 氨氮
     */
    private String nd;
    
    /**
     * 总磷
     */
    private String zl;
    
    /**
     * 综合研判
     */
    private Integer synthesizeDecide;
    
    /**
     * 数据时间
     */
    private LocalDateTime dataTime;
    
    /**
     * 河流名称
     */
    private String riverName;
}
