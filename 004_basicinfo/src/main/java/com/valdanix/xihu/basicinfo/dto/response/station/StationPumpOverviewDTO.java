/*
 * Holds the pump station overview shown on a second-level page: identity, location, design
 * figures, asset values, management details and a nested list of hydraulic building overviews.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and five fields carry
 * @TableField column names for MyBatis-Plus.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.baomidou.mybatisplus.annotation.TableField;

import java.util.List;

import lombok.Data;

/**
 * 二级页面泵站概况
 **/
@Data
public class StationPumpOverviewDTO {

    private String name;                    // 泵站名称

    private String code;                    // 泵站编码

    private String riverName;               // 河流名称

    private String location;                // 详细地址

    private String floodControlStan;        // 防洪标准与等级

    /**
     * Capacities, flows, counts and levels are all held as strings, so a caller must parse them
     * before doing arithmetic.
     */
    private String macCapacityTot;          // 总装机容量

    private String planningFlowTot;         // 设计流量

    private String pumpModel;               // 水泵型号

    private String pumpFunction;            // 水泵功能

    private String pumpNum;                 // 水泵台数

    private String singleFlow;              // 单泵流量

    private String operationForm;           // 运行方式

    private String powerSupply;             // 供电方式

    private String pumpLayoutForm;          // 水泵布置形式

    /**
     * Only the five lift and water-level fields name their column explicitly; the others fall back
     * to MyBatis-Plus default naming.
     */
    @TableField("DESIGN_LIFT")
    private String designLift;              // 设计扬程

    @TableField("LIFT_MAX")
    private String liftMax;                 // 最高抽排水位

    @TableField("LIFT_MIN")
    private String liftMin;                 // 最低抽排水位

    @TableField("DRAIN_WATER_LEVEL")
    private String drainWaterLevel;        // 内涝生成水位

    @TableField("DIVERSION_WAT_LEV")
    private String diversionWatLev;         // 河道分流水位

    /**
     * A plain string, not a date type, so the format is whatever the source supplies.
     */
    private String enableTime;              // 投产时间

    private String originValueTotal;        // 原值合计

    private String originValueElec;         // 原值机电

    private String originValueAuto;         // 原值自控

    private String originValueAux;          // 原值辅机

    private String originValueHoist;        // 原值起抬

    private String other;

    /**
     * It has no initializer, so it stays null until set; it is not an empty list.
     */
    private List<StaPumpHydBldOverviewDTO> hydBldList;

    private String mainOrgName;           // 管养单位

    private String manageDepartmentName;  // 运维部门

    private String curingLevel;           // 养护级别

    private String manager;               // 责任人

    private String managerContract;       // 责任人联系方式

    private String operateShift;          // 当前值班人

    private String isInnerMonitor;        // 是否泵内监控

    private String manageHouseArea;       // 管理房面积

    private String maintenance;           // 维修养护

    private String picUrl;                // 图纸

}
