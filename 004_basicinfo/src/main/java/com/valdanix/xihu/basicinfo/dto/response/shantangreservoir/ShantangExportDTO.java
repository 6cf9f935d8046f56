package com.valdanix.xihu.basicinfo.dto.response.shantangreservoir;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 导出山塘水库dto
 **/
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ShantangExportDTO {

    /**
     * 序号
     */
    @Excel(name = "序号",width = 20)
    private String id;

    /**
     * 工程代码
     */
    @Excel(name = "工程代码",width = 20)
    private String projectCode;

    /**
     * 工程名称
     */
    @Excel(name = "工程名称",width = 20)
    private String projectName;

    /**
     * 所在镇街
     */
    @Excel(name = "所在镇街",width = 20)
    private String divisionName;

    /**
     * 所在河流
     */
    @Excel(name = "所在河流",width = 20)
    private String riverName;

    /**
     * 经纬度
     */
    @Excel(name = "经纬度",width = 20)
    private String lonLat;

    /**
     * 山塘类型
     */
    @Excel(name = "山塘类型",width = 20)
    private String typeName;

    /**
     * 工程等别
     */
    @Excel(name = "工程等别",width = 20)
    private String projectLevelName;

    /**
     * 完工时间
     */
    @Excel(name = "完工时间",databaseFormat = "yyyy-MM-dd HH:mm:ss", width = 20)
    private LocalDateTime overTime;

    /**
     * 工程类型
     */
    @Excel(name = "工程类型",width = 20)
    private String categoryName;

    /**
     * 所在村庄
     */
    @Excel(name = "所在村庄",width = 20)
    private String locationVillage;

    /**
     * 管理单位
     */
    @Excel(name = "管理单位",width = 20)
    private String manageUnit;

    /**
     * 责任单位
     */
    @Excel(name = "责任单位",width = 20)
    private String dutyUnit;

    /**
     * 养护单位
     */
    @Excel(name = "养护单位",width = 20)
    private String yanghuUnit;
}
