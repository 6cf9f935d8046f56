package com.valdanix.xihu.pmms.api.dto.response.specialCuring;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * @Description: 专项养护报告导出VO
 */
@Data
public class SpecialCuringReportExportResponse {

    //ID
    @Excel(name="序号", width = 20)
    private Long id;

    //状态名称
    @Excel(name="状态", width = 20)
    private String stateName;

    //创建时间
    @Excel(name="日期", width = 20)
    private String createTime;

    //创建人员-所属机构
    @Excel(name="报送单位", width = 20)
    private String creatorOrgName;

    //河道名称
    @Excel(name="报送河道", width = 20)
    private String riverName;

    //创建人员
    @Excel(name="填报人员", width = 20)
    private String creatorName;

    //退回原因
    @Excel(name="退回原因", width = 20)
    private String reason;

//    <!--==============<<<<<<养护力量>>>>>>================-->

    //巡河人员数量
    @Excel(name="出动人员数量(人次)",groupName="养护力量",  width = 20, orderNum = "1")
    private Long patrolStaffNum;

    //养护人员数量
    @Excel(name="出动养护人员数量(人次)",groupName="养护力量",  width = 20, orderNum = "2")
    private Long maintenanceStaffNum;

    //保洁船只数量
    @Excel(name="出动保洁船数量(只)",groupName="养护力量",  width = 20, orderNum = "3")
    private Long cleanShipNum;


//    <!--==============<<<<<<养护工作量>>>>>>================-->

    //建筑垃圾
    @Excel(name="清理建筑垃圾(t)", groupName="养护工作量",  width = 20, orderNum = "4")
    private Double cleanConstructionWaste;

    //私挖种菜
    @Excel(name="清理私挖种菜(㎡)",groupName="养护工作量",  width = 20, orderNum = "5")
    private Double cleanPrivateGrowVeg;

    //植物养护
    @Excel(name="植物养护(㎡)", groupName="养护工作量", width = 20, orderNum = "6")
    private Double curingPlant;

    //保洁
    @Excel(name="保洁(㎡)", groupName="养护工作量", width = 20, orderNum = "7")
    private Double curingClean;

    //色块调整
    @Excel(name="色块调整(㎡)", groupName="养护工作量", width = 20, orderNum = "8")
    private Double colorBlockAdjustment;

    //清理规范共享单车
    @Excel(name="清理规范共享单车(处)", groupName="养护工作量", width = 20, orderNum = "9")
    private Long curingBikeSharing;

    //园路冲洗次数
    @Excel(name="园路冲洗次数(次)", groupName="养护工作量", width = 20, orderNum = "10")
    private Long gardenRoadWashNum;

    //园路果壳箱擦洗
    @Excel(name="园路果壳箱擦洗(只)", groupName="养护工作量", width = 20, orderNum = "11")
    private Long fruitBoxWashNum;

    //座椅擦洗
    @Excel(name="座椅擦洗(张)", groupName="养护工作量", width = 20, orderNum = "12")
    private Long seatWashNum;

    //凉亭擦洗
    @Excel(name="凉亭擦洗(处)", groupName="养护工作量", width = 20, orderNum = "13")
    private Long pavilionWashNum;

    //维护雨水口管网
    @Excel(name="维护雨水口管网(处)", groupName="养护工作量", width = 20, orderNum = "14")
    private Long curingRainPipeline;

    //清理福寿螺
    @Excel(name="清理福寿螺(处)", groupName="养护工作量", width = 20, orderNum = "15")
    private Long cleanSnails;

    //清理污花
    @Excel(name="清理污花(处)", groupName="养护工作量", width = 20, orderNum = "16")
    private Long cleanFlower;

    //清理金虾儿
    @Excel(name="清理金虾儿(kg)", groupName="养护工作量", width = 20, orderNum = "17")
    private Double cleanGolden;

    //清理死鱼
    @Excel(name="清理死鱼(kg)", groupName="养护工作量", width = 20, orderNum = "18")
    private Double cleanDeadFish;

    //清理藻类(蓝藻、石螺藻)
    @Excel(name="清理藻类(蓝藻、石螺藻)(kg)", groupName="养护工作量", width = 20, orderNum = "19")
    private Double cleanBlueGreenAlgae;

    //清理绿萍
    @Excel(name="清理绿萍(kg)", groupName="养护工作量", width = 20, orderNum = "20")
    private Double cleanDuckweed;

    //疏通地下管网
    @Excel(name="疏通地下管网(处)", groupName="养护工作量", width = 20, orderNum = "21")
    private Long dredgeUnderPipeNetword;

//    <!--==============<<<<<<垃圾分类>>>>>>================-->

    //打捞河面垃圾
    @Excel(name="打捞河面垃圾(t)", groupName="垃圾分类", width = 20, orderNum = "22")
    private Double salvageRiverGarbage;

    //清理河岸垃圾
    @Excel(name="清理河岸垃圾(t)", groupName="垃圾分类", width = 20, orderNum = "23")
    private Double cleanRiverBankGarbage;

//    <!--==============<<<<<<设施维护>>>>>>================-->

    //修复管网破损
    @Excel(name="修复管网破损(m)", groupName="设施维护", width = 20, orderNum = "24")
    private Double repairPipeNetword;

    //修复河道驳坎挡墙、护坡
    @Excel(name="修复河道驳坎挡墙、护坡(处)", groupName="设施维护", width = 20, orderNum = "25")
    private Long repairRiverRetainingWall;

    //亲水平台维护或修复
    @Excel(name="亲水平台维护或修复(个)", groupName="设施维护", width = 20, orderNum = "26")
    private Long repairHydrophilicPlatform;

    //破损栏杆维护或修复
    @Excel(name="破损栏杆维护或修复(m)", groupName="设施维护", width = 20, orderNum = "27")
    private Double repairDamagedRailings;

    //破损廊庭维护或修复
    @Excel(name="破损廊庭维护或修复(个)", groupName="设施维护", width = 20, orderNum = "28")
    private Long repairDamagedLangting;

    //驳坎修复或维护
    @Excel(name="驳坎修复或维护(m)", groupName="设施维护", width = 20, orderNum = "29")
    private Double repairBargeRidge;

//    <!--==============<<<<<<绿化养护>>>>>>================-->

    //恢复绿化
    @Excel(name="恢复绿化(㎡)", groupName="绿化养护", width = 20, orderNum = "30")
    private Double recoveryGreen;

    //清理三不管河岸卫生死角
    @Excel(name="清理三不管河岸卫生死角(处)", groupName="绿化养护", width = 20, orderNum = "31")
    private Long cleanDeadEnd;

    //补种绿化
    @Excel(name="补种绿化(㎡)", groupName="绿化养护", width = 20, orderNum = "32")
    private Double findReseedGreen;

//    <!--==============<<<<<<问题排查>>>>>>================-->

    //发现电鱼
    @Excel(name="发现电鱼(处)", groupName="问题排查", width = 20, orderNum = "33")
    private Long findElectricShockFish;

    //发现网鱼
    @Excel(name="发现网鱼(处)", groupName="问题排查", width = 20, orderNum = "34")
    private Long findNetFish;

    //收缴鱼笼
    @Excel(name="收缴鱼笼(处)", groupName="问题排查", width = 20, orderNum = "35")
    private Long captureFishCage;

    //发现水质突变
    @Excel(name="发现水质突变(处)", groupName="问题排查", width = 20, orderNum = "36")
    private Long findWaterQualityChange;

    //发现水质异味
    @Excel(name="发现水质异味(处)", groupName="问题排查", width = 20, orderNum = "37")
    private Long findWaterQualtitySmell;

    //发现溢流口出水
    @Excel(name="发现溢流口出水(处)", groupName="问题排查", width = 20, orderNum = "38")
    private Long findOverflow;

    //检查垃圾分类不到位
    @Excel(name="检查垃圾分类不到位(处)", groupName="问题排查", width = 20, orderNum = "39")
    private Long checkRefuseClassification;

    //劝阻违法违章行为
    @Excel(name="违法违章行为(次)", groupName="问题排查", width = 20, orderNum = "40")
    private Long restrainBreakingRules;

    //行业生产安全检查
    @Excel(name="行业生产安全检查(处)", groupName="问题排查", width = 20, orderNum = "41")
    private Long indProSafInspection;

    //事故数
    @Excel(name="事故数(起)", groupName="问题排查", width = 20, orderNum = "42")
    private Integer accidentNum;

    //死亡人数
    @Excel(name="死亡人数(个)", groupName="问题排查", width = 20, orderNum = "43")
    private Integer deathNum;

    //受伤人数
    @Excel(name="受伤人数(个)", groupName="问题排查", width = 20, orderNum = "44")
    private Integer injuredNum;

    //直接经济损失
    @Excel(name="直接经济损失(万元)", groupName="问题排查", width = 20, orderNum = "45")
    private Double directEconomicLoss;

    //供水量
    @Excel(name="供水量(吨)", groupName="问题排查", width = 20, orderNum = "46")
    private Double waterSupply;

    //配水
    @Excel(name="配水(立方米)", groupName="问题排查", width = 20, orderNum = "47")
    private Double waterDistribution;

    //检查整改问题
    @Excel(name="检查整改问题(处)", groupName="问题排查", width = 20, orderNum = "48")
    private Integer rectifyProblems;

//    <!--==============<<<<<<防蚊灭蚊>>>>>>================-->

    //督查指导单位
    @Excel(name="督查指导单位(家)", groupName="防蚊灭蚊",  width = 20, orderNum = "49")
    private Integer guidanceUnit;

    //协调规范消杀
    @Excel(name="协调规范消杀(次)", groupName="防蚊灭蚊",  width = 20, orderNum = "50")
    private Integer standardDisinfect;

    //清理孳生地
    @Excel(name="清理孳生地(处)", groupName="防蚊灭蚊",  width = 20, orderNum = "51")
    private Integer clearHabitat;

    //清理积水
    @Excel(name="清理积水(处)", groupName="防蚊灭蚊",  width = 20, orderNum = "52")
    private Integer clearStagnantWater;

    //开展培训
    @Excel(name="开展培训(次)", groupName="防蚊灭蚊",  width = 20, orderNum = "53")
    private Integer trainingNum;

    //开展宣传教育活动
    @Excel(name="开展宣传教育活动(次)", groupName="防蚊灭蚊",  width = 20, orderNum = "54")
    private Integer educationNum;

    //宣传活动受益人数
    @Excel(name="宣传活动受益人数(人次)", groupName="防蚊灭蚊",  width = 20, orderNum = "55")
    private Integer educationPeopleNum;

    //PCO参与消杀队伍
    @Excel(name="PCO参与消杀队伍(支数)", groupName="防蚊灭蚊",  width = 20, orderNum = "56")
    private Integer disinfectTeamNum;

    //PCO参与消杀人数
    @Excel(name="PCO参与消杀人数(人次)", groupName="防蚊灭蚊",  width = 20, orderNum = "57")
    private Integer disinfectPeopleNum;


//    <!--==============<<<<<<疫情防控>>>>>>================-->

    //劝离社会各类人员
    @Excel(name="劝离社会各类人员(次)", groupName="疫情防控",  width = 20, orderNum = "58")
    private Integer persuadeLevelNum;

    //消杀凉亭
    @Excel(name="消杀凉亭(次)", groupName="疫情防控",  width = 20, orderNum = "59")
    private Integer pavilionKill;

    //消杀管理房
    @Excel(name="消杀管理房(次)", groupName="疫情防控",  width = 20, orderNum = "60")
    private Integer manageHouseKill;

    //消杀船舶
    @Excel(name="消杀船舶(艘)", groupName="疫情防控",  width = 20, orderNum = "61")
    private Integer shipKill;

    //消杀垃圾上岸
    @Excel(name="消杀垃圾上岸(处)", groupName="疫情防控",  width = 20, orderNum = "62")
    private Integer garbagePointKill;

}
