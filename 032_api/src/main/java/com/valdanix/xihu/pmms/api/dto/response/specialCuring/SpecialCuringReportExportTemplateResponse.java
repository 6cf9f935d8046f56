/*
 * Describes one row of the special-curing report spreadsheet template as an easypoi Excel bean:
 * each field becomes one column, and its header, width, group, position and cell type come only
 * from its @Excel annotation. Fields are grouped under a shared upper header through groupName
 * (basic info, maintenance strength, workload, garbage sorting, facility repair, greening, problem
 * checks, mosquito control and epidemic prevention). The header text tells users which columns are
 * required (必填) or optional (选填). The class holds no logic of its own.
 */
package com.valdanix.xihu.pmms.api.dto.response.specialCuring;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, so the class needs no
 * hand-written accessors for its many fields.
 */
@Data
public class SpecialCuringReportExportTemplateResponse {
    /**
     * Columns are placed by orderNum on export and pinned by fixedIndex (zero-based), so
     * fixedIndex runs one behind orderNum. Here orderNum "1" goes with fixedIndex 0, and that
     * pattern holds for every field.
     */
    @Excel(name = "报送单位（必填）", width = 40, groupName = "基础信息", orderNum = "1",fixedIndex = 0)
    private String creatorOrgName;
    @Excel(name = "河道名称（必填）", width = 20, groupName = "基础信息", orderNum = "2",fixedIndex = 1)
    private String riverName;
    /**
     * The report date stays a String. The header tells users to type it as text in the xxxx年xx月xx日
     * form rather than as a spreadsheet date, and no date format is declared here for conversion.
     */
    @Excel(name = "报送日期（必填）(格式：xxxx年xx月xx日)", width = 40, groupName = "基础信息", orderNum = "3",fixedIndex = 2)
    private String createTime;
    @Excel(name = "报送人员（必填）", width = 40, groupName = "基础信息", orderNum = "4",fixedIndex = 3)
    private String creatorName;
    /**
     * type = 10 marks the cell as numeric, so counts are written as numbers rather than text.
     * Every column from here to the end uses it, while the four basic-info columns above keep the
     * default text type.
     */
    @Excel(name = "出动巡查人员(人次)（选填）", width = 30, groupName = "养护力量", type = 10, orderNum = "5",fixedIndex = 4)
    private Long patrolStaffNum;
    @Excel(name = "出动养护人员数量(人次)（选填）", width = 30, groupName = "养护力量", type = 10, orderNum = "6",fixedIndex = 5)
    private Long maintenanceStaffNum;
    @Excel(name = "出动保洁船数量(只)（选填）", width = 30, groupName = "养护力量", type = 10, orderNum = "7",fixedIndex = 6)
    private Long cleanShipNum;
    /**
     * The workload group mixes two Java types. Quantities measured in tonnes, square metres or
     * kilograms use Double. Counts of places, times or items use Long.
     */
    @Excel(name = "清理建筑垃圾(t)（选填）", width = 30, groupName = "养护工作量", type = 10, orderNum = "8",fixedIndex = 7)
    private Double cleanConstructionWaste;
    @Excel(name = "清理私挖种菜(㎡)（选填）", width = 30, groupName = "养护工作量", type = 10, orderNum = "9",fixedIndex = 8)
    private Double cleanPrivateGrowVeg;
    @Excel(name = "植物养护(㎡)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "10",fixedIndex = 9)
    private Double curingPlant;
    @Excel(name = "保洁(㎡)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "11",fixedIndex = 10)
    private Double curingClean;
    @Excel(name = "色块调整(㎡)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "12",fixedIndex = 11)
    private Double colorBlockAdjustment;
    @Excel(name = "清理规范共享单车(处)（选填）", width = 30, groupName = "养护工作量", type = 10, orderNum = "13",fixedIndex = 12)
    private Long curingBikeSharing;
    @Excel(name = "园路冲洗次数(次)（选填）", width = 30, groupName = "养护工作量", type = 10, orderNum = "14",fixedIndex = 13)
    private Long gardenRoadWashNum;
    @Excel(name = "园路果壳箱擦洗(只)（选填）", width = 30, groupName = "养护工作量", type = 10, orderNum = "15",fixedIndex = 14)
    private Long fruitBoxWashNum;
    @Excel(name = "座椅擦洗(张)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "16",fixedIndex = 15)
    private Long seatWashNum;
    @Excel(name = "凉亭擦洗(处)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "17",fixedIndex = 16)
    private Long pavilionWashNum;
    @Excel(name = "维护雨水口管网(处)（选填）", width = 30, groupName = "养护工作量", type = 10, orderNum = "18",fixedIndex = 17)
    private Long curingRainPipeline;
    @Excel(name = "清理福寿螺(处)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "19",fixedIndex = 18)
    private Long cleanSnails;
    @Excel(name = "清理污花(处)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "20",fixedIndex = 19)
    private Long cleanFlower;
    @Excel(name = "清理金虾儿(kg)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "21",fixedIndex = 20)
    private Double cleanGolden;
    @Excel(name = "清理死鱼(kg)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "22",fixedIndex = 21)
    private Double cleanDeadFish;
    /**
     * The width of 20 is narrow for this long header, so the label will likely wrap or be cut off
     * in the generated sheet.
     */
    @Excel(name = "清理藻类(蓝藻、石螺藻)(kg)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "23",fixedIndex = 22)
    private Double cleanBlueGreenAlgae;
    @Excel(name = "清理绿萍(kg)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "24",fixedIndex = 23)
    private Double cleanDuckweed;
    @Excel(name = "疏通地下管网(处)（选填）", width = 20, groupName = "养护工作量", type = 10, orderNum = "25",fixedIndex = 24)
    private Long dredgeUnderPipeNetword;
    @Excel(name = "打捞河面垃圾(t)（选填）", width = 30, groupName = "垃圾分类", type = 10, orderNum = "26",fixedIndex = 25)
    private Double salvageRiverGarbage;
    @Excel(name = "清理河岸垃圾(t)（选填）", width = 30, groupName = "垃圾分类", type = 10, orderNum = "27",fixedIndex = 26)
    private Double cleanRiverBankGarbage;
    /**
     * Facility repair columns with lengths in metres are Double, and those counting places or
     * items are Long.
     */
    @Excel(name = "修复管网破损(m)（选填）", width = 30, groupName = "设施维护", type = 10, orderNum = "28",fixedIndex = 27)
    private Double repairPipeNetword;
    @Excel(name = "修复河道驳坎挡墙、护坡(处)（选填）", width = 30, groupName = "设施维护", type = 10, orderNum = "29",fixedIndex = 28)
    private Long repairRiverRetainingWall;
    /**
     * Declaration order does not match column order here. This field has orderNum "31" and
     * fixedIndex 30, while the next field has "30" and 29. The platform column therefore comes
     * before the railings column in the sheet, even though the railings field is declared first.
     */
    @Excel(name = "破损栏杆维护或修复(m)（选填）", width = 30, groupName = "设施维护", type = 10, orderNum = "31",fixedIndex = 30)
    private Double repairDamagedRailings;
    @Excel(name = "亲水平台维护或修复(个)（选填）", width = 40, groupName = "设施维护", type = 10, orderNum = "30",fixedIndex = 29)
    private Long repairHydrophilicPlatform;
    @Excel(name = "破损廊庭维护或修复(个)（选填）", width = 40, groupName = "设施维护", type = 10, orderNum = "32",fixedIndex = 31)
    private Long repairDamagedLangting;
    @Excel(name = "驳坎修复或维护(m)（选填）", width = 30, groupName = "设施维护", type = 10, orderNum = "33",fixedIndex = 32)
    private Double repairBargeRidge;
    /**
     * Greening columns use the same split: areas in square metres are Double and place counts are
     * Long.
     */
    @Excel(name = "恢复绿化(㎡)（选填）", width = 20, groupName = "绿化养护", type = 10, orderNum = "34",fixedIndex = 33)
    private Double recoveryGreen;
    @Excel(name = "清理三不管河岸卫生死角(处)（选填）", width = 40, groupName = "绿化养护", type = 10, orderNum = "35",fixedIndex = 34)
    private Long cleanDeadEnd;
    @Excel(name = "补种绿化(㎡)（选填）", width = 30, groupName = "绿化养护", type = 10, orderNum = "36",fixedIndex = 35)
    private Double findReseedGreen;
    @Excel(name = "发现电鱼(处)（选填）", width = 20, groupName = "问题排查", type = 10, orderNum = "37",fixedIndex = 36)
    private Long findElectricShockFish;
    @Excel(name = "发现网鱼(处)（选填）", width = 20, groupName = "问题排查", type = 10, orderNum = "38",fixedIndex = 37)
    private Long findNetFish;
    @Excel(name = "收缴鱼笼(处)（选填）", width = 20, groupName = "问题排查", type = 10, orderNum = "39",fixedIndex = 38)
    private Long captureFishCage;
    @Excel(name = "发现水质突变(处)（选填）", width = 30, groupName = "问题排查", type = 10, orderNum = "40",fixedIndex = 39)
    private Long findWaterQualityChange;
    @Excel(name = "发现水质异味(处)（选填）", width = 30, groupName = "问题排查", type = 10, orderNum = "41",fixedIndex = 40)
    private Long findWaterQualtitySmell;
    @Excel(name = "发现溢流口出水(处)（选填）", width = 40, groupName = "问题排查", type = 10, orderNum = "42",fixedIndex = 41)
    private Long findOverflow;
    @Excel(name = "检查垃圾分类不到位(处)（选填）", width = 40, groupName = "问题排查", type = 10, orderNum = "43",fixedIndex = 42)
    private Long checkRefuseClassification;
    @Excel(name = "违法违章行为(次)（选填）", width = 30, groupName = "问题排查", type = 10, orderNum = "44",fixedIndex = 43)
    private Long restrainBreakingRules;
    @Excel(name = "行业生产安全检查(处)（选填）", width = 40, groupName = "问题排查", type = 10, orderNum = "45",fixedIndex = 44)
    private Long indProSafInspection;
    /**
     * From this column on, the headers carry no required or optional marker. Count fields switch
     * from Long to Integer, while money, tonnage and cubic-metre values stay Double.
     */
    @Excel(name = "事故数(起)", width = 30, groupName = "问题排查", type = 10, orderNum = "46",fixedIndex = 45)
    private Integer accidentNum;
    @Excel(name = "死亡人数(个)", width = 30, groupName = "问题排查", type = 10, orderNum = "47",fixedIndex = 46)
    private Integer deathNum;
    @Excel(name = "受伤人数(个)", width = 30, groupName = "问题排查", type = 10, orderNum = "48",fixedIndex = 47)
    private Integer injuredNum;
    /**
     * The value is in units of ten thousand yuan (万元), so 1.5 here means 15,000 yuan.
     */
    @Excel(name = "直接经济损失(万元)", width = 30, groupName = "问题排查", type = 10, orderNum = "49",fixedIndex = 48)
    private Double directEconomicLoss;
    @Excel(name = "供水量(吨)", width = 30, groupName = "问题排查", type = 10, orderNum = "50",fixedIndex = 49)
    private Double waterSupply;
    @Excel(name = "配水(立方米)", width = 30, groupName = "问题排查", type = 10, orderNum = "51",fixedIndex = 50)
    private Double waterDistribution;
    @Excel(name = "检查整改问题(处)", width = 30, groupName = "问题排查", type = 10, orderNum = "52",fixedIndex = 51)
    private Integer rectifyProblems;
    /**
     * The mosquito-control group covers fixedIndex 52 to 60. All of its columns are Integer counts
     * of units, times, places or people.
     */
    @Excel(name = "督查指导单位(家)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "53",fixedIndex = 52)
    private Integer guidanceUnit;
    @Excel(name = "协调规范消杀(次)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "54",fixedIndex = 53)
    private Integer standardDisinfect;
    @Excel(name = "清理孳生地(处)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "55",fixedIndex = 54)
    private Integer clearHabitat;
    @Excel(name = "清理积水(处)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "56",fixedIndex = 55)
    private Integer clearStagnantWater;
    @Excel(name = "开展培训(次)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "57",fixedIndex = 56)
    private Integer trainingNum;
    @Excel(name = "开展宣传教育活动(次)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "58",fixedIndex = 57)
    private Integer educationNum;
    @Excel(name = "宣传活动受益人数(人次)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "59",fixedIndex = 58)
    private Integer educationPeopleNum;
    /**
     * This column and the next count PCO pest-control teams and their people, as the header says.
     * The numbers are not derived from any other column.
     */
    @Excel(name = "PCO参与消杀队伍(支数)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "60",fixedIndex = 59)
    private Integer disinfectTeamNum;
    @Excel(name = "PCO参与消杀人数(人次)", width = 30, groupName = "防蚊灭蚊", type = 10, orderNum = "61",fixedIndex = 60)
    private Integer disinfectPeopleNum;
    /**
     * The epidemic-prevention group covers the last five columns, fixedIndex 61 to 65. To add a
     * column after it, give the new field orderNum "67" and fixedIndex 66 so it does not collide
     * with an existing position.
     */
    @Excel(name = "劝离社会各类人员(次)", width = 30, groupName = "疫情防控", type = 10, orderNum = "62",fixedIndex = 61)
    private Integer persuadeLevelNum;
    @Excel(name = "消杀凉亭(次)", width = 30, groupName = "疫情防控", type = 10, orderNum = "63",fixedIndex = 62)
    private Integer pavilionKill;
    @Excel(name = "消杀管理房(次)", width = 30, groupName = "疫情防控", type = 10, orderNum = "64",fixedIndex = 63)
    private Integer manageHouseKill;
    @Excel(name = "消杀船舶(艘)", width = 30, groupName = "疫情防控", type = 10, orderNum = "65",fixedIndex = 64)
    private Integer shipKill;
    /**
     * This is the last column: orderNum "66" and fixedIndex 65, making 66 columns in total.
     */
    @Excel(name = "消杀垃圾上岸(处)", width = 30, groupName = "疫情防控", type = 10, orderNum = "66",fixedIndex = 65)
    private Integer garbagePointKill;


}
