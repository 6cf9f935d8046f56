/*
 * Maps one row of BASIC_VEHICLE_LOCATION, the position and online state of a vehicle. The three
 * @Excel fields are the only ones easypoi reads or writes in spreadsheet import and export, each
 * with its given header text and a column width of 20.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_VEHICLE_LOCATION
 */
@Data
@TableName("BASIC_VEHICLE_LOCATION")
public class VehicleLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @Excel(name = "车船编号", width = 20)
    @TableField(value = "CODE")
    private String code;

    @Excel(name = "名称", width = 20)
    @TableField(value = "NAME")
    private String name;

    @TableField(value = "OBJECT_ID")
    private Long objectId;

    @TableField(value = "ONLINE_STATE")
    private Integer onlineState;

    @Excel(name = "类型", width = 20)
    @TableField(value = "VEHICLE_TYPE")
    private String vehicleType;

    /**
     * Coordinates are text, so distance or range queries need them parsed to numbers first.
     */
    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;
}
