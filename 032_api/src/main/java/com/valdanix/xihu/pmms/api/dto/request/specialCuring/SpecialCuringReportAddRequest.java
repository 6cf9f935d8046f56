/*
 * Carries one report of river upkeep work as plain data: the river it concerns, who filed it and
 * under which organisation, an optional task id, and many tallies and amounts for patrols,
 * cleaning, salvage, repairs, findings, accidents, water output and disinfection. The class has no
 * logic of its own. Lombok builds its accessors, and the only rule it declares is that the river
 * id must be present. Every field is a boxed type, so any figure left out of the incoming data
 * stays null rather than zero, and code that reads these values must check for null before doing
 * arithmetic on them.
 */
package com.valdanix.xihu.pmms.api.dto.request.specialCuring;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SpecialCuringReportAddRequest {
    /**
     * 河道Id
     */
    @NotNull(message = "河道不能为空！")
    private Long riverId;
    /**
     * 上报人Id
     */
    private Long creatorId;
    /**
     * 上报人组织Id
     */
    private Long creatorOrgId;

    /**
     * 巡查人次
     */
    private Long patrolStaffNum;
    /**
     * 维护人次
     */
    private Long maintenanceStaffNum;
    /**
     * 保洁船只数量
     */
    private Long cleanShipNum;
    /**
     * 清理建筑垃圾
     */
    private Double cleanConstructionWaste;
    /**
     * 清除私自种植蔬菜
     */
    private Double cleanPrivateGrowVeg;
    /**
     * 养护植物
     */
    private Double curingPlant;
    /**
     * 养护保洁
     */
    private Double curingClean;
    /**
     * 色块调整
     */
    private Double colorBlockAdjustment;

    /**
     * 清洁共享单车
     */
    private Long curingBikeSharing;
    /**
     * 洗刷园路
     */
    private Long gardenRoadWashNum;
    /**
     * 洗刷果壳箱
     */
    private Long fruitBoxWashNum;
    /**
     * 洗刷座椅
     */
    private Long seatWashNum;
    /**
     * 洗刷凉亭
     */
    private Long pavilionWashNum;

    /**
     * 清洗雨水管道
     */
    private Long curingRainPipeline;
    /**
     * 清除螺蛳
     */
    private Long cleanSnails;
    /**
     * 清除水花生
     */
    private Long cleanFlower;
    /**
     * 打捞水面黄金叶
     */
    private Double cleanGolden;
    /**
     * 打捞死鱼
     */
    private Double cleanDeadFish;
    /**
     * 打捞蓝绿藻
     */
    private Double cleanBlueGreenAlgae;
    /**
     * 打捞浮萍
     */
    private Double cleanDuckweed;
    /**
     * 清淤污水管网
     */
    private Long dredgeUnderPipeNetword;
    /**
     * 打捞河面垃圾
     */
    private Double salvageRiverGarbage;
    /**
     * 清理河岸垃圾
     */
    private Double cleanRiverBankGarbage;

    /**
     * 修复污水管网
     */
    private Double repairPipeNetword;
    /**
     * 修复河道挡土墙
     */
    private Long repairRiverRetainingWall;
    /**
     * 修复亲水平台
     */
    private Long repairHydrophilicPlatform;
    /**
     * 修复破损栏杆
     */
    private Double repairDamagedRailings;
    /**
     * 修复破损廊亭
     */
    private Long repairDamagedLangting;
    /**
     * 修复驳岸坎
     */
    private Double repairBargeRidge;

    /**
     * 补种绿化
     */
    private Double recoveryGreen;
    /**
     * 清理断头河
     */
    private Long cleanDeadEnd;
    /**
     * 补栽绿化
     */
    private Double findReseedGreen;

    /**
     * 电鱼
     */
    private Long findElectricShockFish;
    /**
     * 网鱼
     */
    private Long findNetFish;
    /**
     * 捕获鱼笼
     */
    private Long captureFishCage;
    /**
     *  水质发生变化
     */
    private Long findWaterQualityChange;
    /**
     * 水质有异味
     */
    private Long findWaterQualtitySmell;
    /**
     * 发现溢流口
     */
    private Long findOverflow;
    /**
     * 检查垃圾分类
     */
    private Long checkRefuseClassification;
    /**
     * 制止违规行为
     */
    private Long restrainBreakingRules;
    /**
     * 组织开展安全生产检查
     */
    private Long indProSafInspection;

    /**
     * 上报事故起数
     */
    private Integer accidentNum;
    /**
     * 上报死亡人数
     */
    private Integer deathNum;
    /**
     * 上报受伤人数
     */
    private Integer injuredNum;
    /**
     * 上报直接经济损失
     */
    private Double directEconomicLoss;

    /**
     * 制水
     */
    private Double waterSupply;
    /**
     * 供水量
     */
    private Double waterDistribution;

    /**
     * 整改问题
     */
    private Integer rectifyProblems;

    /**
     * 指导单位
     */
    private Integer guidanceUnit;
    /**
     * 规范消毒
     */
    private Integer standardDisinfect;
    /**
     * 清除孳生地
     */
    private Integer clearHabitat;
    /**
     * 清除积水
     */
    private Integer clearStagnantWater;

    /**
     * 培训开展次数
     */
    private Integer trainingNum;

    /**
     * 宣传教育开展次数
     */
    private Integer educationNum;
    /**
     * 每次参与人数
     */
    private Integer educationPeopleNum;

    /**
     * 消毒队伍数量
     */
    private Integer disinfectTeamNum;
    /**
     * 消毒队伍人数
     */
    private Integer disinfectPeopleNum;
    /**
     * 任务Id
     */
    private Long taskId;

    /**
     * 劝导次数
     */
    private Integer persuadeLevelNum;
    /**
     * 凉亭
     */
    private Integer pavilionKill;

    /**
     * 管理房
     */
    private Integer manageHouseKill;
    /**
     * 船
     */
    private Integer shipKill;
    /**
     * 垃圾点位
     */
    private Integer garbagePointKill;
}
