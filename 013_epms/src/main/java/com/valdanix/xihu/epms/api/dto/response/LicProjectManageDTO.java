package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * <p/>
 * 项目管理表 应用返回实体DTO
 * <p/>
 */
@Data
public class LicProjectManageDTO {
    /**
     * 项目id
     */
	private Long id;
    /**
     * 项目名称
     */
	private String projectName;
	/**
     * 项目类型编码
     */
	private Integer projectType;
	/**
     * 项目类型名称
     */
	private String projectTypeName;
	/**
     * 工程地址
     */
	private String projectAddr;
	/**
     * 建设单位
     */
	private String constOrg;
	/**
     * 建设单位人员姓名
     */
	private String constStaffName;
	/**
     * 联系人
     */
	private String contact;
	/**
     * 办理状态编码
     */
	private Integer speedOfProcess;
	/**
     * 办理状态名称
     */
	private String speedOfProcessName;
}
