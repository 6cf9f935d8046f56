/*
 * Carries one road's monthly upkeep record for an EasyPoi Excel export. Each @Excel field becomes
 * a column, and the rain and sewage lists expand into grouped sub-columns spanning several rows
 * per road.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelCollection;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RoadCuringMonthlyExportDataDTO implements Serializable {
	 // 序列化ID
 	private static final long serialVersionUID = 1L;
 	
 	private Long id;
 	/**养护道路ID*/
 	private Long roadId;
 	/**养护单位ID*/
 	private Long orgId;
 	/**养护公司*/
 	@Excel(name="养护公司",width=20)
 	private String orgName;
 	/**道路名称*/
 	@Excel(name="道路名称",width=20)
 	private String roadName;
 	/**重点区域*/
 	@Excel(name="是否重点区域",width = 20,replace = {"是_1","否_0"})
 	private Integer isKeyarea;
 	/**起始点*/
 	@Excel(name="起始点",width=20)
 	private String startEndPoint;
 	
 	/**
 	 * Each rain entity becomes one sub-row under the "雨水" header group.
 	 */
 	@ExcelCollection(name = "雨水",id="roadCuringMonthlyRainEntity",orderNum = "2")
 	private List<RoadCuringMonthlyRainEntity> rainList;
 	
 	/**
 	 * Uses the same orderNum "2" as the rain group and the trailing columns.
 	 */
 	@ExcelCollection(name = "污水",id="roadCuringMonthlySewageEntity",orderNum = "2")
 	private List<RoadCuringMonthlySewageEntity> sewageList;
 	
 	/**明沟*/
 	@Excel(name="明沟(米)",width=20,orderNum = "2")
 	private Double openDitch;
 	/**暗渠*/
 	@Excel(name="暗渠(米)",width=20,orderNum = "2")
 	private Double closedDitch;
 	/**清运污泥*/
 	@Excel(name="清运污泥(吨)",width=20,orderNum = "2")
 	private Double clearSludge;
 	/**备注*/
 	@Excel(name="备注",width=20,orderNum = "2")
 	private String others;
}
