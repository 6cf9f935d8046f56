/*
 * Carries the engineering details of a pump station to be saved: site areas, build and
 * commissioning times, lift and flow figures, alert water levels, a linked tail-water station and
 * picture lists. Only stationId has a constraint, and @NotNull is checked only when the caller
 * runs Bean Validation on the object, so every other field may arrive null. The yes/no fields are
 * Integer flags (1 yes, 0 no) with no range check, so any other integer passes through unchanged.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, and equals and hashCode over all fields, including
 * the picture lists. With no final fields it also generates a no-argument constructor, which
 * binders that create the object before calling setters need.
 */
@Data
public class StaPumpEngineeringSaveRequest {

    /**
     * Has no constraint, so it may be null; how a null or set id is treated is left to whatever
     * code saves this request.
     */
    private Long id;

    /**
     * 占地面积(平方米)
     */
    private Double areaCovered;

    /**
     * 绿化面积(平方米)
     */
    private Double greeningArea;

    /**
     * 工作桥尺寸
     */
    private Double workingBridgeSize;

    /**
     * 围墙结构（砖墙/砖墙/护窗/护栏）
     * dictType:STA_WALL_STRUCTURE
     */
    private String wallStructure;

    /**
     * 是否有避雷器（1是 0否）
     */
    private Integer isLigArrester;

    /**
     * 是否有流量系统（1是 0否）
     */
    private Integer isFlowSys;

    /**
     * 投入使用时间
     */
    private LocalDateTime startUpTime;

    /**
     * 开工时间
     */
    private LocalDateTime conTime;

    /**
     * 完工时间
     */
    private LocalDateTime completionTime;

    /**
     * 竣工时间
     */
    private LocalDateTime finishTime;

    /**
     * 启用时间
     */
    private LocalDateTime enableTime;

    /**
     * 施工单位id
     */
    private Long conOrg;

    /**
     * 联系人
     */
    private Long orgStaffId;

    /**
     * 是否有独立供电系统（1是  0否）
     */
    private Integer isPowerInd;

    /**
     * 备注
     */
    private String remark;


    /**
     * 所属站点id
     */
    @NotNull(message = "站点id不能为空！")
    private Long stationId;

    /**
     * 工程等级
     * dictType:MODULE_ENGINEER_GRADE
     */
    private Integer engineeringLevel;

    /**
     * 工程任务
     */
    private String engineeringTask;

    /**
     * 防洪标准
     */
    private String floodControlStan;

    /**
     * 水泵布置形式
     */
    private String pumpLayoutForm;

    /**
     * 设计扬程
     */
    private String designLift;

    /**
     * 最大扬程
     */
    private String liftMax;

    /**
     * 最小扬程
     */
    private String liftMin;

    /**
     * 规划流量总量
     */
    private String planningFlowTot;

    /**
     * 警戒水位
     */
    private Double warningLevel;

    /**
     * 危急水位
     */
    private Double crisisLevel;

    /**
     * 尾水关联站点id
     */
    private Long refStaId;

    /**
     * 尾水关联站点名称
     */
    private String refStaName;

    /**
     * 尾水关联站点编码
     */
    private String refStaCode;

    /**
     * 尾水关联水位
     */
    private Double drainWaterLevel;

    /**
     * 拦洪设施关联水位
     */
    private Double diversionWatLev;

    /**
     * 装机容量
     */
    private String macCapacityTot;

    /**
     * 是否有内部水系监控（1是 0否）
     */
    private Integer isInnerMonitor;

    /**
     * 是否有管理用房（1是 0否）
     */
    private Integer isManageHouse;

    /**
     * 管理用房（平方米）
     */
    private Double manageHouseArea;

    /**
     * 工作桥图片
     */
    private List<String> workingBridgePics;

    /**
     * 水泵引水设施及管理用房图片
     */
    private List<String> manageHousePics;

}
