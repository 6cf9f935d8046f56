package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleWatDevice;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDevicePageRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceSaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;

import java.util.List;

/**
 * <p>
 * 井水泵设备 服务类
 * </p>
 */
public interface ManHoleWatDeviceService extends IService<ManHoleWatDevice> {

	/**
	 * 水泵设备分页
	 *
	 * @param manHoleWatDevicePageRequest
	 * @return
	 */
	Page<ManHoleWatDeviceDTO> page(ManHoleWatDevicePageRequest manHoleWatDevicePageRequest);

	/**
	 * 水泵设备详情
	 *
	 * @param id
	 * @return
	 */
	ManHoleWatDeviceDTO detail(Long id);

	/**
	 * 根据井id获取水泵配置
	 *
	 * @param manholeId 井id
	 * @return
	 */
	ManHoleWatDeviceDTO detailByObjectId(Long manholeId);

	/**
	 * 水泵设备保存修改
	 *
	 * @param manHoleWatDeviceSaveRequest
	 * @return
	 */
	Long save(ManHoleWatDeviceSaveDTO manHoleWatDeviceSaveRequest);

	/**
	 * 水泵设备删除
	 *
	 * @param id
	 * @return
	 */
	Boolean delete(Long id);

	/**
	 * 水泵设备批量删除
	 *
	 * @param request
	 * @return
	 */
	Boolean batchDelete(BatchDeleteRequest request);

	/**
	 * 水泵设备列表
	 *
	 * @return
	 */
	List<ManHoleWatDeviceDTO> listAll();

	/**
	 * 上报数据筛选水位值
	 * @param manHoleWatDeviceRequest
	 * @return
	 */
	List<ManHoleWatDeviceDTO> findWatDevList(ManHoleWatDeviceRequest manHoleWatDeviceRequest);

	/**
	 * Same name and signature as synAllDataToEntity in ManHoleService. A class implementing both
	 * interfaces fulfils both with a single method.
	 */
	void synAllDataToEntity();
}
