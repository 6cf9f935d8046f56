package com.valdanix.xihu.basicinfo.dto.response.waterQualtiy;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 水质检测数据-实时水质数据返回类
 * </p>
 */
@NoArgsConstructor
@Data
public class WaterQualityDataRealDTO {

    // 采样点id
    private Long siteId;

    // 采样点名称
    private String siteName;

    // 采样点code
    private String siteCode;

    // ph
    private String ph;

    // ph环比
    private Integer phChange;

    // ph评级
    private Long phDecide;

    // 浊度
    private String zd;

    // 浊度环比
    private Integer zdChange;

    // 温度
    private String temperature;

    // 温度环比
    private Integer temperatureChange;

    // 电导率
    private String ddl;

    // 电导率环比
    private Integer ddlChange;

    // 溶解氧
    private String rjy;

    // 溶解氧环比
    private Integer rjyChange;

    // 溶解氧评级
    private Long rjyDecide;

    // cod
    private String cod;

    // cod 环比
    private Integer codChange;

    // cod评级
    private Long codDecide;

    // 总氮
    private String nd;

    // 总氮 环比
    private Integer ndChange;

    // 总氮评级
    private Long ndDecide;

    // 总磷
    private String zl;

    // 总磷 环比
    private Integer zlChange;

    // 总磷评级
    private Long zlDecide;

    // orp
    private String orp;

    // orp 环比
    private Integer orpChange;

    // 蓝绿藻
    private String lanlvzao;

    // 蓝绿藻 环比
    private Integer lanlvzaoChange;

    // 透明度
    private String tmd;

    // 透明度 环比
    private Integer tmdChange;

    // 综合评价
    private Long synthesizeDecide;

    // 综合评价名称
    private String synthesizeDecideName;

    // 控制等级
    private Long controlLevel;

    // 控制等级名称
    private String controlLevelName;

    // 时间戳
    private LocalDateTime dateTimestamp;
}
