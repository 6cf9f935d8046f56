package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ManageInfo;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.common.api.Result;

/**
 * <p>
 * 管养单位信息 服务类
 * </p>
 */
public interface ManageInfoService extends IService<ManageInfo> {

	/**
	 * 根据业务类型和业务主键id查询
	 * 
	 * @param businessType 业务类型(1=河长,2=河道,3=水利巡堤点,4=监督举报)
	 * @param entityId     业务主键id
	 * @return 返回结果
	 */
	Result<ManageInfoDTO> findOneByEntityId(BusinessTypeEnum businessType, Long entityId);

	/**
	 * 新增或修改信息
	 *
	 * @param manageInfo
	 * @return
	 */
	Result<ManageInfo> saveAndModify(ManageInfoDTO manageInfo);

	/**
	 * 根据业务主键id删除具体数据
	 * 
	 * @param entityId
	 * @return
	 */
	Result remove(Long entityId);
}
