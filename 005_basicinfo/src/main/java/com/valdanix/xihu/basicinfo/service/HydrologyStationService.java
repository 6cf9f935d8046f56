package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BindStationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationCommonBindDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.HydrologySationRainOrderDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationByDefenseDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationListDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationRainDivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.SiteWarnStatisticDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.HydrologyMonitorAreaDTO;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 水文站信息 服务类
 * </p>
 */
public interface HydrologyStationService extends IService<HydrologyStation> {

	/**
	 * 分页查询
	 *
	 * @param hydrologyStationQuery
	 * @return
	 */
	IPage<HydrologyStationPageDTO> pageList(HydrologyStationRequestDTO hydrologyStationQuery);

	/**
	 * 保存操作
	 *
	 * @param stationSaveRequest
	 * @return
	 */
	HydrologyStation add(HydrologyStationSaveRequest stationSaveRequest);

	/**
	 * 参数位置更新
	 *
	 * @param geo
	 * @param item
	 */
	void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> item);

	/**
	 * 修改操作
	 *
	 * @param stationSaveRequest
	 * @return
	 */
	HydrologyStation update(HydrologyStationSaveRequest stationSaveRequest);

	/**
	 * 根据data_obj_id查询具体信息
	 *
	 * @param id        id
	 * @param qrCode
	 * @param qrCodeUrl
	 * @return
	 */
	List<HydrologyStationPageDTO> list(String id, String qrCode, Long qrCodeUrl);

	/**
	 * id集合查询列表
	 * @param idList
	 * @return
	 */
	List<HydrologyStation> list(String idList);

	/**
	 * 查询所有已绑定的
	 *
	 * @param objectId
	 * @param objectType
	 * @return
	 */
	List<HydrologyStationListDTO> listAll(String objectId, Integer objectType, String objectName);

	/**
	 * 统计
	 *
	 * @param link
	 * @return
	 */
	StatisticOnlineDevicesDTO statistic(String link);

	/**
	 * 查看详细
	 *
	 * @param id
	 * @param defenseAreaId
	 * @param type
	 * @return
	 */
	List<HydrologyStationExportDTO> detail(Long id, String defenseAreaId, Integer type);

	/**
	 * 根据id查询具体信息
	 *
	 * @param id
	 * @return
	 */
	HydrologyStationPageDTO findById(Long id);

	/**
	 * 查询所有未绑定河流
	 *
	 * @return
	 */
	List<HydrologyStation> unBindRiverList();

	/**
	 * 绑定相关配置 河流，河段，村落
	 *
	 * @param bindReqDTO
	 * @return
	 */
	Boolean bind(BindStationReqDTO bindReqDTO);

	/**
	 * 绑定、解绑相关配置 河流，河段，村落
	 * objectType
	 * 业务类型(1=水文站,2=内涝设备,3=微地形设备,4=微水体设备,5=积水点,6=河长制图层河流, 7=河长制图层河段, 8=河长制管理区域, 9=河道巡检, 10=湖库)
	 * type  1 河流
	 * type  2 河段
	 * type  3 防洪预案
	 * type  4 乡镇
	 * type  5 区县
	 * @param commonBindDTO
	 * @return
	 */
	Boolean commonBind(HydrologyStationCommonBindDTO commonBindDTO);

	/**
	 * 查询所有未绑定的系统
	 *
	 * @return
	 */
	List<HydrologyStation> unBindList();

	/**
	 * 不分页查询
	 *
	 * @param effectiveStatus
	 * @param deviceSerial
	 * @return
	 */
	List<HydrologyStationPageDTO> relationList(String effectiveStatus, String deviceSerial);

	/**
	 * 根据水站id查询站点信息
	 *
	 * @param hydrologyStationId
	 * @return
	 */
	List<HydrologyStationDTO> selectByIds(Long[] hydrologyStationId);

	/**
	 * 列表查询
	 *
	 * @return
	 */
	List<HydrologyMonitorAreaDTO> listMonitorArea(String name);

	/**
	 * 列表查询
	 *
	 * @param objectType
	 * @param objectId
	 * @return
	 */
	List<HydrologyStationPageDTO> listByObjectId(String objectType, Long objectId);

	/**
	 * 解绑小区、村落
	 *
	 * @param id
	 * @return
	 */
	Boolean relieveSubordinate(Long id);

	/**
	 * Has no arguments and returns nothing, so a failure can only surface as an exception.
	 * ManHoleService and ManHoleWatDeviceService declare the same signature, so a class
	 * implementing more than one of them fulfils all of them with a single method.
	 */
	void synAllDataToEntity();

	/**
	 * LocalDateTime carries no zone. Caller and implementation must read startTime and endTime in
	 * the same zone, or the range shifts.
	 */
	List<HydrologyStationByDefenseDTO> listByDefense(String defenseAreaId, LocalDateTime startTime, LocalDateTime endTime);

	/**
	 * The Real variant takes no time range. listMagnitudeRain below takes explicit start and end
	 * bounds and returns the same DTO type.
	 */
	List<HydrologySationRainOrderDTO> listMagnitudeRainReal();

	/**
	 * The Real variant takes no time range. listDivisionRain below returns the same DTO type for
	 * an explicit range.
	 */
	List<HydrologyStationRainDivisionDTO> listDivisionRainReal();

	/**
	 * Both bounds are zone-less LocalDateTime values, as in listByDefense.
	 */
	List<HydrologySationRainOrderDTO> listMagnitudeRain(LocalDateTime startTime, LocalDateTime endTime);

	/**
	 * Returns the same DTO type as listDivisionRainReal, so callers can switch between the two
	 * forms without mapping.
	 */
	List<HydrologyStationRainDivisionDTO> listDivisionRain(LocalDateTime startTime, LocalDateTime endTime);

	List<SiteWarnStatisticDTO> statisticWarnNumList();

	/**
	 * Here entityId is a String, while findById and the other single-station lookups in this
	 * interface take Long ids.
	 */
	SiteWarnStatisticDTO statisticWarnNum(String entityId);

	/**
	 * Returns a primitive boolean, unlike the Boolean results elsewhere in this interface, so the
	 * result can never be null.
	 */
	boolean importData(MultipartFile file);
}
