/*
 * Holds one hydrology monitoring station row for an Excel export with EasyPOI: each @Excel field
 * becomes a column titled by its name, 20 wide, while the real-time value and its time are marked
 * @ExcelIgnore and stay out of the sheet. The coordinates are held as one location string and the
 * related object as a name.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class HydrologyStationExportDTO {

    /**
     * 监测站名称
     */
    @Excel(name ="监测站名称",width = 20)
    private String name;

    /**
     * 监测站编码
     */
    @Excel(name ="监测站编码",width = 20)
    private String code;

    /**
     * 检测功能
     */
    @Excel(name ="检测功能",width = 20)
    private String monitorType;

    /**
     * 所属主体
     */
    @Excel(name ="所属主体",width = 20)
    private String belongObjType;

    /**
     * 关联对象名称
     */
    @Excel(name ="关联对象",width = 20)
    private String objName;

    /**
     * 监测地址
     */
    @Excel(name = "监测地址",width = 20)
    private String monitorAddress;

    /**
     * 经纬度
     */
    @Excel(name = "监测坐标",width = 20)
    private String location;

    /**
     * 监测设备编码
     */
    @Excel(name ="监测设备编码",width = 20)
    private String monitorDeviceCode;

    /**
     * 联系人
     */
    @Excel(name ="联系人",width = 20)
    private String contacts;

    /**
     * 手机号码
     */
    @Excel(name ="联系方式",width = 20)
    private String phone;

    /**
     * 实时值
     */
    @ExcelIgnore
    private Double realValue;

    /**
     * 实时数据时间
     */
    @ExcelIgnore
    private LocalDateTime realValueTime;

}
