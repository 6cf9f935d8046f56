/*
 * Serves hydrology station queries and warning settings for three monitor kinds, rainfall (雨量),
 * water level (水位) and flux (流量), which the type codes 1, 2 and 3 select in most methods. Station
 * rows come from local mappers, while warning thresholds, level-ordered warning configs and
 * recipient lists come from remote APIs: they are merged into response DTOs on read and rebuilt as
 * parameter lists on write. Chart and statistic methods read raw readings or day, hour and month
 * aggregates depending on the window, and grade rainfall totals into levels. stationBasicInfo
 * reuses detail, addWarningConfig goes through saveOrUpdateWarningConfig, and the two rainfall
 * methods write default times and a type back into the caller's request.
 */
package com.valdanix.xihu.hms.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.basicinfo.api.RiverApi;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigBatchSaveRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.dto.WarningPublishDTO;
import com.valdanix.xihu.ewc.api.dto.WarningPublishListRequest;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningMsgLevelEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningPublishApi;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationWarningConfigSaveRequest;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationWarningRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.RainFallStationInfoReqDTO;
import com.valdanix.xihu.hms.api.dto.request.RainFallWarningConfigDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChartReqDTO;
import com.valdanix.xihu.hms.api.dto.response.DataInfoDTO;
import com.valdanix.xihu.hms.api.dto.response.DivisionHydrologDTO;
import com.valdanix.xihu.hms.api.dto.response.FluxRealDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyIsOnlineStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyLineChartResDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologySituationDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicAndRealDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationPositionDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationRealAndDetailDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningBaseDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningConfigDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningConfigParamDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningParamDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningStaffDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataRealDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationInfoDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.dao.entity.Division;
import com.valdanix.xihu.hms.dao.entity.FluxData;
import com.valdanix.xihu.hms.dao.entity.FluxDay;
import com.valdanix.xihu.hms.dao.entity.FluxHour;
import com.valdanix.xihu.hms.dao.entity.FluxMonth;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.RainFallData;
import com.valdanix.xihu.hms.dao.entity.RainFallDay;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;
import com.valdanix.xihu.hms.dao.entity.WaterLevelDay;
import com.valdanix.xihu.hms.dao.mapper.DivisionMapper;
import com.valdanix.xihu.hms.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.hms.dao.mapper.FluxDayMapper;
import com.valdanix.xihu.hms.dao.mapper.FluxHourMapper;
import com.valdanix.xihu.hms.dao.mapper.FluxMonthMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDayMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDayMapper;
import com.valdanix.xihu.hms.helper.PictureHelper;
import com.valdanix.xihu.hms.service.DivisionService;
import com.valdanix.xihu.hms.service.HydrologyStationService;
import com.valdanix.xihu.hms.util.DoubleUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Strings;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 水文站
 */
@Service
public class HydrologyStationServiceImpl extends ServiceImpl<HydrologyStationMapper, HydrologyStation> implements HydrologyStationService {

	/**
	 * Station mapper used for the custom queries (page, detail, detailWarningBase,
	 * listAllWithDel); several methods also query through the inherited baseMapper, which
	 * ServiceImpl wires to this same mapper type.
	 */
	@Resource
	private HydrologyStationMapper hydrologyStationMapper;
	/**
	 * Remote store of one warning record per station, entity type and message level; its params
	 * carry the thresholds, keyed by param code, that page and detail read and that modify and
	 * modifyWarningParam write.
	 */
	@Resource
	private DataWarningApi dataWarningApi;
	/**
	 * Remote store of warning config rows whose value is held as a string in paramValue;
	 * detailWarningConfig parses it to a double and saveOrUpdateWarningConfig writes it back with
	 * String.valueOf.
	 */
	@Resource
	private DataWarningConfigApi dataWarningConfigApi;
	/**
	 * Raw flux readings, looked up by site code: the newest row feeds the real-time views and rows
	 * in a window feed the real-time chart.
	 */
	@Resource
	private FluxDataMapper fluxDataMapper;
	/**
	 * Monthly flux totals, read only when an accumulated flux chart spans 30 to 364 days.
	 */
	@Resource
	private FluxMonthMapper fluxMonthMapper;
	/**
	 * Hourly flux totals keyed by station id, summed for the reporting-window total and used for
	 * accumulated charts of up to 24 hours.
	 */
	@Resource
	private FluxHourMapper fluxHourMapper;
	/**
	 * Daily flux totals keyed by station id, used for accumulated charts longer than 24 hours and
	 * shorter than 30 days.
	 */
	@Resource
	private FluxDayMapper fluxDayMapper;
	/**
	 * Remote recipient (publish) settings; every lookup here passes isOpen 1 and reads the receive
	 * staff ids of the first match.
	 */
	@Resource
	private WarningPublishApi warningPublishApi;
	/**
	 * River list used by detail to take a water level station's security and warning thresholds
	 * from the river it belongs to.
	 */
	@Resource
	private RiverApi riverApi;
	/**
	 * Daily water level rows keyed by station id; their avgValue fills the daily and two-day chart
	 * slots.
	 */
	@Resource
	private WaterLevelDayMapper waterLevelDayMapper;
	/**
	 * Raw water level readings keyed by site code, used for hourly charts, the newest reading and
	 * time-window series.
	 */
	@Resource
	private WaterLevelDataMapper waterLevelDataMapper;
	/**
	 * Raw rainfall readings keyed by site code; window sums drive the accumulated value and the
	 * rain level grading.
	 */
	@Resource
	private RainFallDataMapper rainFallDataMapper;
	/**
	 * Daily rainfall rows keyed by station id, used for rainfall charts spanning more than 24
	 * hours.
	 */
	@Resource
	private RainFallDayMapper rainFallDayMapper;
	@Resource
	private DivisionService divisionService;
	/**
	 * Division rows counted against stations in listHydrologyByDivision.
	 */
	@Resource
	private DivisionMapper divisionMapper;
	@Resource
	private WarningInfoApi warningInfoApi;
	/**
	 * Resolves picture ids to file records for setPics.
	 */
	@Resource
	private PictureHelper pictureHelper;

	/**
	 * Passes the monitor type straight to the mapper's listAllWithDel query and returns its rows
	 * unchanged.
	 */
	@Override
	public List<HydrologyStation> listAll(String monitorType) {
		return hydrologyStationMapper.listAllWithDel(monitorType);
	}

	/**
	 * Pages stations of one monitor kind and decorates each row with thresholds from its warning
	 * record and recipients from its publish setting, both fetched in one batch call for all ids
	 * on the page.
	 */
	@Override
	public Page<HydrologyStationWarningDTO> page(HydrologyStationWarningRequestDTO requestDTO) {
		if (requestDTO.getType() == null) {
			// A type is required because it picks the monitor label passed to the mapper query.
			throw new UnifiedException("请输入查询类型");
		}
		if (requestDTO.getWarningMsgLevel() == null) {
			// The message level defaults to REMIND and is written back into the request, so both
			// remote lookups below use the same level.
			requestDTO.setWarningMsgLevel(WarningMsgLevelEnum.REMIND.getLevel());
		}
		Page<HydrologyStationWarningDTO> page = new Page<>();
		page.setCurrent(requestDTO.getCurrent()).setSize(requestDTO.getSize());
		Page<HydrologyStationWarningDTO> dtoPage = null;
		// Type 1, 2 and 3 map to the rainfall, water level and flux labels; any other value leaves
		// dtoPage null and the method returns null.
		if (requestDTO.getType() == 1) {
			dtoPage = hydrologyStationMapper.page(page, requestDTO, "雨量");
		} else if (requestDTO.getType() == 2) {
			dtoPage = hydrologyStationMapper.page(page, requestDTO, "水位");
		} else if (requestDTO.getType() == 3) {
			dtoPage = hydrologyStationMapper.page(page, requestDTO, "流量");
		}
		if (dtoPage != null && !CollectionUtils.isEmpty(dtoPage.getRecords())) {
			List<HydrologyStationWarningDTO> dtoPageRecords = dtoPage.getRecords();
			List<Long> ids = dtoPageRecords.stream().map(m -> m.getId()).collect(Collectors.toList());
			// The entity type sent to the remote APIs comes from the first record's monitor label
			// and is applied to the whole page, using the same 1/2/3 codes as the request type.
			String monitorType = dtoPageRecords.get(0).getMonitorType();
			Integer entityType = 0;
			if (monitorType.equals("雨量")) {
				entityType = 1;
			} else if (monitorType.equals("水位")) {
				entityType = 2;
			} else if (monitorType.equals("流量")) {
				entityType = 3;
			}
			DataWarningListRequest request = new DataWarningListRequest();
			request.setEntityIds(ids);
			request.setEntityType(entityType);
			request.setMsgLevel(requestDTO.getWarningMsgLevel());
			Result<List<DataWarningDTO>> warningList = dataWarningApi.list(request);
			WarningPublishListRequest req = new WarningPublishListRequest();
			req.setEntityIds(ids);
			req.setEntityType(entityType);
			req.setMsgLevel(requestDTO.getWarningMsgLevel());
			// Only open publish settings are looked up, so a station whose setting is closed keeps
			// the staff ids the mapper gave it.
			req.setIsOpen(1);
			Result<List<WarningPublishDTO>> publishR = warningPublishApi.list(req);

			Map<Long, DataWarningDTO> warningDTOMap = new HashMap<>();
			if (warningList != null && !CollectionUtils.isEmpty(warningList.getData())) {
				// Warnings are indexed by entity id; rows without one are dropped, and when two
				// rows share an id the merge keeps the first, e.g. two records for station 7 leave
				// only the earlier one.
				warningDTOMap.putAll(warningList.getData().stream().filter(f -> f.getEntityId() != null).collect(Collectors.toMap(DataWarningDTO::getEntityId, t -> t, (t1, t2) -> t1)));
			}
			Map<Long, WarningPublishDTO> publishDTOMap = new HashMap<>();
			if (publishR != null && !CollectionUtils.isEmpty(publishR.getData())) {
				publishDTOMap.putAll(publishR.getData().stream().filter(t -> t.getEntityId() != null).collect(Collectors.toMap(WarningPublishDTO::getEntityId, t -> t, (t1, t2) -> t1)));
			}
			for (HydrologyStationWarningDTO d : dtoPageRecords) {
				if (warningDTOMap.containsKey(d.getId())) {
					DataWarningDTO dataWarningDTO = warningDTOMap.get(d.getId());
					// The rainfall config list is replaced only when the warning has params, so a
					// station without them keeps whatever the mapper set.
					if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
						List<DataWarningParamDTO> params = dataWarningDTO.getParams();
						List<RainFallWarningConfigDTO> rainFallWarningConfigs = new ArrayList<>();
						d.setRainFallWarningConfigs(rainFallWarningConfigs);
						for (DataWarningParamDTO p : params) {
							if (d.getMonitorType().equals("雨量")) {
								if (p.getParamCode() != null) {
									// Rainfall params are coded as the RM prefix followed by a
									// minute count; the minute is parsed from character 2 onward,
									// which pairs with the codes modify builds as prefix plus
									// minute only while the prefix is two characters long.
									if (p.getParamCode().startsWith(HydWarningParamCodeEnum.RM_PREFIX.getCode())) {
										RainFallWarningConfigDTO rainFallWarningConfigDTO = new RainFallWarningConfigDTO();
										rainFallWarningConfigDTO.setMinute(Integer.valueOf(p.getParamCode().substring(2)));
										rainFallWarningConfigDTO.setValue(p.getUpperValue());
										rainFallWarningConfigs.add(rainFallWarningConfigDTO);
									}
								}
							} else if (d.getMonitorType().equals("水位")) {
								// The water level safety threshold lives in the lower bound, while
								// the warning, twenty and fifty thresholds live in the upper
								// bound, matching how modify stores them.
								if (p.getParamCode().equals(HydWarningParamCodeEnum.WL_SATETY.getCode())) {
									d.setSecurityThreshold(p.getLowerValue());
								}

								if (p.getParamCode().equals(HydWarningParamCodeEnum.WL_WARNING.getCode())) {
									d.setWarningThreshold(p.getUpperValue());
								}

								if (p.getParamCode().equals(HydWarningParamCodeEnum.WL_TWENTY.getCode())) {
									d.setDangerThreshold(p.getUpperValue());
								}

								if (p.getParamCode().equals(HydWarningParamCodeEnum.WL_FIFTY.getCode())) {
									d.setFiftyThreshold(p.getUpperValue());
								}
							} else if (d.getMonitorType().equals("流量")) {
								// Both flux thresholds, the minimum and the ideal, are stored in
								// the lower bound.
								if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())) {
									d.setFluxMin(p.getLowerValue());
								}
								if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_IDEAL.getCode())) {
									d.setFluxIdeal(p.getLowerValue());
								}
							}
						}
					}
				}

				if (publishDTOMap.containsKey(d.getId())) {
					WarningPublishDTO warningPublishDTO = publishDTOMap.get(d.getId());
					// Staff ids come from the first open publish setting for the station at the
					// requested level.
					d.setStaffIds(warningPublishDTO.getReceiveStaffIds());
				}
			}
		}
		return dtoPage;
	}

	/**
	 * Rebuilds a station's whole warning record from the request and saves it; the existing record
	 * is looked up first so its id travels with the save.
	 */
	@Override
	public Boolean modify(HydrologyStationWarningDTO requestDTO) {
		if (requestDTO.getType() == null) {
			throw new UnifiedException("请输入站点类型");
		}
		if (requestDTO.getId() == null) {
			throw new UnifiedException("请输入站点id");
		}
		DataWarningListRequest request = new DataWarningListRequest();
		List<Long> ids = new ArrayList<>();
		ids.add(requestDTO.getId());
		request.setEntityIds(ids);
		// The request type is sent as the entity type directly, so it must use the same 1/2/3
		// codes that page derives from the monitor label.
		request.setEntityType(requestDTO.getType());
		// Unlike page, the message level is not defaulted here, so a null level goes to both the
		// lookup and the save as is.
		request.setMsgLevel(requestDTO.getWarningMsgLevel());
		Result<List<DataWarningDTO>> warningIdList = dataWarningApi.list(request);
		Long warningId = null;
		if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
			List<DataWarningDTO> data = warningIdList.getData();
			DataWarningDTO dataWarningDTO = data.get(0);
			// Only the first matching record's id is reused; when nothing matches the id stays
			// null on the saved DTO.
			warningId = dataWarningDTO.getId();
		}
		DataWarningDTO dto = new DataWarningDTO();
		dto.setEntityId(requestDTO.getId());
		dto.setEntityType(requestDTO.getType());
		dto.setMsgLevel(requestDTO.getWarningMsgLevel());
		dto.setId(warningId);
		List<DataWarningParamDTO> paramDTOList = new ArrayList<>();
		if (requestDTO.getType() == 1) {
			List<RainFallWarningConfigDTO> configs = requestDTO.getRainFallWarningConfigs();
			if (!CollectionUtils.isEmpty(configs)) {
				// num counts the params in the record: one per rainfall window here, 4 for water
				// level and 2 for flux.
				dto.setNum(configs.size());
				configs.forEach(t -> {
					DataWarningParamDTO minuteParam = new DataWarningParamDTO();
					// The code is the RM prefix followed by the minute count, e.g. minute 30 gives
					// prefix plus "30", which page and detail split back with substring(2).
					minuteParam.setParamCode(HydWarningParamCodeEnum.RM_PREFIX.getCode() + t.getMinute());
					minuteParam.setUpperValue(t.getValue());
					paramDTOList.add(minuteParam);
				});
			} else {
				dto.setNum(0);
			}
		} else if (requestDTO.getType() == 2) {
			// The four water level params are always written, even when some thresholds in the
			// request are null.
			dto.setNum(4);
			DataWarningParamDTO safety = new DataWarningParamDTO();
			safety.setParamCode(HydWarningParamCodeEnum.WL_SATETY.getCode());
			safety.setLowerValue(requestDTO.getSecurityThreshold());
			DataWarningParamDTO warning = new DataWarningParamDTO();
			warning.setParamCode(HydWarningParamCodeEnum.WL_WARNING.getCode());
			warning.setUpperValue(requestDTO.getWarningThreshold());
			DataWarningParamDTO twenty = new DataWarningParamDTO();
			twenty.setParamCode(HydWarningParamCodeEnum.WL_TWENTY.getCode());
			twenty.setUpperValue(requestDTO.getDangerThreshold());
			DataWarningParamDTO fifty = new DataWarningParamDTO();
			fifty.setParamCode(HydWarningParamCodeEnum.WL_FIFTY.getCode());
			fifty.setUpperValue(requestDTO.getFiftyThreshold());
			paramDTOList.add(safety);
			paramDTOList.add(warning);
			paramDTOList.add(twenty);
			paramDTOList.add(fifty);
		} else if (requestDTO.getType() == 3) {
			dto.setNum(2);
			DataWarningParamDTO min = new DataWarningParamDTO();
			min.setParamCode(HydWarningParamCodeEnum.FD_WARNING.getCode());
			min.setLowerValue(requestDTO.getFluxMin());
			DataWarningParamDTO ideal = new DataWarningParamDTO();
			ideal.setParamCode(HydWarningParamCodeEnum.FD_IDEAL.getCode());
			ideal.setLowerValue(requestDTO.getFluxIdeal());
			paramDTOList.add(min);
			paramDTOList.add(ideal);
		}
		dto.setParams(paramDTOList);

		// The save's returned id decides the result: a positive id reports true, anything else
		// false.
		Result<Long> result = dataWarningApi.save(dto);
		Long data = result.getData();
		return data > 0L;
	}

	/**
	 * Loads one station of the requested kind and attaches its thresholds and recipients; returns
	 * null when the type is not 1–3 or the mapper finds no station.
	 */
	@Override
	public HydrologyStationWarningDTO detail(Long id, Integer type, Integer warningMsgLevel) {
		if (id == null) {
			throw new UnifiedException("请输入站点id");
		}
		if (type == null) {
			throw new UnifiedException("请输入站点类型");
		}
		if (warningMsgLevel == null) {
			warningMsgLevel = WarningMsgLevelEnum.REMIND.getLevel();
		}
		// Rivers are fetched on every call, whatever the type, and indexed by object id with the
		// first duplicate kept.
		Result<List<RiverBasicInfo>> filter = riverApi.filter();
		Map<Long, RiverBasicInfo> basicInfoMap = null;
		if (filter != null && !CollectionUtils.isEmpty(filter.getData())) {
			basicInfoMap = filter.getData().stream().collect(Collectors.toMap(f -> f.getObjectId(), e -> e, (e1, e2) -> e1));
		}

		HydrologyStationWarningDTO dto = null;
		if (type == 1) {
			dto = hydrologyStationMapper.detail(id, "雨量");
		} else if (type == 2) {
			dto = hydrologyStationMapper.detail(id, "水位");
		} else if (type == 3) {
			dto = hydrologyStationMapper.detail(id, "流量");
		}
		if (dto != null) {
			if (type == 2) {
				if (basicInfoMap != null) {
					// A water level station whose belonging object type is a river (河道) takes its
					// security and warning thresholds from that river's ensure and warning levels;
					// these are not overwritten later because type 2 params are not read from the
					// warning record below.
					if ("河道".equals(dto.getBelongObjType()) && basicInfoMap.containsKey(dto.getRelateObjId())) {
						dto.setSecurityThreshold(basicInfoMap.get(dto.getRelateObjId()).getEnsureLevel());
						dto.setWarningThreshold(basicInfoMap.get(dto.getRelateObjId()).getWarningWaterLevel());
					}
				}
			}
			// The rainfall config list is always set, so callers get an empty list rather than
			// null when no rainfall params exist.
			List<RainFallWarningConfigDTO> rainFallWarningConfigs = new ArrayList<>();
			dto.setRainFallWarningConfigs(rainFallWarningConfigs);
			DataWarningListRequest request = new DataWarningListRequest();
			List<Long> ids = new ArrayList<>();
			ids.add(id);
			request.setEntityIds(ids);
			request.setEntityType(type);
			request.setMsgLevel(warningMsgLevel);
			Result<List<DataWarningDTO>> warningIdList = dataWarningApi.list(request);
			if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
				List<DataWarningDTO> data = warningIdList.getData();
				// Only the first warning record returned for this station, type and level is read.
				DataWarningDTO warningDTO = data.get(0);
				if (!CollectionUtils.isEmpty(warningDTO.getParams())) {
					for (DataWarningParamDTO p : warningDTO.getParams()) {
						// Only rainfall and flux params are parsed here; water level thresholds
						// come solely from the river lookup above or from the mapper.
						if (type == 1) {
							if (p.getParamCode() != null) {
								if (p.getParamCode().startsWith(HydWarningParamCodeEnum.RM_PREFIX.getCode())) {
									RainFallWarningConfigDTO rainFallWarningConfigDTO = new RainFallWarningConfigDTO();
									rainFallWarningConfigDTO.setMinute(Integer.valueOf(p.getParamCode().substring(2)));
									rainFallWarningConfigDTO.setValue(p.getUpperValue());
									rainFallWarningConfigs.add(rainFallWarningConfigDTO);
								}
							}
						} else if (type == 3) {
							if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())) {
								dto.setFluxMin(p.getLowerValue());
							}
							if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_IDEAL.getCode())) {
								dto.setFluxIdeal(p.getLowerValue());
							}
						}
					}
				}
			}

			WarningPublishListRequest req = new WarningPublishListRequest();
			// The publish lookup filters by a single entityId rather than the entityIds list the
			// warning lookup uses.
			req.setEntityId(id);
			req.setEntityType(type);
			req.setMsgLevel(warningMsgLevel);
			req.setIsOpen(1);
			Result<List<WarningPublishDTO>> publishR = warningPublishApi.list(req);
			if (publishR != null && !CollectionUtils.isEmpty(publishR.getData())) {
				WarningPublishDTO warningPublishDTO = publishR.getData().get(0);
				dto.setStaffIds(warningPublishDTO.getReceiveStaffIds());
			}
		}
		return dto;
	}

	/**
	 * Builds the basic view from detail at REMIND level and then copies the station entity over
	 * it, so station properties overwrite same-named values from detail; returns an empty DTO when
	 * detail finds nothing.
	 */
	@Override
	public HydrologyStationBasicDTO stationBasicInfo(Long id, Integer type) {
		if (id == null) {
			throw new UnifiedException("请输入id");
		}
		if (type == null) {
			throw new UnifiedException("请输入查询类型");
		}
		HydrologyStationWarningDTO detail = detail(id, type, WarningMsgLevelEnum.REMIND.getLevel());
		HydrologyStationBasicDTO dto = new HydrologyStationBasicDTO();
		if (detail != null) {
			BeanUtils.copyProperties(detail, dto);
			HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(id);
			if (hydrologyStation != null) {
				BeanUtils.copyProperties(hydrologyStation, dto);
			}
		}
		return dto;
	}

	/**
	 * Combines a station's identity, its flux thresholds and the newest raw flux reading, throwing
	 * when the station id is unknown.
	 */
	@Override
	public HydrologyStationRealAndDetailDTO fluxRealAndDetail(Long id) {
		HydrologyStationRealAndDetailDTO dto = new HydrologyStationRealAndDetailDTO();
		HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(id);
		if (hydrologyStation == null) {
			throw new UnifiedException("流量站不存在！");
		}
		dto.setCode(hydrologyStation.getCode());
		dto.setName(hydrologyStation.getName());
		dto.setId(hydrologyStation.getId());

		DataWarningListRequest request = new DataWarningListRequest();
		List<Long> ids = new ArrayList<>();
		ids.add(id);
		request.setEntityIds(ids);
		request.setEntityType(WarningEntityTypeEnum.FLUX.getType());
		// No message level is set, so thresholds come from the first flux warning record returned,
		// whatever its level.
		Result<List<DataWarningDTO>> warningIdList = dataWarningApi.list(request);
		if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
			DataWarningDTO dataWarningDTO = warningIdList.getData().get(0);
			if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
				for (DataWarningParamDTO p : dataWarningDTO.getParams()) {
					if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())) {
						dto.setFluxMin(p.getLowerValue());
					}

					if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_IDEAL.getCode())) {
						dto.setFluxIdeal(p.getLowerValue());
					}
				}
			}
		}

		FluxData fluxData = fluxDataMapper.newest(hydrologyStation.getCode());
		if (fluxData != null) {
			// Same-named properties of the newest reading are copied over the DTO after identity
			// and thresholds are set, so a clashing property ends up holding the reading's value.
			BeanUtils.copyProperties(fluxData, dto);
		}

		return dto;
	}

	/**
	 * Follows exactly the same lookup, param layout and save as modify, only with a different
	 * request type, so any change to param codes or bounds has to be made in both methods and in
	 * the readers in page and detail.
	 */
	@Override
	public Boolean modifyWarningParam(HydrologyStationWarningParamDTO requestDTO) {
		if (requestDTO.getType() == null) {
			throw new UnifiedException("请输入站点类型");
		}
		if (requestDTO.getId() == null) {
			throw new UnifiedException("请输入站点id");
		}
		DataWarningListRequest request = new DataWarningListRequest();
		List<Long> ids = new ArrayList<>();
		ids.add(requestDTO.getId());
		request.setEntityIds(ids);
		request.setEntityType(requestDTO.getType());
		request.setMsgLevel(requestDTO.getWarningMsgLevel());
		Result<List<DataWarningDTO>> warningIdList = dataWarningApi.list(request);
		Long warningId = null;
		if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
			List<DataWarningDTO> data = warningIdList.getData();
			DataWarningDTO dataWarningDTO = data.get(0);
			warningId = dataWarningDTO.getId();
		}
		DataWarningDTO dto = new DataWarningDTO();
		dto.setEntityId(requestDTO.getId());
		dto.setEntityType(requestDTO.getType());
		dto.setMsgLevel(requestDTO.getWarningMsgLevel());
		dto.setId(warningId);
		List<DataWarningParamDTO> paramDTOList = new ArrayList<>();
		if (requestDTO.getType() == 1) {
			List<RainFallWarningConfigDTO> configs = requestDTO.getRainFallWarningConfigs();
			if (!CollectionUtils.isEmpty(configs)) {
				dto.setNum(configs.size());
				configs.forEach(t -> {
					DataWarningParamDTO minuteParam = new DataWarningParamDTO();
					minuteParam.setParamCode(HydWarningParamCodeEnum.RM_PREFIX.getCode() + t.getMinute());
					minuteParam.setUpperValue(t.getValue());
					paramDTOList.add(minuteParam);
				});
			} else {
				dto.setNum(0);
			}
		} else if (requestDTO.getType() == 2) {
			dto.setNum(4);
			DataWarningParamDTO safety = new DataWarningParamDTO();
			safety.setParamCode(HydWarningParamCodeEnum.WL_SATETY.getCode());
			safety.setLowerValue(requestDTO.getSecurityThreshold());
			DataWarningParamDTO warning = new DataWarningParamDTO();
			warning.setParamCode(HydWarningParamCodeEnum.WL_WARNING.getCode());
			warning.setUpperValue(requestDTO.getWarningThreshold());
			DataWarningParamDTO twenty = new DataWarningParamDTO();
			twenty.setParamCode(HydWarningParamCodeEnum.WL_TWENTY.getCode());
			twenty.setUpperValue(requestDTO.getDangerThreshold());
			DataWarningParamDTO fifty = new DataWarningParamDTO();
			fifty.setParamCode(HydWarningParamCodeEnum.WL_FIFTY.getCode());
			fifty.setUpperValue(requestDTO.getFiftyThreshold());
			paramDTOList.add(safety);
			paramDTOList.add(warning);
			paramDTOList.add(twenty);
			paramDTOList.add(fifty);
		} else if (requestDTO.getType() == 3) {
			dto.setNum(2);
			DataWarningParamDTO min = new DataWarningParamDTO();
			min.setParamCode(HydWarningParamCodeEnum.FD_WARNING.getCode());
			min.setLowerValue(requestDTO.getFluxMin());
			DataWarningParamDTO ideal = new DataWarningParamDTO();
			ideal.setParamCode(HydWarningParamCodeEnum.FD_IDEAL.getCode());
			ideal.setLowerValue(requestDTO.getFluxIdeal());
			paramDTOList.add(min);
			paramDTOList.add(ideal);
		}
		dto.setParams(paramDTOList);

		Result<Long> result = dataWarningApi.save(dto);
		Long data = result.getData();
		return data > 0L;
	}

	/**
	 * Replaces the recipient list on the station's open publish setting, or creates one when none
	 * exists, and reports true when the save returns a positive id.
	 */
	@Override
	public Boolean modifyWarningStaff(HydrologyStationWarningStaffDTO requestDTO) {
		if (requestDTO.getType() == null) {
			throw new UnifiedException("请输入站点类型");
		}
		if (requestDTO.getId() == null) {
			throw new UnifiedException("请输入站点id");
		}
		WarningPublishDTO warningPublishDTO = new WarningPublishDTO();
		WarningPublishListRequest req = new WarningPublishListRequest();
		req.setEntityId(requestDTO.getId());
		req.setEntityType(requestDTO.getType());
		req.setMsgLevel(requestDTO.getWarningMsgLevel());
		req.setIsOpen(1);
		Result<List<WarningPublishDTO>> publishR = warningPublishApi.list(req);
		if (publishR != null && !CollectionUtils.isEmpty(publishR.getData())) {
			// An existing setting is copied whole, so its id, publish types and other fields are
			// kept and only the staff ids change.
			BeanUtils.copyProperties(publishR.getData().get(0), warningPublishDTO);
			warningPublishDTO.setReceiveStaffIds(requestDTO.getStaffIds());
		} else {
			// A new setting is created open, with publish types "1,2", warning type 1 and the
			// request's entity, level and staff ids.
			warningPublishDTO.setPublishTypes("1,2");
			warningPublishDTO.setMsgLevel(requestDTO.getWarningMsgLevel());
			warningPublishDTO.setEntityId(requestDTO.getId());
			warningPublishDTO.setEntityType(requestDTO.getType());
			warningPublishDTO.setIsOpen(1);
			warningPublishDTO.setReceiveStaffIds(requestDTO.getStaffIds());
			warningPublishDTO.setWarningType(1);
		}
		Result<Long> rs = warningPublishApi.save(warningPublishDTO);
		return rs.getData() > 0L;
	}

	/**
	 * Returns the station's warning base plus its config rows at one level and the open
	 * recipients; an unknown station yields an empty DTO rather than an error.
	 */
	@Override
	public HydrologyStationWarningConfigDTO detailWarningConfig(Long entityId, Integer type, Integer warningMsgLevel) {
		if (entityId == null) {
			throw new UnifiedException("请输入站点id");
		}
		if (type == null) {
			throw new UnifiedException("请输入站点类型");
		}
		if (warningMsgLevel == null) {
			warningMsgLevel = WarningMsgLevelEnum.REMIND.getLevel();
		}
		HydrologyStationWarningConfigDTO dto = new HydrologyStationWarningConfigDTO();
		// The mapper receives the entity type name that WarningEntityTypeEnum gives for the
		// numeric type, not the number itself.
		HydrologyStationWarningBaseDTO temp = hydrologyStationMapper.detailWarningBase(entityId, WarningEntityTypeEnum.getNameByType(type));
		if (temp != null) {
			BeanUtils.copyProperties(temp, dto);
			List<HydrologyStationWarningConfigParamDTO> configs = new ArrayList<>();
			DataWarningConfigListRequest request = new DataWarningConfigListRequest();
			List<Long> ids = new ArrayList<>();
			ids.add(entityId);
			request.setEntityIds(ids);
			request.setEntityType(type);
			request.setMsgLevel(warningMsgLevel);
			Result<List<DataWarningConfigDTO>> warningIdList = dataWarningConfigApi.list(request);
			if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
				List<DataWarningConfigDTO> list = warningIdList.getData();
				for (DataWarningConfigDTO p : list) {
					HydrologyStationWarningConfigParamDTO config = new HydrologyStationWarningConfigParamDTO();
					BeanUtils.copyProperties(p, config);
					// paramValue is parsed as a double, so a non-numeric stored value makes
					// Double.valueOf throw NumberFormatException and fails the whole call.
					config.setValue(Double.valueOf(p.getParamValue()));
					// The display name comes from a linear scan of the param code enum; a code
					// with no matching constant leaves the name null.
					for (HydWarningParamCodeEnum e : HydWarningParamCodeEnum.values()) {
						if (e.getCode().equals(p.getParamCode())) {
							config.setParamCodeName(e.getName());
							break;
						}
					}
					configs.add(config);
				}
			}
			dto.setConfigs(configs);

			WarningPublishListRequest req = new WarningPublishListRequest();
			req.setEntityId(entityId);
			req.setEntityType(type);
			req.setMsgLevel(warningMsgLevel);
			req.setIsOpen(1);
			Result<List<WarningPublishDTO>> publishR = warningPublishApi.list(req);
			if (publishR != null && !CollectionUtils.isEmpty(publishR.getData())) {
				WarningPublishDTO warningPublishDTO = publishR.getData().get(0);
				dto.setStaffIds(warningPublishDTO.getReceiveStaffIds());
			}
		}
		return dto;
	}

	/**
	 * Checks that the new values keep the ordering between message levels against the station's
	 * stored configs, then batch-saves them and returns the API's boolean.
	 */
	@Override
	public Boolean saveOrUpdateWarningConfig(HydrologyStationWarningConfigSaveRequest req) {
		if (req.getType() == null) {
			throw new UnifiedException("请输入站点类型");
		}
		if (req.getEntityId() == null) {
			throw new UnifiedException("请输入站点id");
		}
		if (req.getWarningMsgLevel() == null) {
			req.setWarningMsgLevel(WarningMsgLevelEnum.REMIND.getLevel());
		}
		boolean flag = true;
		boolean flag1 = true;

		DataWarningConfigListRequest request = new DataWarningConfigListRequest();
		List<Long> ids = new ArrayList<>();
		ids.add(req.getEntityId());
		request.setEntityIds(ids);
		request.setEntityType(req.getType());
		// No message level is set on this lookup, so the comparison below sees the stored configs
		// of every level for the station and type.
		Result<List<DataWarningConfigDTO>> warningIdList = dataWarningConfigApi.list(request);
		// The level check runs only when stored configs exist; for a station with none, any level,
		// including one outside the switch, passes straight to the save.
		if (warningIdList != null && CollUtil.isNotEmpty(warningIdList.getData())) {
			List<DataWarningConfigDTO> upperList;
			List<DataWarningConfigDTO> lowerList;
			List<DataWarningConfigDTO> upperList1;
			List<DataWarningConfigDTO> lowerList1;
			switch (req.getWarningMsgLevel()) {
				case 3:
					// Level 3: every new value must exceed the largest stored value among configs
					// not at IMMEDIATELY, e.g. stored 4.0 and 6.0 require each new value to be
					// above 6.0.
					lowerList = warningIdList.getData().stream()
							.filter(d -> !WarningMsgLevelEnum.IMMEDIATELY.getLevel()
									.equals(d.getMsgLevel())).collect(Collectors.toList());
					if (CollUtil.isNotEmpty(lowerList)) {
						// getAsDouble cannot fail here because the list was checked to be
						// non-empty just above.
						Double lower = lowerList.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).max().getAsDouble();
						if (CollUtil.isNotEmpty(req.getConfigs())) {
							flag = req.getConfigs().stream().allMatch(h -> h.getValue() > lower);
						}
					}
					break;
				case 1:
					// Level 1: every new value must be below the smallest stored value among
					// configs not at REMIND.
					upperList = warningIdList.getData().stream()
							.filter(d -> !WarningMsgLevelEnum.REMIND.getLevel()
									.equals(d.getMsgLevel())).collect(Collectors.toList());
					if (CollUtil.isNotEmpty(upperList)) {
						Double upper = upperList.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).min().getAsDouble();
						if (CollUtil.isNotEmpty(req.getConfigs())) {
							flag = req.getConfigs().stream().allMatch(h -> h.getValue() < upper);
						}
					}
					break;
				case 2:
					// Level 2 sits between the two: each new value must exceed the largest REMIND
					// value and stay below the smallest IMMEDIATELY value, e.g. REMIND 3.0 and 4.5
					// with IMMEDIATELY 8.0 accept 6.0 but reject 4.0 and 9.0.
					upperList1 = warningIdList.getData().stream()
							.filter(d -> WarningMsgLevelEnum.REMIND.getLevel()
									.equals(d.getMsgLevel())).collect(Collectors.toList());
					lowerList1 = warningIdList.getData().stream()
							.filter(d -> WarningMsgLevelEnum.IMMEDIATELY.getLevel()
									.equals(d.getMsgLevel())).collect(Collectors.toList());
					if (CollUtil.isNotEmpty(upperList1)) {
						Double upper = upperList1.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).max().getAsDouble();
						if (CollUtil.isNotEmpty(req.getConfigs())) {
							flag = req.getConfigs().stream().allMatch(h -> h.getValue() > upper);
						}
					}

					if (CollUtil.isNotEmpty(lowerList1)) {
						Double lower = lowerList1.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).min().getAsDouble();
						if (CollUtil.isNotEmpty(req.getConfigs())) {
							flag1 = req.getConfigs().stream().allMatch(h -> h.getValue() < lower);
						}
					}
					break;
				default:
					throw new UnifiedException("消息级别错误");
			}
		}
		if (!flag || !flag1) {
			throw new UnifiedException("请仔细检查配置级别超警戒预警值，低级别的超警戒预警值不能大于高级别的超警戒阈值");
		}

		DataWarningConfigBatchSaveRequest saveRequest = new DataWarningConfigBatchSaveRequest();
		List<DataWarningConfigDTO> saves = new ArrayList<>();
		// Each saved row takes its entity type and message level from its own config entry, not
		// from the request-level type and level checked above.
		req.getConfigs().forEach(c -> {
			DataWarningConfigDTO dto = new DataWarningConfigDTO();
			BeanUtils.copyProperties(c, dto);
			dto.setEntityType(c.getType());
			dto.setMsgLevel(c.getWarningMsgLevel());
			// The value is stored as its Java string form, e.g. 5.0 becomes "5.0", which
			// detailWarningConfig parses back with Double.valueOf.
			dto.setParamValue(String.valueOf(c.getValue()));
			// A config without an enable flag is saved disabled (0).
			dto.setEnable(dto.getEnable() != null ? dto.getEnable() : 0);
			saves.add(dto);
		});
		saveRequest.setSaves(saves);
		Result<Boolean> res = dataWarningConfigApi.batchSave(saveRequest);
		return res.getData();
	}

	/**
	 * Hands the request to the remote config API and returns its boolean data without further
	 * checks.
	 */
	@Override
	public Boolean batchDeleteWarningConfig(BatchDeleteRequest req) {
		Result<Boolean> res = dataWarningConfigApi.batchDelete(req);
		return res.getData();
	}

	/**
	 * Hands the activation request to the remote config API and returns its boolean data.
	 */
	@Override
	public Boolean activateWarningConfig(DataWarningConfigActivateRequest req) {
		Result<Boolean> res = dataWarningConfigApi.activate(req);
		return res.getData();
	}

	/**
	 * Wraps one config in a save request with its own entity, type and level, so a single addition
	 * goes through the same level ordering check as a batch.
	 */
	@Override
	public Boolean addWarningConfig(HydrologyStationWarningConfigParamDTO req) {
		HydrologyStationWarningConfigSaveRequest request = new HydrologyStationWarningConfigSaveRequest();
		List<HydrologyStationWarningConfigParamDTO> list = new ArrayList<>();
		list.add(req);
		request.setEntityId(req.getEntityId());
		request.setType(req.getType());
		request.setWarningMsgLevel(req.getWarningMsgLevel());
		request.setConfigs(list);
		return saveOrUpdateWarningConfig(request);
	}

	/**
	 * Builds one chart series per station with data in the range, with slots produced by
	 * timeFormat; time type 1 uses hourly raw readings, 2 daily averages and 3 two-day slots
	 * smoothed from neighbouring days.
	 */
	@Override
	public List<WaterLevelLineChartResDTO> listLineChart(WaterLevelLineChartReqDTO reqDTO) {
		List<WaterLevelLineChartResDTO> waterLevelLineChartResList = new ArrayList<WaterLevelLineChartResDTO>();
		if (CollectionUtils.isEmpty(reqDTO.getWaterLevelIds())) {
			// An empty id list returns an empty result before any time validation.
			return waterLevelLineChartResList;
		}
		if (reqDTO.getStartTime() == null || reqDTO.getEndTime() == null) {
			throw new UnifiedException("请选择开始和结束时间");
		}
		if (reqDTO.getTimeType() == null) {
			throw new UnifiedException("请选择时间格式");
		}
		List<String> siteCodeList = null;
		Map<Long, HydrologyStation> hydrologyStationIdMap = null;
		Map<String, HydrologyStation> hydrologyStationCodeMap = null;
		if (!CollectionUtils.isEmpty(reqDTO.getWaterLevelIds())) {
			List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectBatchIds(reqDTO.getWaterLevelIds());
			// Stations are indexed both by id, for the daily paths, and by code, for the hourly
			// path, which groups raw readings by site code; duplicates keep the first station.
			siteCodeList = hydrologyStations.stream().map(HydrologyStation::getCode).collect(Collectors.toList());
			hydrologyStationIdMap = hydrologyStations.stream().filter(f -> f.getId() != null)
					.collect(Collectors.toMap(HydrologyStation::getId, t -> t, (t1, t2) -> t1));
			hydrologyStationCodeMap = hydrologyStations.stream().filter(f -> f.getId() != null)
					.collect(Collectors.toMap(HydrologyStation::getCode, t -> t, (t1, t2) -> t1));
		}
		Map<Long, List<WaterLevelDay>> waterLevelDayMap = null;
		// Daily rows are queried for every time type, although only types 2 and 3 read them.
		List<WaterLevelDay> waterLevelDayList = waterLevelDayMapper.selectList(new LambdaQueryWrapper<WaterLevelDay>()
				.ge(WaterLevelDay::getStcTime, reqDTO.getStartTime())
				.le(WaterLevelDay::getStcTime, reqDTO.getEndTime())
				.in(WaterLevelDay::getHydStaId, reqDTO.getWaterLevelIds())
		);
		if (!CollectionUtils.isEmpty(waterLevelDayList)) {
			waterLevelDayMap = waterLevelDayList.stream().filter(f -> f.getHydStaId() != null).collect(Collectors.groupingBy(WaterLevelDay::getHydStaId));
		}
		if (reqDTO.getTimeType() == 1) {
			List<WaterLevelData> waterLevelDataList = waterLevelDataMapper.selectList(new LambdaQueryWrapper<WaterLevelData>()
					.ge(WaterLevelData::getDateTimestamp, reqDTO.getStartTime())
					.le(WaterLevelData::getDateTimestamp, reqDTO.getEndTime())
					.in(WaterLevelData::getSiteCode, siteCodeList)
			);
			Map<String, List<WaterLevelData>> waterLevelDataMap = null;
			if (!CollectionUtils.isEmpty(waterLevelDataList)) {
				waterLevelDataMap = waterLevelDataList.stream().filter(f -> f.getSiteCode() != null)
						.collect(Collectors.groupingBy(WaterLevelData::getSiteCode));
			}
			if (waterLevelDataMap != null) {
				for (Map.Entry<String, List<WaterLevelData>> m : waterLevelDataMap.entrySet()) {
					WaterLevelLineChartResDTO lineChartResDTO = new WaterLevelLineChartResDTO();
					if (hydrologyStationCodeMap != null) {
						if (hydrologyStationCodeMap.containsKey(m.getKey())) {
							lineChartResDTO.setWaterLevelCode(hydrologyStationCodeMap.get(m.getKey()).getCode());
							lineChartResDTO.setWaterLevelId(hydrologyStationCodeMap.get(m.getKey()).getId());
							lineChartResDTO.setWaterLevelName(hydrologyStationCodeMap.get(m.getKey()).getName());
						}
					}
					List<DataInfoDTO> dataInfoDTOS = timeFormat(reqDTO.getStartTime(), reqDTO.getEndTime(), reqDTO.getTimeType());
					lineChartResDTO.setDataInfoList(dataInfoDTOS);

					if (!CollectionUtils.isEmpty(m.getValue())) {
						for (WaterLevelData waterLevelData : m.getValue()) {
							// Readings are truncated to the hour in place so a 10:37 reading lands
							// in the 10:00 slot; when several readings share an hour the first one
							// in query order wins.
							waterLevelData.setDateTimestamp(waterLevelData.getDateTimestamp().withMinute(0).withSecond(0));
						}
						Map<LocalDateTime, WaterLevelData> hourMap = m.getValue().stream()
								.filter(f -> f.getDateTimestamp() != null)
								.collect(Collectors.toMap(WaterLevelData::getDateTimestamp, t -> t, (t1, t2) -> t1));
						for (DataInfoDTO d : dataInfoDTOS) {
							// Hourly slots without a reading keep a null value.
							if (hourMap.containsKey(d.getTime())) {
								d.setValue(hourMap.get(d.getTime()).getValue());
							}
						}
					}
					waterLevelLineChartResList.add(lineChartResDTO);
				}
			}
		} else if (reqDTO.getTimeType() == 2) {
			if (waterLevelDayMap != null) {
				for (Map.Entry<Long, List<WaterLevelDay>> m : waterLevelDayMap.entrySet()) {
					WaterLevelLineChartResDTO lineChartResDTO = new WaterLevelLineChartResDTO();
					if (hydrologyStationIdMap != null) {
						if (hydrologyStationIdMap.containsKey(m.getKey())) {
							lineChartResDTO.setWaterLevelCode(hydrologyStationIdMap.get(m.getKey()).getCode());
							lineChartResDTO.setWaterLevelId(hydrologyStationIdMap.get(m.getKey()).getId());
							lineChartResDTO.setWaterLevelName(hydrologyStationIdMap.get(m.getKey()).getName());
						}
					}
					List<DataInfoDTO> dataInfoDTOS = timeFormat(reqDTO.getStartTime(), reqDTO.getEndTime(), reqDTO.getTimeType());
					lineChartResDTO.setDataInfoList(dataInfoDTOS);

					if (!CollectionUtils.isEmpty(m.getValue())) {
						Map<LocalDateTime, WaterLevelDay> dayMap = m.getValue().stream()
								.filter(f -> f.getStcTime() != null)
								.collect(Collectors.toMap(WaterLevelDay::getStcTime, t -> t, (t1, t2) -> t1));
						for (DataInfoDTO d : dataInfoDTOS) {
							// Daily slots match a day row only when its stcTime equals the slot's
							// midnight exactly.
							if (!dayMap.isEmpty() && dayMap.containsKey(d.getTime())) {
								d.setValue(dayMap.get(d.getTime()).getAvgValue());
							}
						}
					}
					waterLevelLineChartResList.add(lineChartResDTO);
				}
			}
		} else if (reqDTO.getTimeType() == 3) {
			if (waterLevelDayMap != null) {
				for (Map.Entry<Long, List<WaterLevelDay>> m : waterLevelDayMap.entrySet()) {
					WaterLevelLineChartResDTO lineChartResDTO = new WaterLevelLineChartResDTO();
					if (hydrologyStationIdMap != null) {
						if (hydrologyStationIdMap.containsKey(m.getKey())) {
							lineChartResDTO.setWaterLevelCode(hydrologyStationIdMap.get(m.getKey()).getCode());
							lineChartResDTO.setWaterLevelId(hydrologyStationIdMap.get(m.getKey()).getId());
							lineChartResDTO.setWaterLevelName(hydrologyStationIdMap.get(m.getKey()).getName());
						}
					}
					List<DataInfoDTO> dataInfoDTOS = timeFormat(reqDTO.getStartTime(), reqDTO.getEndTime(), reqDTO.getTimeType());
					lineChartResDTO.setDataInfoList(dataInfoDTOS);

					if (!CollectionUtils.isEmpty(m.getValue())) {
						Map<LocalDateTime, WaterLevelDay> dayMap = m.getValue().stream()
								.filter(f -> f.getStcTime() != null)
								.collect(Collectors.toMap(WaterLevelDay::getStcTime, t -> t, (t1, t2) -> t1));
						// Each two-day slot averages the day's value with the previous and next
						// day's when those rows exist, rounded to 2 places, e.g. 2.0 and a
						// previous 4.0 give 3.0.
						for (DataInfoDTO d : dataInfoDTOS) {
							Double value = 0D;
							List<Double> valueList = new ArrayList<>();
							// The previous and next days count only when the slot's own day row
							// exists, so a slot whose day is missing gets 0 even if its neighbours
							// have data.
							if (!dayMap.isEmpty() && dayMap.containsKey(d.getTime()) && dayMap.containsKey(d.getTime().minusDays(1L))) {
								Double currentDay = dayMap.get(d.getTime()).getAvgValue();
								Double minusDay = dayMap.get(d.getTime().minusDays(1L)).getAvgValue();
								if (currentDay != null) {
									valueList.add(currentDay);
								}
								if (minusDay != null) {
									valueList.add(minusDay);
								}
							}

							if (!dayMap.isEmpty() && dayMap.containsKey(d.getTime()) && dayMap.containsKey(d.getTime().plusDays(1L))) {
								Double plusDay = dayMap.get(d.getTime().plusDays(1L)).getAvgValue();
								if (plusDay != null) {
									valueList.add(plusDay);
								}
							}
							if (!CollectionUtils.isEmpty(valueList)) {
								value = DoubleUtils.fixNumber(valueList.stream().collect(Collectors.averagingDouble(f -> f)), 2);
							}
							// Type 3 slots always get a value, 0 when nothing was averaged, while
							// types 1 and 2 leave unmatched slots null.
							d.setValue(value);
						}
					}
					waterLevelLineChartResList.add(lineChartResDTO);
				}
			}
		}
		return waterLevelLineChartResList;
	}

	/**
	 * Produces empty chart slots from midnight of the start day up to, but not including, midnight
	 * after the end day, stepping one hour for type 1, one day for type 2 and two days for type 3;
	 * e.g. a two-day range gives 48, 2 and 1 slots.
	 */
	private List<DataInfoDTO> timeFormat(LocalDateTime startTime, LocalDateTime endTime, Integer type) {
		if (type == null) {
			throw new UnifiedException("时间格式类型不能为空");
		}
		LocalDateTime start = startTime.withHour(0).withMinute(0).withSecond(0);
		LocalDateTime end = endTime.withHour(0).withMinute(0).withSecond(0).plusDays(1L);
		List<DataInfoDTO> timeList = new ArrayList<>();
		while (start.isBefore(end)) {
			DataInfoDTO dto = new DataInfoDTO();
			dto.setTime(start);
			timeList.add(dto);
			if (type == 1) {
				start = start.plusHours(1L);
			} else if (type == 2) {
				start = start.plusDays(1L);
			} else if (type == 3) {
				start = start.plusDays(2L);
			}
		}
		return timeList;
	}


	/**
	 * Loads one station's basic and monitoring view, resolves its pictures and attaches the latest
	 * reading and reporting-window totals for the given monitor label; throws when the mapper
	 * finds no row.
	 */
	@Override
	public HydrologyStationBasicAndRealDTO getBasicAndMonitorByStationId(Long stationId, String monitorType) {
		HydrologyStationBasicAndRealDTO dto = hydrologyStationMapper.getBasicAndMonitorByStationId(stationId, monitorType);
		if (dto == null) {
			throw new UnifiedException("无该条记录");
		}
		List<String> picIds = null;
		if (StringUtils.isNotEmpty(dto.getPic())) {
			picIds = Arrays.asList(dto.getPic().split(","));
		}
		if (picIds != null && !picIds.isEmpty()) {
			this.setPics(dto, picIds);
		}
		if (dto.getStartUseTime() != null) {
			// Keeps the first seven characters of the start-use time's string form, which is the
			// year and month for an ISO date.
			dto.setStartUseTimeSplit(String.valueOf(dto.getStartUseTime()).substring(0, 7));
		}
		String rain = "雨量";
		String waterLevel = "水位";
		String flux = "流量";
		LocalDateTime now = LocalDateTime.now();
		LocalDateTime eight = LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0));
		LocalDateTime startTime = null;
		LocalDateTime endTime = null;
		// The reporting window runs from 08:00 today when it is 08:00 or later, otherwise from
		// 08:00 yesterday, up to now; e.g. at 06:30 it starts at 08:00 the previous day.
		if (now.isAfter(eight) || now.isEqual(eight)) {
			startTime = eight;
			endTime = now;
		} else {
			startTime = eight.minusDays(1L);
			endTime = now;
		}
		if (rain.equals(monitorType)) {
			RainFallData rainFallData = rainFallDataMapper.newest(dto.getCode());
			RainFallDataRealDTO realDTO = new RainFallDataRealDTO();
			if (rainFallData != null) {
				realDTO.setDateTimestamp(rainFallData.getDateTimestamp());
				realDTO.setSiteCode(rainFallData.getSiteCode());
				realDTO.setValueHour(rainFallData.getValue());
			}
			// Accumulated rainfall is the sum of non-null readings for the station code inside the
			// reporting window, rounded to 2 places and left unset when there are none.
			List<RainFallData> rainFallDataAccumulate = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
					.eq(RainFallData::getSiteCode, dto.getCode())
					.ge(RainFallData::getDateTimestamp, startTime)
					.le(RainFallData::getDateTimestamp, endTime));
			if (!CollectionUtils.isEmpty(rainFallDataAccumulate)) {
				Double reduce = rainFallDataAccumulate.stream().filter(f -> f.getValue() != null)
						.map(RainFallData::getValue).reduce(0D, Double::sum);
				realDTO.setValueAccumulate(DoubleUtils.fixNumber(reduce, 2));
			}
			dto.setRainFallDataRealDTO(realDTO);
		} else if (waterLevel.equals(monitorType)) {
			WaterLevelData waterLevelData = waterLevelDataMapper.newest(dto.getCode());
			if (waterLevelData != null) {
				dto.setWaterLevel(DoubleUtils.fixNumber(waterLevelData.getValue(), 2));
				dto.setMonitorTime(waterLevelData.getDateTimestamp());
			}
		} else if (flux.equals(monitorType)) {
			FluxData newest = fluxDataMapper.newest(dto.getCode());
			FluxRealDTO fluxRealDTO = new FluxRealDTO();
			if (newest != null) {
				fluxRealDTO.setFlowSpeed(DoubleUtils.fixNumber(newest.getFlowSpeed(), 2));
				fluxRealDTO.setRealTimeFlux(DoubleUtils.fixNumber(newest.getRealTimeFlux(), 2));
				fluxRealDTO.setSiteCode(newest.getSiteCode());
				fluxRealDTO.setTemperature(newest.getTemperature());
				fluxRealDTO.setWaterLevel(DoubleUtils.fixNumber(newest.getWaterLevel(), 2));
				fluxRealDTO.setTime(newest.getReceivedTime());
			}
			// The flux window total sums hourly totals looked up by station id, while the newest
			// reading above is looked up by station code.
			List<FluxHour> fluxHourList = fluxHourMapper.selectList(new LambdaQueryWrapper<FluxHour>()
					.eq(FluxHour::getHydStaId, dto.getId())
					.ge(FluxHour::getStcTime, startTime)
					.le(FluxHour::getStcTime, endTime));
			if (!CollectionUtils.isEmpty(fluxHourList)) {
				Double reduce = fluxHourList.stream().filter(f -> f.getTotalValue() != null)
						.map(FluxHour::getTotalValue).reduce(0D, Double::sum);
				fluxRealDTO.setReportTimeFluxTotal(DoubleUtils.fixNumber(reduce, 2));
			}
			dto.setFluxRealDTO(fluxRealDTO);
		}
		return dto;
	}

	/**
	 * Returns time-sorted chart points for one station: flux goes to fluxList, rainfall and water
	 * level go to dataList, and the source table depends on the monitor label, the
	 * real-or-accumulated flag and the window length.
	 */
	@Override
	public HydrologyLineChartResDTO listLineChartByStationIdAndTime(Long stationId, String monitorType, LocalDateTime
			startTime, LocalDateTime endTime, Integer realOrAccumulate) {
		HydrologyLineChartResDTO dto = new HydrologyLineChartResDTO();
		List<DataInfoDTO> dataInfoList = new ArrayList<>();
		List<FluxRealDTO> fluxList = new ArrayList<>();
		dto.setDataList(dataInfoList);
		dto.setFluxList(fluxList);
		HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(stationId);
		if (hydrologyStation == null) {
			throw new UnifiedException("站点信息不存在");
		}
		String rain = "雨量";
		String waterLevel = "水位";
		String flux = "流量";
		if (flux.equals(monitorType)) {
			if (realOrAccumulate == null) {
				throw new UnifiedException("查询流量信息，请选择查询实时或者累计");
			}
			List<FluxData> fluxDataList = null;
			// Real-time flux reads raw rows by the station's monitor device code, within the given
			// range or, when either bound is missing, the last 30 minutes.
			if (realOrAccumulate == 1) {
				if (startTime != null && endTime != null) {
					fluxDataList = fluxDataMapper.selectList(new LambdaQueryWrapper<FluxData>()
							.ge(FluxData::getReceivedTime, startTime)
							.le(FluxData::getReceivedTime, endTime)
							.eq(FluxData::getSiteCode, hydrologyStation.getMonitorDeviceCode()));
				} else {
					fluxDataList = fluxDataMapper.selectList(new LambdaQueryWrapper<FluxData>()
							.ge(FluxData::getReceivedTime, LocalDateTime.now().minusMinutes(30))
							.le(FluxData::getReceivedTime, LocalDateTime.now())
							.eq(FluxData::getSiteCode, hydrologyStation.getMonitorDeviceCode()));
				}
			} else {
				if (startTime != null && endTime != null) {
					// Accumulated flux picks the table by window length: over 24 hours and under
					// 30 days reads daily rows from midnight of the start day, up to 24 hours
					// reads hourly rows, and 30 to 364 days reads monthly rows.
					if (Duration.between(startTime, endTime).toHours() > 24 && Duration.between(startTime, endTime).toDays() < 30) {
						List<FluxDay> fluxDayList = fluxDayMapper.selectList(new LambdaQueryWrapper<FluxDay>()
								.ge(FluxDay::getStcTime, LocalDateTime.of(startTime.toLocalDate(), LocalTime.of(0, 0)))
								.le(FluxDay::getStcTime, endTime)
								.eq(FluxDay::getHydStaId, stationId));
						if (!CollectionUtils.isEmpty(fluxDayList)) {
							for (FluxDay f : fluxDayList) {
								FluxRealDTO fluxRealDTO = new FluxRealDTO();
								fluxRealDTO.setTime(f.getStcTime());
								fluxRealDTO.setReportTimeFlux(f.getTotalValue());
								fluxList.add(fluxRealDTO);
							}
						}
					} else if (Duration.between(startTime, endTime).toHours() <= 24) {
						List<FluxHour> fluxHourList = fluxHourMapper.selectList(new LambdaQueryWrapper<FluxHour>()
								.ge(FluxHour::getStcTime, startTime)
								.le(FluxHour::getStcTime, endTime)
								.eq(FluxHour::getHydStaId, hydrologyStation.getId()));
						if (!CollectionUtils.isEmpty(fluxHourList)) {
							for (FluxHour f : fluxHourList) {
								FluxRealDTO fluxRealDTO = new FluxRealDTO();
								fluxRealDTO.setTime(f.getStcTime());
								fluxRealDTO.setReportTimeFlux(f.getTotalValue());
								fluxList.add(fluxRealDTO);
							}
						}
					} else if (Duration.between(startTime, endTime).toDays() >= 30 && Duration.between(startTime, endTime).toDays() < 365) {
						List<FluxMonth> fluxMonthList = fluxMonthMapper.selectList(new LambdaQueryWrapper<FluxMonth>()
								.ge(FluxMonth::getStcTime, startTime)
								.le(FluxMonth::getStcTime, endTime)
								.eq(FluxMonth::getHydStaId, hydrologyStation.getId()));
						if (!CollectionUtils.isEmpty(fluxMonthList)) {
							for (FluxMonth f : fluxMonthList) {
								FluxRealDTO fluxRealDTO = new FluxRealDTO();
								fluxRealDTO.setTime(f.getStcTime());
								fluxRealDTO.setReportTimeFlux(f.getTotalValue());
								fluxList.add(fluxRealDTO);
							}
						}
					}
				}
			}
			// Only the real-time branch fills fluxDataList; accumulated points were already added
			// directly to fluxList.
			if (!CollectionUtils.isEmpty(fluxDataList)) {
				for (FluxData f : fluxDataList) {
					FluxRealDTO fluxRealDTO = new FluxRealDTO();
					fluxRealDTO.setReportTimeFlux(DoubleUtils.fixNumber(f.getReportTimeFlux(), 2));
					fluxRealDTO.setWaterLevel(f.getWaterLevel());
					fluxRealDTO.setTemperature(f.getTemperature());
					fluxRealDTO.setRealTimeFlux(f.getRealTimeFlux());
					fluxRealDTO.setFlowSpeed(f.getFlowSpeed());
					fluxRealDTO.setTime(f.getReceivedTime());
					// without a start time every earlier record of the queried window counts
					Double total = fluxDataList.stream().filter(fl -> fl.getReceivedTime() != null && fl.getReportTimeFlux() != null &&
							(startTime == null || fl.getReceivedTime().isAfter(startTime)) && fl.getReceivedTime().isBefore(f.getReceivedTime())).mapToDouble(FluxData::getReportTimeFlux).reduce(0D, Double::sum);
					fluxRealDTO.setReportTimeFluxTotal(NumberUtil.round(total, 2).doubleValue());
					fluxList.add(fluxRealDTO);
				}
			}
		} else if (rain.equals(monitorType)) {
			List<RainFallData> rainFallData = null;
			if (startTime != null && endTime != null) {
				// Rainfall windows over 24 hours use daily averages from midnight of the start
				// day; shorter windows use raw readings.
				if (Duration.between(startTime, endTime).toHours() > 24) {
					List<RainFallDay> rainFallDays = rainFallDayMapper.selectList(new LambdaQueryWrapper<RainFallDay>()
							.ge(RainFallDay::getStcTime, LocalDateTime.of(startTime.toLocalDate(), LocalTime.of(0, 0)))
							.le(RainFallDay::getStcTime, endTime)
							.eq(RainFallDay::getHydStaId, hydrologyStation.getId()));
					if (!CollectionUtils.isEmpty(rainFallDays)) {
						for (RainFallDay f : rainFallDays) {
							DataInfoDTO dataInfoDTO = new DataInfoDTO();
							dataInfoDTO.setValue(DoubleUtils.fixNumber(f.getAvgValue(), 2));
							dataInfoDTO.setTime(f.getStcTime());
							dataInfoList.add(dataInfoDTO);
						}
					}
				} else {
					rainFallData = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
							.ge(RainFallData::getDateTimestamp, startTime)
							.le(RainFallData::getDateTimestamp, endTime)
							.eq(RainFallData::getSiteCode, hydrologyStation.getCode()));
				}
			} else {
				// Without a range, rainfall and water level read from 08:00 today to now, which
				// returns nothing when called before 08:00.
				rainFallData = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
						.ge(RainFallData::getDateTimestamp, LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0)))
						.le(RainFallData::getDateTimestamp, LocalDateTime.now())
						.eq(RainFallData::getSiteCode, hydrologyStation.getCode()));
			}
			if (!CollectionUtils.isEmpty(rainFallData)) {
				for (RainFallData f : rainFallData) {
					DataInfoDTO dataInfoDTO = new DataInfoDTO();
					dataInfoDTO.setValue(DoubleUtils.fixNumber(f.getValue(), 2));
					dataInfoDTO.setTime(f.getDateTimestamp());
					dataInfoList.add(dataInfoDTO);
				}
			}
		} else if (waterLevel.equals(monitorType)) {
			List<WaterLevelData> waterLevelData = null;
			if (startTime != null && endTime != null) {
				waterLevelData = waterLevelDataMapper.selectList(new LambdaQueryWrapper<WaterLevelData>()
						.ge(WaterLevelData::getDateTimestamp, startTime)
						.le(WaterLevelData::getDateTimestamp, endTime)
						.eq(WaterLevelData::getSiteCode, hydrologyStation.getCode()));
			} else {
				waterLevelData = waterLevelDataMapper.selectList(new LambdaQueryWrapper<WaterLevelData>()
						.ge(WaterLevelData::getDateTimestamp, LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0)))
						.le(WaterLevelData::getDateTimestamp, LocalDateTime.now())
						.eq(WaterLevelData::getSiteCode, hydrologyStation.getCode()));
			}
			if (!CollectionUtils.isEmpty(waterLevelData)) {
				for (WaterLevelData f : waterLevelData) {
					DataInfoDTO dataInfoDTO = new DataInfoDTO();
					dataInfoDTO.setValue(DoubleUtils.fixNumber(f.getValue(), 2));
					dataInfoDTO.setTime(f.getDateTimestamp());
					dataInfoList.add(dataInfoDTO);
				}
			}
		}
		if (!CollectionUtils.isEmpty(dto.getDataList())) {
			// Both lists drop points without a time and are sorted ascending by time, since rows
			// from the mappers arrive in no set order.
			dto.setDataList(dto.getDataList().stream().filter(f -> f.getTime() != null).sorted(Comparator.comparing(DataInfoDTO::getTime)).collect(Collectors.toList()));
		}

		if (!CollectionUtils.isEmpty(dto.getFluxList())) {
			dto.setFluxList(dto.getFluxList().stream().filter(f -> f.getTime() != null).sorted(Comparator.comparing(FluxRealDTO::getTime)).collect(Collectors.toList()));
		}
		return dto;
	}

	/**
	 * Counts stations of one monitor type per division, listing every non-deleted division of
	 * element type 1 with its count, 0 when it has none.
	 */
	@Override
	public HydrologySituationDTO listHydrologyByDivision(String monitorType) {
		HydrologySituationDTO dto = new HydrologySituationDTO();
		dto.setMonitorTyp(monitorType);
		List<DivisionHydrologDTO> divisionDtos = new ArrayList<>();
		dto.setDivisionList(divisionDtos);
		List<Division> divisions = divisionMapper.selectList(new LambdaQueryWrapper<Division>()
				.eq(Division::getIsDeleted, 0)
				.eq(Division::getElementType, 1));
		List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
				.eq(HydrologyStation::getMonitorType, monitorType));
		Map<Long, List<HydrologyStation>> hyByDivisionMap = null;
		if (!CollectionUtils.isEmpty(hydrologyStations)) {
			// Stations without a division id are left out of every division's count.
			hyByDivisionMap = hydrologyStations.stream().filter(f -> f.getDivisionId() != null)
					.collect(Collectors.groupingBy(HydrologyStation::getDivisionId));
		}
		if (!CollectionUtils.isEmpty(divisions)) {
			for (Division d : divisions) {
				DivisionHydrologDTO divisionHydrologDTO = new DivisionHydrologDTO();
				divisionHydrologDTO.setDivisionId(d.getObjectid().longValue());
				divisionHydrologDTO.setDivisionName(d.getName());
				if (divisionHydrologDTO != null) {
					divisionHydrologDTO.setNum(hyByDivisionMap != null && hyByDivisionMap.get(d.getObjectid().longValue()) != null ? hyByDivisionMap.get(d.getObjectid().longValue()).size() : 0);
				}
				divisionDtos.add(divisionHydrologDTO);
			}
		}
		return dto;
	}


	/**
	 * Returns every rainfall station with its accumulated rainfall and rain level for a window,
	 * optionally reordered by warning and online state.
	 */
	@Override
	public List<HydrologyStationPositionDTO> listRainFall(RainFallStationInfoReqDTO reqDTO) {
		// When either time is missing the window becomes 08:00 today to now and the grading type
		// follows from the elapsed hours, e.g. 10:20 gives 2 hours and type 2; before 08:00 the
		// hour count is negative and type 1 is chosen.
		if (reqDTO.getStartTime() == null || reqDTO.getEndTime() == null) {
			reqDTO.setStartTime(LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0)));
			reqDTO.setEndTime(LocalDateTime.now());
			long hours = Duration.between(reqDTO.getStartTime(), reqDTO.getEndTime()).toHours();
			if (hours <= 1) {
				reqDTO.setType(1);
			} else if (hours > 1 && hours <= 12) {
				reqDTO.setType(2);
			} else if (hours > 12) {
				reqDTO.setType(3);
			}
		}

		List<HydrologyStationPositionDTO> retList = new ArrayList<>();

		List<HydrologyStation> hydrologyStations = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
				.eq(HydrologyStation::getMonitorType, "雨量"));

		// Readings are fetched for all sites in the window and summed per site code, rounded to 2
		// places; only codes matching a rainfall station are used below.
		List<RainFallData> rainFallDataList = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
				.ge(RainFallData::getDateTimestamp, reqDTO.getStartTime())
				.le(RainFallData::getDateTimestamp, reqDTO.getEndTime()));
		Map<String, Double> stationValueMap = new HashMap<>();
		if (!CollectionUtils.isEmpty(rainFallDataList)) {
			Map<String, List<RainFallData>> rainFallMap = rainFallDataList.stream().filter(f -> f.getSiteCode() != null)
					.collect(Collectors.groupingBy(RainFallData::getSiteCode));
			for (Map.Entry<String, List<RainFallData>> r : rainFallMap.entrySet()) {
				if (!CollectionUtils.isEmpty(r.getValue())) {
					Double sumValue = DoubleUtils.fixNumber(r.getValue().stream().filter(f -> f.getValue() != null)
							.mapToDouble(f -> f.getValue()).reduce(0D, Double::sum), 2);
					stationValueMap.put(r.getKey(), sumValue);
				}
			}
		}

		for (HydrologyStation h : hydrologyStations) {
			// An offline station has its warning state forced to 0 on the loaded entity before
			// copying, so it sorts with the non-warning stations.
			if (h.getIsOnline() == null || h.getIsOnline() == 0) {
				h.setWarnState(0);
			}
			HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
			BeanUtils.copyProperties(h, positionDTO);
			retList.add(positionDTO);
			if (stationValueMap != null && stationValueMap.containsKey(h.getCode())) {
				Double value = stationValueMap.get(h.getCode());
				positionDTO.setRainAccumulate(value);
				// Rain levels use hourly bands for type 1, 12-hour bands for type 2 and 24-hour
				// bands otherwise; bands are tested in order so the first match wins, and values
				// outside every band, such as 0, leave the level unset.
				if (reqDTO.getType() == 1) {
					if (value <= 2.5 && value >= 0.1) {
						positionDTO.setRainLevel(1);
					} else if (value > 2.6 && value < 8) {
						positionDTO.setRainLevel(2);
					} else if (value > 8.1 && value < 15) {
						positionDTO.setRainLevel(3);
					} else if (value >= 16) {
						positionDTO.setRainLevel(4);
					}
				} else if (reqDTO.getType() == 2) {
					if (value >= 0.1 && value <= 4.9) {
						positionDTO.setRainLevel(1);
					} else if (value >= 4 && value <= 14.9) {
						positionDTO.setRainLevel(2);
					} else if (value >= 15 && value <= 29.9) {
						positionDTO.setRainLevel(3);
					} else if (value >= 30 && value <= 69.9) {
						positionDTO.setRainLevel(4);
					} else if (value >= 70 && value <= 140) {
						positionDTO.setRainLevel(5);
					} else if (value > 140) {
						positionDTO.setRainLevel(6);
					}
				} else {
					if (value >= 0.1 && value <= 9.9) {
						positionDTO.setRainLevel(1);
					} else if (value >= 10 && value <= 24.9) {
						positionDTO.setRainLevel(2);
					} else if (value >= 25 && value <= 49.9) {
						positionDTO.setRainLevel(3);
					} else if (value >= 50 && value <= 99.9) {
						positionDTO.setRainLevel(4);
					} else if (value >= 100 && value <= 250) {
						positionDTO.setRainLevel(5);
					} else if (value > 250) {
						positionDTO.setRainLevel(6);
					}
				}
			}
		}
		// Sorting puts warning stations (state 1) before those with null or 0 state, online before
		// offline within each group, and inside each of the four buckets stations with an order
		// field ascending before the rest ordered by create time.
		if (reqDTO.getOrderByWarnState() != null && reqDTO.getOrderByWarnState().equals(1)) {
			List<HydrologyStationPositionDTO> returnList = new ArrayList<>();
			List<HydrologyStationPositionDTO> listWarning = retList.stream().filter(e -> null != e.getWarnState() && e.getWarnState() == 1).collect(Collectors.toList());
			List<HydrologyStationPositionDTO> listOnline = listWarning.stream().filter(e -> null != e.getIsOnline() && e.getIsOnline() == 1).collect(Collectors.toList());
			List<HydrologyStationPositionDTO> listOnlineOrderField = listOnline.stream().filter(e -> null != e.getOrderField()).collect(Collectors.toList());
			listOnlineOrderField.sort(Comparator.comparing(HydrologyStationPositionDTO::getOrderField));
			List<HydrologyStationPositionDTO> listOnlineOrderFieldNull = listOnline.stream().filter(e -> null == e.getOrderField()).collect(Collectors.toList());
			listOnlineOrderFieldNull.sort(Comparator.comparing(HydrologyStationPositionDTO::getCreateTime));
			List<HydrologyStationPositionDTO> listOffline = listWarning.stream().filter(e -> null == e.getIsOnline() || e.getIsOnline() == 0).collect(Collectors.toList());
			List<HydrologyStationPositionDTO> listOfflineOrderField = listOffline.stream().filter(e -> null != e.getOrderField()).collect(Collectors.toList());
			listOfflineOrderField.sort(Comparator.comparing(HydrologyStationPositionDTO::getOrderField));
			List<HydrologyStationPositionDTO> listOfflineOrderFieldNull = listOffline.stream().filter(e -> null == e.getOrderField()).collect(Collectors.toList());
			listOfflineOrderFieldNull.sort(Comparator.comparing(HydrologyStationPositionDTO::getCreateTime));
			List<HydrologyStationPositionDTO> listWarning2 = retList.stream().filter(e -> null == e.getWarnState() || e.getWarnState() == 0).collect(Collectors.toList());
			List<HydrologyStationPositionDTO> listOnline2 = listWarning2.stream().filter(e -> null != e.getIsOnline() && e.getIsOnline() == 1).collect(Collectors.toList());
			List<HydrologyStationPositionDTO> listOnlineOrderField2 = listOnline2.stream().filter(e -> null != e.getOrderField()).collect(Collectors.toList());
			listOnlineOrderField2.sort(Comparator.comparing(HydrologyStationPositionDTO::getOrderField));
			List<HydrologyStationPositionDTO> listOnlineOrderFieldNull2 = listOnline2.stream().filter(e -> null == e.getOrderField()).collect(Collectors.toList());
			listOnlineOrderFieldNull2.sort(Comparator.comparing(HydrologyStationPositionDTO::getCreateTime));
			List<HydrologyStationPositionDTO> listOffline2 = listWarning2.stream().filter(e -> null == e.getIsOnline() || e.getIsOnline() == 0).collect(Collectors.toList());
			List<HydrologyStationPositionDTO> listOfflineOrderField2 = listOffline2.stream().filter(e -> null != e.getOrderField()).collect(Collectors.toList());
			listOfflineOrderField2.sort(Comparator.comparing(HydrologyStationPositionDTO::getOrderField));
			List<HydrologyStationPositionDTO> listOfflineOrderFieldNull2 = listOffline2.stream().filter(e -> null == e.getOrderField()).collect(Collectors.toList());
			listOfflineOrderFieldNull2.sort(Comparator.comparing(HydrologyStationPositionDTO::getCreateTime));

			returnList.addAll(listOnlineOrderField);
			returnList.addAll(listOnlineOrderFieldNull);
			returnList.addAll(listOfflineOrderField);
			returnList.addAll(listOfflineOrderFieldNull);
			returnList.addAll(listOnlineOrderField2);
			returnList.addAll(listOnlineOrderFieldNull2);
			returnList.addAll(listOfflineOrderField2);
			returnList.addAll(listOfflineOrderFieldNull2);
			return returnList;
		}
		return retList;
	}

	/**
	 * Counts online rainfall stations per rain level for a window and lists them, using the same
	 * default window, type rule and bands as listRainFall, so band changes must be made in both.
	 */
	@Override
	public RainFallStationInfoDTO statisticRainFallInfo(RainFallStationInfoReqDTO reqDTO) {
		RainFallStationInfoDTO dto = new RainFallStationInfoDTO();
		if (reqDTO.getStartTime() == null || reqDTO.getEndTime() == null) {
			reqDTO.setStartTime(LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0)));
			reqDTO.setEndTime(LocalDateTime.now());
			long hours = Duration.between(reqDTO.getStartTime(), reqDTO.getEndTime()).toHours();
			if (hours <= 1) {
				reqDTO.setType(1);
			} else if (hours > 1 && hours <= 12) {
				reqDTO.setType(2);
			} else if (hours > 12) {
				reqDTO.setType(3);
			}
		}

		List<HydrologyStation> hydrologyStations = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
				.eq(HydrologyStation::getMonitorType, "雨量")
				.eq(HydrologyStation::getIsOnline, 1));
		// Type 0 skips the readings and counts stations by their stored oneHour level 1 to 4,
		// returning early only when online stations exist.
		if (reqDTO.getType() != null && reqDTO.getType() == 0) {
			if (!CollectionUtils.isEmpty(hydrologyStations)) {
				dto.setXy(Long.valueOf(hydrologyStations.stream().filter(f -> f.getOneHour() != null && f.getOneHour() == 1).count()).intValue());
				dto.setZy(Long.valueOf(hydrologyStations.stream().filter(f -> f.getOneHour() != null && f.getOneHour() == 2).count()).intValue());
				dto.setDy(Long.valueOf(hydrologyStations.stream().filter(f -> f.getOneHour() != null && f.getOneHour() == 3).count()).intValue());
				dto.setBy(Long.valueOf(hydrologyStations.stream().filter(f -> f.getOneHour() != null && f.getOneHour() == 4).count()).intValue());
				return dto;
			}
		}

		List<RainFallData> rainFallDataList = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
				.ge(RainFallData::getDateTimestamp, reqDTO.getStartTime())
				.le(RainFallData::getDateTimestamp, reqDTO.getEndTime()));
		Map<String, Double> stationValueMap = new HashMap<>();
		if (!CollectionUtils.isEmpty(rainFallDataList)) {
			Map<String, List<RainFallData>> rainFallMap = rainFallDataList.stream().filter(f -> f.getSiteCode() != null)
					.collect(Collectors.groupingBy(RainFallData::getSiteCode));
			for (Map.Entry<String, List<RainFallData>> r : rainFallMap.entrySet()) {
				if (!CollectionUtils.isEmpty(r.getValue())) {
					Double sumValue = DoubleUtils.fixNumber(r.getValue().stream().filter(f -> f.getValue() != null)
							.mapToDouble(f -> f.getValue()).reduce(0D, Double::sum), 2);
					stationValueMap.put(r.getKey(), sumValue);
				}
			}
		}

		List<HydrologyStationPositionDTO> xyList = new ArrayList<>();
		List<HydrologyStationPositionDTO> zyList = new ArrayList<>();
		List<HydrologyStationPositionDTO> dyList = new ArrayList<>();
		List<HydrologyStationPositionDTO> byList = new ArrayList<>();
		List<HydrologyStationPositionDTO> dbyList = new ArrayList<>();
		List<HydrologyStationPositionDTO> tdbyList = new ArrayList<>();

		for (HydrologyStation h : hydrologyStations) {
			// Stations without readings in the window fall into no list.
			if (stationValueMap != null && stationValueMap.containsKey(h.getCode())) {
				Double value = stationValueMap.get(h.getCode());
				if (reqDTO.getType() == 1) {
					if (value <= 2.5 && value >= 0.1) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						xyList.add(positionDTO);
					} else if (value > 2.6 && value < 8) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						zyList.add(positionDTO);
					} else if (value > 8.1 && value < 15) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						dyList.add(positionDTO);
					} else if (value >= 16) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						byList.add(positionDTO);
					}
				} else if (reqDTO.getType() == 2) {
					if (value >= 0.1 && value <= 4.9) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						xyList.add(positionDTO);
					} else if (value >= 4 && value <= 14.9) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						zyList.add(positionDTO);
					} else if (value >= 15 && value <= 29.9) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						dyList.add(positionDTO);
					} else if (value >= 30 && value <= 69.9) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						byList.add(positionDTO);
					} else if (value >= 70 && value <= 140) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						dbyList.add(positionDTO);
					} else if (value > 140) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						tdbyList.add(positionDTO);
					}
				} else {
					if (value >= 0.1 && value <= 9.9) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						xyList.add(positionDTO);
					} else if (value >= 10 && value <= 24.9) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						zyList.add(positionDTO);
					} else if (value >= 25 && value <= 49.9) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						dyList.add(positionDTO);
					} else if (value >= 50 && value <= 99.9) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						byList.add(positionDTO);
					} else if (value >= 100 && value <= 250) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						dbyList.add(positionDTO);
					} else if (value > 250) {
						HydrologyStationPositionDTO positionDTO = new HydrologyStationPositionDTO();
						BeanUtils.copyProperties(h, positionDTO);
						tdbyList.add(positionDTO);
					}
				}
			}
		}
		// A count and its list are set only when that level has stations, so empty levels stay
		// unset rather than 0.
		if (!CollectionUtils.isEmpty(xyList)) {
			dto.setXy(xyList.size());
			dto.setXyList(xyList);
		}

		if (!CollectionUtils.isEmpty(zyList)) {
			dto.setZy(zyList.size());
			dto.setZyList(zyList);
		}

		if (!CollectionUtils.isEmpty(dyList)) {
			dto.setDy(dyList.size());
			dto.setDyList(dyList);
		}

		if (!CollectionUtils.isEmpty(byList)) {
			dto.setBy(byList.size());
			dto.setByList(byList);
		}

		if (!CollectionUtils.isEmpty(dbyList)) {
			dto.setDby(dbyList.size());
			dto.setDbyList(dbyList);
		}

		if (!CollectionUtils.isEmpty(tdbyList)) {
			dto.setTdby(tdbyList.size());
			dto.setTdbyList(tdbyList);
		}
		return dto;
	}

	/**
	 * Counts stations of one monitor type by online state and, among online stations, by warning
	 * state 1 and 2.
	 */
	@Override
	public HydrologyIsOnlineStatisticDTO statisticOnOffLineWarning(String monitorType) {
		HydrologyIsOnlineStatisticDTO dto = new HydrologyIsOnlineStatisticDTO();
		List<HydrologyStation> hydrologyStations = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
				.eq(HydrologyStation::getMonitorType, monitorType));
		// Stations with a null online flag are counted neither online nor offline.
		List<HydrologyStation> onLineList = hydrologyStations.stream()
				.filter(f -> f.getIsOnline() != null && f.getIsOnline() == 1).collect(Collectors.toList());
		List<HydrologyStation> offLineList = hydrologyStations.stream()
				.filter(f -> f.getIsOnline() != null && f.getIsOnline() == 0).collect(Collectors.toList());
		if (!CollectionUtils.isEmpty(onLineList)) {
			dto.setOnLineNum(onLineList.size());
		} else {
			dto.setOnLineNum(0);
		}
		if (!CollectionUtils.isEmpty(offLineList)) {
			dto.setOffLineNum(offLineList.size());
		} else {
			dto.setOffLineNum(0);
		}
		// The total is a separate query over warning states 1 and 2, so it matches the sum of the
		// two counts below only when the data does not change between the queries.
		int count = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
				.eq(HydrologyStation::getIsOnline, 1)
				.in(HydrologyStation::getWarnState, Arrays.asList(1, 2))
				.eq(HydrologyStation::getMonitorType, monitorType));
		dto.setWarningNum(count);
		int min = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
				.eq(HydrologyStation::getIsOnline, 1)
				.eq(HydrologyStation::getWarnState, 1)
				.eq(HydrologyStation::getMonitorType, monitorType));
		dto.setLowerMinNum(min);

		int ideal = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
				.eq(HydrologyStation::getIsOnline, 1)
				.eq(HydrologyStation::getWarnState, 2)
				.eq(HydrologyStation::getMonitorType, monitorType));
		dto.setLowerIdealNum(ideal);
		return dto;
	}

	/**
	 * 获取多个图片下载地址
	 */
	private void setPics(HydrologyStationBasicAndRealDTO result, List<String> picIds) {
		// Looks up all ids in one call and attaches the found file records as a JSON array in the
		// order the ids appear in the station's pic string; ids with no record are skipped.
		if (picIds != null && !picIds.isEmpty()) {
			//绑定图片
			List<FileRecordDto> picList = pictureHelper.getByIds(picIds);
			if (picList == null || picList.isEmpty()) {
				return;
			}
			//将图片数组转换为Map
			Map<String, FileRecordDto> picIdMap = picList.stream().collect(Collectors.toMap(FileRecordDto::getId, x -> x));
			String pic = result.getPic();
			if (Strings.isNullOrEmpty(pic)) {
				return;
			}
			// The ids are split again from result.getPic() rather than taken from picIds, so the
			// stored string decides the order.
			String[] picIdArr = pic.split(",");
			JSONArray picInfoArr = new JSONArray();
			for (String picId : picIdArr) {
				FileRecordDto temp = picIdMap.get(picId);
				if (temp != null) {
					picInfoArr.add(temp);
				}
			}
			result.setPicList(picInfoArr);
		}
	}
}
