package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 人文古迹-检查数据表 分页DTO
 *
 */
@Data
public class TaskFormHistoricSitesPageDTO {

	/**
	 * ID
	 */
	@Excel(name = "序号", width = 20)
	private Long id;

	/**
	 * 创建人id
	 */
	@ExcelIgnore
	private Long creatorId;

	/**
	 * 更新人id
	 */
	@ExcelIgnore
	private Long updatorId;

	/**
	 * 创建人名称
	 */
	@ExcelIgnore
	private String creatorName;

	/**
	 * 记录日期
	 */
	@Excel(name = "日期", width = 20)
	private LocalDateTime createTime;

	/**
	 * 数据更新日期
	 */
	@ExcelIgnore
	private LocalDateTime updateTime;

	/**
	 * 组织主键id
	 */
	@ExcelIgnore
	private Long orgId;

	/**
	 * 组织主键名称
	 */
	@Excel(name = "报送单位",width = 20)
	private String orgName;

	/**
	 * 部门主键id
	 */
	@ExcelIgnore
	private Long depId;

	/**
	 * 组织部门信息
	 */
	@ExcelIgnore
	private String orgDepInfo;


	/**
	 * 河道id
	 */
	@ExcelIgnore
	private Long riverId;

	/**
	 * 河道名称
	 */
	@Excel(name = "河道",width = 20)
	private String riverName;

	/**
	 * 人文古迹名称
	 */
	@Excel(name = "人文古迹名称", width = 20)
	private String historicSitesName;

	/**
	 * 人文古迹地点
	 */
	@Excel(name = "人文古迹地点", width = 20)
	private String historicSitesLocation;

	/**
	 * 人文古迹等级
	 */
	@Excel(name = "人文古迹等级", width = 20)
	private String historicSitesLevel;

	/**
	 * 人文古迹当前情况
	 */
	@Excel(name = "人文古迹当前情况", width = 20)
	private String historicSitesCurrentSituation;

	/**
	 * 人文古迹害虫情况
	 */
	@Excel(name = "人文古迹害虫情况", width = 20)
	private String historicSitesPestSituation;

	/**
	 * 古树名木品种
	 */
	@Excel(name = "古树名木品种", width = 20)
	private String ancientTreesVarieties;

	/**
	 * 古树名木地点
	 */
	@Excel(name = "古树名木地点", width = 20)
	private String ancientTreesLocation;

	/**
	 * 古树名木树龄
	 */
	@Excel(name = "古树名木树龄", width = 20)
	private String ancientTreesAge;

	/**
	 * 古树名木害虫情况
	 */
	@Excel(name = "古树名木害虫情况", width = 20)
	private String ancientTreesPestSituation;

	/**
	 * 其他人文名称
	 */
	@Excel(name = "其他人文名称", width = 20)
	private String otherName;

	/**
	 * 其他人文地点
	 */
	@Excel(name = "其他人文地点", width = 20)
	private String otherLocation;

	/**
	 * 其他人文描述
	 */
	@Excel(name = "其他人文描述", width = 20)
	private String otherDescription;

	/**
	 * 其他人文害虫情况
	 */
	@Excel(name = "其他人文害虫情况", width = 20)
	private String otherPest;

	/**
	 * 记录结果
	 */
	private Integer recordResult;

}
