package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.IconPlanConfig;
import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanConfigSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.icon.IconPlanConfigDTO;

import java.util.List;

/**
 * <p>
 * 辖区图标方案配置表 服务类
 * </p>
 */
public interface IconPlanConfigService extends IService<IconPlanConfig> {

	/**
	 * 辖区图标方案配置保存或修改
	 *
	 * @param iconPlanConfig
	 * @return
	 */
	Boolean save(IconPlanConfigSaveRequest iconPlanConfig);

	/**
	 * 配置信息查询
	 *
	 * @return
	 */
	IconPlanConfigDTO selectByItemCodeAndAppType(Integer itemCode, String defenseAreaId);

	/**
	 * 根据应用类型查询
	 * @param appType
	 * @return
	 */
	List<IconPlanConfigDTO> selectByAppType(Integer appType);
}
