package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.manhole.DistributionTwoDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleOnlineDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleOnlineRealDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHolePageRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleSaveRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleTrendDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWarningConfigDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWarningConfigParamDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWarningConfigParamReqDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWarningDistributeDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWarningStaffDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.StatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PipelineAnalysisRequest;
import com.valdanix.xihu.basicinfo.dto.request.manhole.ManHoleLineChartReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleWarningDTO;
import com.valdanix.xihu.basicinfo.dto.response.manhole.ManHoleLineChartResDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 井 服务类
 * </p>
 */
public interface ManHoleService extends IService<ManHole> {

	/**
	 * 组织区域 统计积水井数量
	 *
	 * @return
	 */
	DistributionTwoDTO getLevelDis();

	/**
	 * 查询所有的井
	 * @return
	 */
	List<ManHole> listAll();

	/**
	 * 获取统计信息
	 *
	 * @return
	 */
	StatisticsDTO statistics();

	/**
	 * 新增或修改
	 *
	 * @param manHoleSaveRequest
	 * @return
	 */
	Long save(ManHoleSaveRequest manHoleSaveRequest);

	/**
	 * 删除
	 *
	 * @param id
	 * @return
	 */
	Boolean delete(Long id);

	/**
	 * 批量删除
	 *
	 * @param request
	 * @return
	 */
	Boolean batchDelete(BatchDeleteRequest request);

	/**
	 * 获取单个详情
	 *
	 * @param id
	 * @return
	 */
	ManHoleDTO detail(Long id);

	/**
	 * 分页
	 *
	 * @param request
	 * @return
	 */
	Page<ManHoleDTO> page(ManHolePageRequest request);

	/**
	 * 10条展示
	 * @param request
	 * @return
	 */
	List<ManHoleDTO> listTop10(ManHolePageRequest request);

	/**
	 * 更新井位置
	 *
	 * @param geo
	 * @param item
	 */
	void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> item);

	/**
	 * 告警分页
	 *
	 * @param deviceName
	 * @param observeType
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	Page<ManHoleWarningDTO> pageWarning(String deviceName, String observeType, Long pageNo, Long pageSize);

	/**
	 * 告警确认
	 *
	 * @param manHoleWarningConfirmDTO
	 * @return
	 */
	Boolean modify(@RequestBody ManHoleWarningDTO manHoleWarningConfirmDTO);

	/**
	 * 查看详细
	 *
	 * @param alarmId
	 * @return
	 */
	ManHoleWarningDTO detailWarning(@RequestParam Long alarmId);

	/**
	 * 在线统计
	 *
	 * @return
	 */
	ManHoleOnlineDTO onlineStatistic();

	/**
	 * 历史水位分析
	 *
	 * @param request
	 * @return
	 */
	ManHoleTrendDTO watLevelTrendLine(PipelineAnalysisRequest request);

	/**
	 * 折线图
	 *
	 * @param request
	 * @return
	 */
	List<ManHoleLineChartResDTO> listLineChart(ManHoleLineChartReqDTO request);

	/**
	 * 地图snippet展示
	 *
	 * @return
	 */
	List<ManHoleDTO> listOverView();

	/**
	 * 实时水位
	 *
	 * @return waterLevelNew
	 */
	List<ManHoleOnlineRealDTO> listOnlineReal();

	/**
	 * 设置告警阈值
	 *
	 * @param id
	 * @param warningType  1路面积水、2井盖位移、3液位告警、4液位压差
	 * @return
	 */
	ManHoleWarningConfigDTO detailWarningConfig(Long id, Integer warningType);

	/**
	 * 保存告警阈值
	 *
	 * @param manHoleWarningConfigParamDTO
	 * @return
	 */
	Boolean addWarningConfig(ManHoleWarningConfigParamDTO manHoleWarningConfigParamDTO);

	/**
	 * 保存告警阈值
	 *
	 * @param paramReqDTO
	 * @return
	 */
	Boolean saveOrUpdateWarningConfig(ManHoleWarningConfigParamReqDTO paramReqDTO);

	/**
	 * 批量删除告警阈值
	 *
	 * @param request
	 * @return
	 */
	Boolean batchDeleteWarningConfig(com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest request);

	/**
	 * 配置告警阈值状态修改
	 *
	 * @param requestDTO
	 * @return
	 */
	Boolean activateWarningConfig(DataWarningConfigActivateRequest requestDTO);

	/**
	 * 修改井告警阈值配信息
	 * @param manHoleDTO
	 * @return
	 */
	Boolean modifyWarningStaff(ManHoleWarningStaffDTO manHoleDTO);

	/**
	 * Has no arguments and returns nothing, so a failure can only surface as an exception.
	 * HydrologyStationService and ManHoleWatDeviceService declare the same signature, so one
	 * method in a class implementing several of them satisfies all of them.
	 * batchDeleteWarningConfig above spells out the ewc BatchDeleteRequest in full because the
	 * basicinfo type of that name is imported in this file.
	 */
	void synAllDataToEntity();

	/**
	 * 根据时间段获取井设备信息
	 *
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<ManHoleDTO> listManHoleByDefense(LocalDateTime startTime, LocalDateTime endTime);

	/**
	 * 获取设备告警分布情况(饼状图)
	 * @return
	 */
	List<ManHoleWarningDistributeDTO> warningDis();
}
