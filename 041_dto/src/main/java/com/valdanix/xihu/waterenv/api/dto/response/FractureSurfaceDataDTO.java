package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * 断面最新一次的监测数据
 */
@Data
public class FractureSurfaceDataDTO {

    private Long objectid;

    // 断面id
    private Long fractureSurfaceId;

    // 断面编码
    private String fractureSurfaceCode;

    // 监测时间
    private String monitorTime;

    private Long monitorTimeLong;

    // 时间类型 2:月 3:年
    private Integer monitorTimeType;

    private Double ph;

    // 透明度
    private Double transparency;

    // 水温
    private Double waterTem;

    // 溶解氧
    private Double rjy;

    // 氨氮
    private Double nh3;

    // 高锰酸盐
    private Double permanganate;

    // 总磷
    private Double zl;

    // 综合判定
    private Long synthesizeDecide;
}
