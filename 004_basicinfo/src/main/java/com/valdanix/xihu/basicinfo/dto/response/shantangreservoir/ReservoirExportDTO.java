package com.valdanix.xihu.basicinfo.dto.response.shantangreservoir;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 水库导出模型
 */
@Data
public class ReservoirExportDTO {

	/**
	 * 序号
	 */
	@Excel(name = "序号", width = 20)
	private String id;
	/**
	 * 工程代码
	 */
	@Excel(name = "工程代码", width = 20)
	private String projectCode;
	/**
	 * 工程名称
	 */
	@Excel(name = "工程名称", width = 20)
	private String projectName;
	/**
	 * 所在镇街
	 */
	@Excel(name = "所在镇街", width = 20)
	private String divisionName;
	/**
	 * 河流名称
	 */
	@Excel(name = "所在河流", width = 20)
	private String riverName;
	/**
	 * 经纬度
	 */
	@Excel(name = "经纬度", width = 20)
	private String lonLat;
	/**
	 * 水库类型
	 */
	@Excel(name = "水库类型", width = 20)
	private String typeName;
	/**
	 * 水库类别
	 */
	@Excel(name = "水库类别", width = 20)
	private String categoryName;
	/**
	 * 工程等别
	 */
	@Excel(name = "工程等别", width = 20)
	private String projectLevelName;
	/**
	 * 完工时间
	 */
	@Excel(name = "完工时间", databaseFormat = "yyyy-MM-dd HH:mm:ss", width = 20)
	private LocalDateTime overTime;
	/**
	 * 是否竣工验收
	 */
	@Excel(name = "是否竣工验收", width = 20)
	private String accept;
	/**
	 * 所在村庄
	 */
	@Excel(name = "所在村庄", width = 20)
	private String locationVillage;
	/**
	 * 是否有闸门
	 */
	@Excel(name = "是否有闸门", width = 20)
	private String gate;
	/**
	 * 是否有备用电源
	 */
	@Excel(name = "是否有备用电源", width = 20)
	private String backupPower;
	/**
	 * 管理单位
	 */
	@Excel(name = "管理单位", width = 20)
	private String manageUnit;
	/**
	 * 责任单位
	 */
	@Excel(name = "责任单位", width = 20)
	private String dutyUnit;
	/**
	 * 养护单位
	 */
	@Excel(name = "养护单位", width = 20)
	private String yanghuUnit;

}
