package com.valdanix.xihu.pmms.api.dto.request.specialCuring;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SpecialCuringReportUpdateRequest  {

	/**
	 * Identifies the report being updated and is the only field naming an existing record. A null
	 * id fails validation with this message, but only where the request is actually validated.
	 * Without that, the check never runs and a null id gets through.
	 */
	@NotNull(message = "报告id不存在！")
	private Long id;
	
    /**
     * 河道id
     */
    @NotNull(message = "河道不能为空！")
    private Long riverId;

    /**
     * 巡查总人次 人
     */
    private Long patrolStaffNum;

    /**
     * 保洁维护总人次 人
     */
    private Long maintenanceStaffNum;

    /**
     * 保洁维护总船次 次
     */
    private Long cleanShipNum;

    /**
     * 清除建筑垃圾 吨
     */
    private Double cleanConstructionWaste;

    /**
     * 清除私自种植蔬菜 平方米
     */
    private Double cleanPrivateGrowVeg;

    /**
     * 各类绿地绿化 平方米
     */
    private Double curingPlant;

    /**
     * 各类绿地保洁 平方米
     */
    private Double curingClean;

    /**
     * 色块调整 平方米
     */
    private Double colorBlockAdjustment;

    /**
     * 自行车整理 次
     */
    private Long curingBikeSharing;

    /**
     * 园路清洗 次
     */
    private Long gardenRoadWashNum;

    /**
     * 果皮箱清洗 次
     */
    private Long fruitBoxWashNum;

    /**
     * 坐凳清洗 次
     */
    private Long seatWashNum;

    /**
     * 亭子外部清洗 次
     */
    private Long pavilionWashNum;

    /**
     * 雨水管线养护 平方米
     */
    private Long curingRainPipeline;

    /**
     * 清蚂蟥/福寿螺 点次
     */
    private Long cleanSnails;

    /**
     * 清理水面飘浮物 点次
     */
    private Long cleanFlower;

    /**
     * 清理金银花 平方米
     */
    private Double cleanGolden;

    /**
     * 清理河道死鱼 平方米
     */
    private Double cleanDeadFish;

    /**
     * 清理蓝藻 平方米
     */
    private Double cleanBlueGreenAlgae;

    /**
     * 清理浮萍 平方米
     */
    private Double cleanDuckweed;

    /**
     * 疏通下埋式拍网管道 点次
     */
    private Long dredgeUnderPipeNetword;

    /**
     * 打捞河面垃圾 平方米
     */
    private Double salvageRiverGarbage;

    /**
     * 清理河岸垃圾 平方米
     */
    private Double cleanRiverBankGarbage;

    /**
     * 地下管线抢修 处
     */
    private Double repairPipeNetword;

    /**
     * 河道挡墙抢修 处
     */
    private Long repairRiverRetainingWall;

    /**
     * 亲水平台抢修 处
     */
    private Long repairHydrophilicPlatform;

    /**
     * 破损栏杆抢修 米
     */
    private Double repairDamagedRailings;

    /**
     * 破损路灯抢修 处
     */
    private Long repairDamagedLangting;

    /**
     * 砖头驳坎抢修 米
     */
    private Double repairBargeRidge;

    /**
     * 恢复绿地 平方米
     */
    private Double recoveryGreen;

    /**
     * 木桩等死头清理 次
     */
    private Long cleanDeadEnd;

    /**
     * 整形补种 平方米
     */
    private Double findReseedGreen;

    /**
     * 发现电鱼 次
     */
    private Long findElectricShockFish;

    /**
     * 发现网鱼 次
     */
    private Long findNetFish;

    /**
     * 捕捞鱼笼 次
     */
    private Long captureFishCage;

    /**
     * 发现河面异常、水质异常 次
     */
    private Long findWaterQualityChange;

    /**
     * 发现水质发黑、发臭 次
     */
    private Long findWaterQualtitySmell;

    /**
     * 发现河道溢流点 次
     */
    private Long findOverflow;

    /**
     * 检查垃圾分类情况 次
     */
    private Long checkRefuseClassification;

    /**
     * 制止违章 次
     */
    private Long restrainBreakingRules;

    /**
     * 工贸施工安全检查 次
     */
    private Long indProSafInspection;

    /**
     * 安全事故 起
     */
    private Integer accidentNum;

    /**
     * 人员死亡 人
     */
    private Integer deathNum;

    /**
     * 人员受伤 人
     */
    private Integer injuredNum;

    /**
     * 人员直接经济损失 万元
     */
    private Double directEconomicLoss;

    /**
     * 涉及供水 万立方米
     */
    private Double waterSupply;

    /**
     * 涉及配电 度
     */
    private Double waterDistribution;

    /**
     * 整改问题 处
     */
    private Integer rectifyProblems;

    /**
     * 指导帮扶单位 家
     */
    private Integer guidanceUnit;

    /**
     * 规范消杀 平方米
     */
    private Integer standardDisinfect;

    /**
     * 清除杂草、废弃物 平方米
     */
    private Integer clearHabitat;

    /**
     * 清除积水 平方米
     */
    private Integer clearStagnantWater;

    /**
     * 培训 次
     */
    private Integer trainingNum;

    /**
     * 入户宣传教育 家
     */
    private Integer educationNum;

    /**
     * 入户宣传教育 人
     */
    private Integer educationPeopleNum;

    /**
     * 消杀作业队伍 队
     */
    private Integer disinfectTeamNum;

    /**
     * 消杀作业队伍人员 人
     */
    private Integer disinfectPeopleNum;

    /**
     * 劝导户数 家
     */
    private Integer persuadeLevelNum;

    /**
     * 亭子内部消杀 平方米
     */
    private Integer pavilionKill;

    /**
     * 管理房消杀 平方米
     */
    private Integer manageHouseKill;

    /**
     * 停靠船消杀 平方米
     */
    private Integer shipKill;

    /**
     * 垃圾点消杀 平方米
     */
    private Integer garbagePointKill;

}
