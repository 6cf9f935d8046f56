/*
 * Holds one row of a paged special-curing report listing: the report and its river, its review
 * state and audit trail, its creator and the creator's organization, and per-report counts and
 * amounts of patrol, cleaning, repair, incident and disinfection work. Every field is a boxed
 * type, so any of them can be null when the code that fills the response leaves it unset. Lombok's
 * @Data supplies all accessors and value semantics, and the class holds no logic of its own.
 */
package com.valdanix.xihu.pmms.api.dto.response.specialCuring;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class SpecialCuringReportPageResponse {

        //报告id
        private Long id;

        //河道id
        private Long riverId;

        /**
         * Readable counterpart of riverId; nothing in this class keeps the two in step, so whoever
         * fills the response sets both.
         */
        private String riverName;

        //状态
        private Integer state;

        /**
         * Text form of the numeric state; it is set on its own, so it can be null while state
         * holds a value.
         */
        private String stateName;

        /**
         * LocalDateTime carries no zone or offset, so the value is read in whatever zone the
         * producer used.
         */
        private LocalDateTime createTime;

        private Long auditorId;

        /**
         * Although the name starts with a capital, Lombok still generates getAuditorName and
         * setAuditorName, the same accessor names a lowercase field would get.
         */
        private String AuditorName;

        /**
         * Together with auditorId and reason, this records the review outcome; all three can be
         * null for a report that no one has audited.
         */
        private LocalDateTime auditTime;

        private String reason;

        private Long creatorId;

        private String creatorName;

        private Long creatorOrgId;

        private String creatorOrgName;

        //巡查人数
        private Long patrolStaffNum;

        //保洁人数
        private Long maintenanceStaffNum;

        //保洁船只数量
        private Long cleanShipNum;

        //保洁建筑垃圾
        private Double cleanConstructionWaste;

        //保洁私自种植清除
        private Double cleanPrivateGrowVeg;

        //养护植被
        private Double curingPlant;

        //养护保洁
        private Double curingClean;

        //养护调段色块
        private Double colorBlockAdjustment;

        //养护共享单车
        private Long curingBikeSharing;

        //养护街道路冲洗
        private Long gardenRoadWashNum;

        //养护果壳箱冲洗
        private Long fruitBoxWashNum;

        //养护座椅冲洗
        private Long seatWashNum;

        //养护亭子冲洗
        private Long pavilionWashNum;

        //养护雨水管道
        private Long curingRainPipeline;

        //清除蜗牛数量
        private Long cleanSnails;

        //清除浮花
        private Long cleanFlower;

        //清除金叶骨
        private Double cleanGolden;

        //清除死鱼
        private Double cleanDeadFish;

        //清除蓝藻
        private Double cleanBlueGreenAlgae;

        //清除水芙蓉
        private Double cleanDuckweed;

        //疏通井盖管网
        private Long dredgeUnderPipeNetword;

        //打捞河面垃圾
        private Double salvageRiverGarbage;

        //清洁河岸垃圾
        private Double cleanRiverBankGarbage;

        //修补管网
        private Double repairPipeNetword;

        //修复河道挡土墙
        private Long repairRiverRetainingWall;

        //修复亲水平台
        private Long repairHydrophilicPlatform;

        //修复破损栏杆
        private Double repairDamagedRailings;

        //修复破损浪廷
        private Long repairDamagedLangting;

        //修复路沿石
        private Double repairBargeRidge;

        //恢复绿化地
        private Double recoveryGreen;

        //清除河道盲端
        private Long cleanDeadEnd;

        //发现有挖种的绿化地
        private Double findReseedGreen;

        //发现电鱼
        private Long findElectricShockFish;

        //发现网鱼
        private Long findNetFish;

        //捕获鱼笼
        private Long captureFishCage;

        //发现水质颜色变化
        private Long findWaterQualityChange;

        //发现水质有异味
        private Long findWaterQualtitySmell;

        //发现雨水口溢流
        private Long findOverflow;

        //检查河道垃圾分类
        private Long checkRefuseClassification;

        //制止船只违规行为
        private Long restrainBreakingRules;

        //工程项目安全检查
        private Long indProSafInspection;

        //事故数量
        private Integer accidentNum;

        //死亡数量
        private Integer deathNum;

        //受伤数量
        private Integer injuredNum;

        //直接经济损失
        private Double directEconomicLoss;

        //供水情况
        private Double waterSupply;

        //配水情况
        private Double waterDistribution;

        //整治问题数量
        private Integer rectifyProblems;

        //指导单位
        private Integer guidanceUnit;

        //达标消杀次数
        private Integer standardDisinfect;

        //清除栖息地
        private Integer clearHabitat;

        //清理死水
        private Integer clearStagnantWater;

        //培训人数
        private Integer trainingNum;

        //宣传墙
        private Integer educationNum;

        //宣传墙覆盖人数
        private Integer educationPeopleNum;

        //消杀队次
        private Integer disinfectTeamNum;

        //消杀人次
        private Integer disinfectPeopleNum;


        /**
         * A boxed Long, so a report with no task carries null here rather than zero; the canAudit
         * flag below is likewise an Integer, not a boolean.
         */
        private Long taskId;

        //是否允许审核
        private Integer canAudit;

        //所属单位
        private String relationOrg;

        //所属河道
        private String relationRiver;

        //乡镇(街道)
        private String relationStation;

        //备案结果
        private Integer recordResult;

        //劝导人数
        private Integer persuadeLevelNum;

        //消杀亭子
        private Integer pavilionKill;

        //消杀管理房屋
        private Integer manageHouseKill;

        //消杀船只
        private Integer shipKill;

        //消杀垃圾点
        private Integer garbagePointKill;



}
