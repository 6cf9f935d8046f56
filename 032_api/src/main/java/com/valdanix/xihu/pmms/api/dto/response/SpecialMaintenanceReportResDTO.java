/*
 * Holds one special maintenance report, both as a response object and as a row for EasyPOI Excel
 * export. Each field marked @Excel becomes a column, using its Chinese header name and a width of
 * 20. Fields marked @ExcelIgnore, such as raw ids, the numeric state, the river name and the
 * creator, stay in the object but are left out of the sheet. The patrol and maintenance activity
 * counts are stored as strings, so the export writes whatever text they hold.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class SpecialMaintenanceReportResDTO {
    /**
     * This column is headed 序号 (sequence number), but it is filled with the record id, so exported
     * values need not run 1, 2, 3.
     */
    @Excel(name = "序号", width = 20)
    private Long id;
    @ExcelIgnore
    private String riverName;
    /**
     * The numeric state is hidden from the sheet, and the status column takes the readable text
     * from stateName instead.
     */
    @ExcelIgnore
    private Integer state;
    @ExcelIgnore
    private Long creatorId;
    @ExcelIgnore
    private String creatorName;
    @Excel(name = "状态", width = 20)
    private String stateName;
    @Excel(name = "日期", width = 20)
    private LocalDateTime time;
    /**
     * Organization and staff ids are ignored, while their matching name fields are exported, so
     * the sheet shows names only.
     */
    @ExcelIgnore
    private Long reportOrgId;
    @Excel(name = "报送单位", width = 20)
    private String reportOrgName;
    @Excel(name = "退回原因", width = 20)
    private String reason;
    @ExcelIgnore
    private Long patrolStaffId;
    @Excel(name = "出动巡查人员", width = 20)
    private String patrolStaffName;
    @ExcelIgnore
    private Long maintainStaffId;
    @Excel(name = "出动养护人员", width = 20)
    private String maintainStaffName;
    //巡查
    @Excel(name = "打捞河面垃圾", width = 20)
    private String riverGarbage;
    @Excel(name = "清理河岸垃圾", width = 20)
    private String riparianGarbage;
    @Excel(name = "清理三不管河岸卫生死角", width = 20)
    private String cleanUp;
    @Excel(name = "修复管网破损", width = 20)
    private String repairPipe;
    @Excel(name = "修复河道档", width = 20)
    private String repairRiver;
    @Excel(name = "破损栏杆维护或修复（m）", width = 20)
    private String damage;
    @Excel(name = "园路冲洗次数", width = 20)
    private String gardenRoadWash;
    @Excel(name = "园路果壳箱擦洗", width = 20)
    private String fruitBox;
    @Excel(name = "座椅擦洗", width = 20)
    private String seat;
    @Excel(name = "凉亭擦洗", width = 20)
    private String pavilion;
    @Excel(name = "维护雨水口管网", width = 20)
    private String pipeNetwork;
    @Excel(name = "亲水平台维护或修复", width = 20)
    private String platform;
    @Excel(name = "清理福寿螺", width = 20)
    private String snails;
    @Excel(name = "发现水质突变", width = 20)
    private String waterQuality;
    @Excel(name = "发现水质异味", width = 20)
    private String odorFound;
    @Excel(name = "发现溢流口出水", width = 20)
    private String overFlow;
    @Excel(name = "检查垃圾分类不到位", width = 20)
    private String inspection;
    @Excel(name = "破损廊庭维护或修复", width = 20)
    private String atrium;
    @Excel(name = "驳坎修复", width = 20)
    private String barge;
    @Excel(name = "制止违法违章行为", width = 20)
    private String criminal;
    @Excel(name = "行业生产安全检查", width = 20)
    private String check;
    /**
     * This verification flag is numeric and excluded from export, so it adds no column between the
     * patrol and maintenance groups.
     */
    @ExcelIgnore
    private Integer isVerify;
    //养护
    @Excel(name = "色块调整", width = 20)
    private String curingClore;
    @Excel(name = "清理规范共享单车", width = 20)
    private String curingBycle;
    @Excel(name = "清理金虾儿", width = 20)
    private String curingGloden;
    @Excel(name = "出动保洁船", width = 20)
    private String outCleanShip;
    @Excel(name = "清理建筑垃圾", width = 20)
    private String cleanBuild;
    @Excel(name = "清理私挖种菜", width = 20)
    private String cleanVegetable;
    @Excel(name = "植物养护", width = 20)
    private String curingPlant;
    @Excel(name = "保洁", width = 20)
    private String curingClean;
    @Excel(name = "清理污花", width = 20)
    private String curingFlower;
    @Excel(name = "清理死鱼", width = 20)
    private String curingFish;
    @Excel(name = "清理蓝藻", width = 20)
    private String curingBlue;
    @Excel(name = "清理绿萍", width = 20)
    private String curingGreen;
    @Excel(name = "河道每日配水", width = 20)
    private String curingDailyDistribution;
    @Excel(name = "恢复绿化", width = 20)
    private String greenCorner;
    @Excel(name = "补种绿化", width = 20)
    private String greenContinue;
    /**
     * These findings, namely electric fishing, net fishing and confiscated fish cages, are strings
     * like every other activity column.
     */
    @Excel(name = "发现电鱼", width = 20)
    private String problemEleFish;
    @Excel(name = "发现网鱼", width = 20)
    private String problemGetFish;
    @Excel(name = "收缴鱼笼", width = 20)
    private String problemFish;

}
