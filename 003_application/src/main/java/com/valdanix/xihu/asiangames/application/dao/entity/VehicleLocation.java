/*
 * Maps one row of the BASIC_VEHICLE_LOCATION table to an object that serves three roles at once:
 * MyBatis-Plus persistence, easypoi spreadsheet import and export, and Swagger API documentation.
 * Lombok generates accessors, equals and hashCode, a builder, and both an empty and an all-field
 * constructor.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "BASIC_VEHICLE_LOCATION")
@KeySequence(value = "BASIC_VEHICLE_LOCATION_SEQ")
@ApiModel(value="VehicleLocation对象", description="")
public class VehicleLocation implements Serializable {

	private static final long serialVersionUID = 1L;

	@ExcelIgnore
	@TableId(value = "ID", type = IdType.INPUT)
	private Long id;

	@Excel(name = "名称", width = 20)
	@TableField(value = "NAME")
	@ApiModelProperty(value = "名称")
	private String name;

	@Excel(name = "车船编号", width = 20)
	@TableField(value = "CODE")
	@ApiModelProperty(value = "车船编号")
	private String code;

	@Excel(name = "类型", width = 20)
	@TableField(value = "VEHICLE_TYPE")
	@ApiModelProperty(value = "类型")
	private String vehicleType;

	@Excel(name = "负责任人", width = 20)
	@TableField(value = "RESPONSIBLE")
	@ApiModelProperty(value = "负责任人")
	private String responsible;

	@Excel(name = "联系方式", width = 20)
	@TableField(value = "PHONE")
	@ApiModelProperty(value = "联系方式")
	private String phone;

	@Excel(name = "定位设备编码", width = 20)
	@TableField(value = "LOCATION_DEVICE_CODE")
	@ApiModelProperty(value = "定位设备编码")
	private String locationDeviceCode;

	@Excel(name = "监控设备编码", width = 20)
	@TableField(value = "MONITOR_DEVICE_CODE")
	@ApiModelProperty(value = "监控设备编码")
	private String monitorDeviceCode;

	/**
	 * Integer code, 0 offline and 1 online per its API description; not a spreadsheet column, so
	 * imports leave it null.
	 */
	@ExcelIgnore
	@TableField(value = "ONLINE_STATE")
	@ApiModelProperty(value = "是否在线 0不在线 1在线")
	private Integer onlineState;

	@ExcelIgnore
	@TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
	@TableLogic
	private Integer isDeleted;

	/**
	 * Marked for automatic fill on insert only, whereas updateTime below is marked for fill on
	 * both insert and update.
	 */
	@ExcelIgnore
	@TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
	private LocalDateTime createTime;

	@ExcelIgnore
	@TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
	private LocalDateTime updateTime;

	@ApiModelProperty(value = "排序字段")
	@TableField(value = "ORDER_FIELD")
	private Long orderField;
}
