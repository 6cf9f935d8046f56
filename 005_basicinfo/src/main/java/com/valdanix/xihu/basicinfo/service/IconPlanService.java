package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.IconPlan;
import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanListRequest;
import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanSaveRequest;
import com.valdanix.xihu.basicinfo.dto.request.icon.IconPlanUpdateStatusRequest;
import com.valdanix.xihu.basicinfo.dto.response.icon.IconPlanDTO;

import java.util.List;

/**
 * <p>
 * 辖区图标方案表 服务类
 * </p>
 */
public interface IconPlanService extends IService<IconPlan> {

	/**
	 * 方案列表
	 *
	 * @param iconPlanListRequest
	 * @return
	 */
	List<IconPlanDTO> list(IconPlanListRequest iconPlanListRequest);

	/**
	 * 删除方案信息
	 *
	 * @param id
	 * @return
	 */
	Boolean delete(Long id);

	/**
	 * 辖区图标方案保存或修改
	 *
	 * @param iconPlanSaveRequest
	 * @return
	 */
	Boolean save(IconPlanSaveRequest iconPlanSaveRequest);

	/**
	 * 方案详情
	 *
	 * @param id
	 * @return
	 */
	IconPlanDTO detail(Long id);

	/**
	 * 辖区图标方案状态确认
	 *
	 * @param iconPlanUpdateStatusRequest
	 * @return
	 */
	Boolean updateStatus(IconPlanUpdateStatusRequest iconPlanUpdateStatusRequest);
}
