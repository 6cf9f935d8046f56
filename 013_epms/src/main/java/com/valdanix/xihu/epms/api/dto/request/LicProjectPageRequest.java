package com.valdanix.xihu.epms.api.dto.request;

import com.valdanix.xihu.epms.api.SearchBase;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;
import com.valdanix.xihu.epms.enums.FinishStatusEnum;

import lombok.Data;

/**
 * 检查清单-项目-分页请求参数
 *
 */
@Data
public class LicProjectPageRequest extends SearchBase {
	
	/**
	 * 项目名称
	 */
	private String name;
	
	/**
	 * 所属河道
	 */
	private Long riverId;
	
	/**
	 * 管理单位
	 */
	private Long manageOrgId;
	
	/**
	 * 项目性质
	 */
	private Integer nature;
	
	/**
	 * 检查清单状态
	 */
	private ChecklistStatusEnum checklistStatus;
	
	/**
	 * 项目是否逾期
	 */
	private Integer overdueStatus;
	
	/**
	 * 项目是否完成
	 */
	private FinishStatusEnum finishStatus;


	/**
	 * 筛选已经提交检查清单的项目
	 */
	private Boolean isChecklistSubmit;
}
