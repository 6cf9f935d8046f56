/*
 * Carries engineering details of a pump station in one response object: site and greening areas,
 * 0/1 integer flags for equipment and facilities, construction and commissioning timestamps, the
 * construction organisation and its responsible person by id and by name, design lifts, water
 * levels and flow, and two lists of picture pages. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, so the class has no hand-written behaviour. Only stationId
 * carries a constraint, and @NotNull is checked only when a Bean Validation validator is run on an
 * instance; other fields may stay null.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 水泵基础信息
 * </p>
 */
@Data
public class StaPumpEngineeringDetailDTO {


    /**
     * 主键id
     */
    private Long id;

    /**
     * 占地面积，单位为亩
     */
    private Double areaCovered;

    /**
     * 绿化面积，单位为㎡
     */
    private Double greeningArea;

    /**
     * 工作桥规模，单位为㎡
     */
    private Double workingBridgeSize;

    /**
     * 墙体结构，一般情况为砖混、框架等
     */
    private String wallStructure;

    /**
     * 防雷系统 0：无；1：有
     */
    private Integer isLigArrester;

    /**
     * 自动流量计量系统 0：无；1：有
     */
    private Integer isFlowSys;

    /**
     * 初次启用时间
     */
    private LocalDateTime startUpTime;

    /**
     * 结构完工时间
     */
    private LocalDateTime conTime;

    /**
     * 土建完工时间
     */
    private LocalDateTime completionTime;

    /**
     * 安装完工时间
     */
    private LocalDateTime finishTime;

    /**
     * 水泵全面启用时间
     */
    private LocalDateTime enableTime;

    /**
     * 建设单位
     */
    private Long conOrg;

    /**
     * 建设单位名称
     */
    private String conOrgName;

    /**
     * 建设单位负责人id
     */
    private Long orgStaffId;

    /**
     * 建设单位负责人名称
     */
    private String orgStaffName;

    /**
     * 建设单位负责人联系方式
     */
    private String orgStaffContract;

    /**
     * 两电独立 0：否；1：是
     */
    private Integer isPowerInd;

    /**
     * 备注
     */
    private String remark;

    /**
     * 站点id
     */
    @NotNull(message = "站点id不能为空！")
    private Long stationId;

    /**
     * 工程级别
     */
    private Integer engineeringLevel;

    /**
     * Display text paired with the numeric engineeringLevel above; nothing in this class fills it
     * or keeps the two in step, so code that builds the object has to set both, or a change to the
     * level leaves a stale name.
     */
    private String engineeringLevelName;

    /**
     * 工程任务
     */
    private String engineeringTask;

    /**
     * 防洪标准
     */
    private String floodControlStan;

    /**
     * 泵站布置形式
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
     * 规划流量总合
     */
    private String planningFlowTot;

    /**
     * 警戒水位
     */
    private Double warningLevel;

    /**
     * 危机水位
     */
    private Double crisisLevel;

    /**
     * 关联水闸名称
     */
    private String refStaName;

    /**
     * 关联水闸的编码
     */
    private String refStaCode;

    /**
     * 排涝水位
     */
    private Double drainWaterLevel;

    /**
     * 关闸水位，泵站抽水时下游河道的水位
     */
    private Double diversionWatLev;

    /**
     * 机泵总装机
     */
    private String macCapacityTot;

    /**
     * 站上是否配置有泵站前池，内中控 0：否；1：是
     */
    private Integer isInnerMonitor;

    /**
     * 是否有管理房 0：无；1：有
     */
    private Integer isManageHouse;

    /**
     * 管理房面积
     */
    private Double manageHouseArea;

    /**
     * 工作桥图片
     */
    private List<PicSpacePage> workingBridgePics;

    /**
     * 管理房图片
     */
    private List<PicSpacePage> manageHousePics;

}
