/*
 * Holds one row of a daily maintenance report, used both as an API response and as a spreadsheet
 * row exported through EasyPOI. Each field annotated with @Excel becomes a column headed by its
 * Chinese name and 20 wide. The @ExcelIgnore fields (state code, creator, river, region id and
 * isVerify) stay in the response but are left out of the export. All quantities, including the
 * countNum subtotal, are held as strings and no total is computed in this class.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields, so a newly
 * added field gets accessors without further code.
 */
@Data
public class DailyMaintenanceReportResDTO {

    //序号
    @Excel(name = "序号", width = 20)
    private Long id;
    //状态编码
    @ExcelIgnore
    private Integer state;
    //状态名称
    @Excel(name = "状态名称", width = 20)
    private String stateName;
    //提报时间
    @Excel(name = "日期", width = 20)
    private LocalDateTime time;
    //创建人id
    @ExcelIgnore
    private Long creatorId;
    //创建人名字
    @ExcelIgnore
    private String creatorName;
    //河道名称
    @ExcelIgnore
    private String riverName;
    //管养区域id
    @ExcelIgnore
    private Long reportOrgId;
    //单位名称
    @Excel(name = "单位名称", width = 20)
    private String reportOrgName;

    //保洁员
    @Excel(name = "保洁员", width = 20)
    private String staffNum;
    //巡查员
    @Excel(name = "巡查员", width = 20)
    private String patrolNum;
    //保洁船
    @Excel(name = "保洁船", width = 20)
    private String shipNum;
    //出动协管
    @Excel(name = "出动协管", width = 20)
    private String helpNum;
    /**
     * Floating debris salvaged, exported under the name given here like the neighbouring counts.
     */
    @Excel(name = "打捞漂浮物", width = 20)
    private String floatNum;
    //打捞水草
    @Excel(name = "打捞水草", width = 20)
    private String plantsNum;
    //河岸清扫垃圾
    @Excel(name = "河岸清扫垃圾", width = 20)
    private String cleanNum;
    //小计
    @Excel(name = "小计", width = 20)
    private String countNum;
    //易腐垃圾
    @Excel(name = "易腐垃圾", width = 20)
    private String perishNum;
    //有害垃圾
    @Excel(name = "有害垃圾", width = 20)
    private String damageNum;
    //可回收物
    @Excel(name = "可回收物", width = 20)
    private String recycleNum;
    //其他
    @Excel(name = "其他", width = 20)
    private String otherNum;

    //设施维护
    @Excel(name = "设施维护", width = 20)
    private String deviceNum;
    //(设施维护)配水
    @Excel(name = "配水", width = 20)
    private String waterNum;
    //(设施维护)补植
    @Excel(name = "补植", width = 20)
    private String afterPlantNum;
    //(设施维护)修建
    @Excel(name = "修建", width = 20)
    private String buildNum;
    //(养护管理)锄草
    @Excel(name = "锄草", width = 20)
    private String weedsNum;
    //(养护管理)灌溉
    @Excel(name = "灌溉", width = 20)
    private String irrigationNum;
    //(养护管理)施肥
    @Excel(name = "施肥", width = 20)
    private String fertilizeNum;


    //退回原因
    @Excel(name = "退回原因", width = 20)
    private String reason;
    //主管部门是否审核
    @ExcelIgnore
    private Integer isVerify;


}
