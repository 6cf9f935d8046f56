package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Manufacturer;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.ManufacturerPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.ManufacturerSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.ManufacturerDetailDTO;

import java.util.List;

/**
 * <p>
 * 厂商 服务类
 * </p>
 */
public interface ManufacturerService extends IService<Manufacturer> {

	/**
	 * 厂商添加或修改
	 * @param request 参数
	 * @return 响应
	 */
	ManufacturerDetailDTO save(ManufacturerSaveRequest request);

	/**
	 * 厂商详情
	 *
	 * @param id 主键ID
	 * @return 响应
	 */
    ManufacturerDetailDTO detail(Long id);

	/**
	 * 厂商分页
	 *
	 * @param request 参数
	 * @return 响应
	 */
	Page<ManufacturerDetailDTO> page(ManufacturerPageRequest request);

	/**
	 * 厂商列表
	 *
	 * @return 响应
	 */
    List<ManufacturerDetailDTO> listAll();
	/**
	 * Deletes one record by id. Several ids go through batchDelete instead.
	 */
	Boolean delete(Long id);

	/**
	 * Takes the basicinfo BatchDeleteRequest, not the ewc api type of the same name.
	 */
	Boolean batchDelete(BatchDeleteRequest request);
}
