package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverAttachedFac;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.RiverAttachedFacReq;
import com.valdanix.xihu.basicinfo.dto.response.RiverAttachedFacDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacLeftOverviewDTO;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 附属设施表 服务类
 * </p>
 *
 */
public interface RiverAttachedFacService extends IService<RiverAttachedFac> {

	/**
	 * 按照类型分页查询
	 */
	Page<RiverAttachedFacDTO> pageByFacType(Integer facType, String keyword, Long riverId, Long current, Long size, String sortField);

	/**
	 * 按照类型查询
	 */
	List<RiverAttachedFacDTO> listByFacType(Integer facType, Long riverId);

	/**
	 * 查询单个
	 */
	RiverAttachedFacDTO detail(@RequestParam Long id);

	/**
	 * 修改新增
	 */
	RiverAttachedFacDTO saveAndModify(RiverAttachedFacReq riverAttachedFacReq);

	/**
	 * 删除
	 */
	Boolean removeObjectid(Long id);

	/**
	 * 更新空间
	 */
	void updateGeoInfo(GeoModel<GeoSinPoint> geomodel, Map<String, Object> imgMap);

	/**
	 * 计算数量
	 * @param riverId
	 * @return
	 */
    Map<String, Object> countNum(Long riverId);

    /**
     * 河长左栏数据
     * @param objectId
     * @return
     */
	RiverFacLeftOverviewDTO leftOverview(@RequestParam(name = "objectId", required = false) Long objectId);


	/**
	 * 填充所有到新表
	 */
	void synAllDataToEntity();
}
