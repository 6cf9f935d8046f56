package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnforcementSquadron;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.lawEnforcement.LawEnforcementSquadronRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnforcement.LawEnforcementSquadronDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 执法大队 服务类
 * </p>
 */
public interface LawEnforcementSquadronService extends IService<LawEnforcementSquadron> {

	/**
	 * 分页查询
	 *
	 * @return 返回结果
	 */
	Page<LawEnforcementSquadronDTO> page(String searchCondition, Long pageNo, Long pageSize);

	/**
	 * 列表查询所有
	 *
	 * @return 返回结果
	 */
	List<LawEnforcementSquadronDTO> findList();

	/**
	 * 新增或更新
	 *
	 * @param lawEnforcementSquadronRequest
	 * @return 返回结果
	 */
	LawEnforcementSquadronRequestDTO saveAndModify(LawEnforcementSquadronRequestDTO lawEnforcementSquadronRequest);

	/**
	 * 空间地图更新坐标
	 *
	 * @param geo
	 * @param item
	 */
	void updateGeoInfo(GeoModel<GeoSinPoint> geo, Map<String, Object> item);

	/**
	 * 查看详细
	 *
	 * @param id id
	 * @return 返回结果
	 */
	LawEnforcementSquadronDTO detail(Long id);

	/**
	 * 批量删除
	 *
	 * @param ids ids
	 * @return 返回结果
	 */
	Boolean deleteBatches(String[] ids);
}
