/*
 * Serves pump-station records: paged and unpaged lists, single and batch deletion, and a
 * per-station overview for display or document export. `page` and `list` load rows through
 * `StationMapper`, then `addRelationData` fills dictionary names and `addStatisticData` fills
 * per-station gate, water-pump and control-cabinet counts on the same DTO objects. The delete
 * methods remove station rows, then the station's pictures and entity info, inside one
 * transaction. `overviewInfo` reads about a dozen related records for one station and turns them
 * into display strings with units. It returns a map holding the filled DTO under "data" and, under
 * "picList", at most one downloaded picture as a stream.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DateUtils;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.WordDocxUtils;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinet;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.StaFixedAssets;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpEngineering;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpHydBld;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpInfo;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpWatPump;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaControlCabinetMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaFixedAssetsMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpEngineeringMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpHydBldMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpWatPumpMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpHydBldOverviewDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationPumpOverviewDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaPumpService;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 水泵站serice实现
 */
@Service
public class StaPumpServiceImpl implements StaPumpService {

    private final static Logger log = LoggerFactory.getLogger(StaPumpServiceImpl.class);

    /**
     * Joined directly to the file id taken from a picture URL in `overviewInfo`, with no separator
     * added, so this value must itself end where the file id begins.
     */
    @Value("${dfs.url}")
    private String dfsUrlPrefix;

    @Resource
    private StationMapper stationMapper;

    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private StaSluiceGateMapper staSluiceGateMapper;

    @Resource
    private StaPumpWatPumpMapper staPumpWatPumpMapper;

    @Resource
    private StaControlCabinetMapper staControlCabinetMapper;

    @Resource
    private StaPumpInfoMapper staPumpInfoMapper;

    @Resource
    private StaPumpEngineeringMapper staPumpEngineeringMapper;

    @Resource
    private ManageInfoMapper manageInfoMapper;

    @Resource
    private StaPumpHydBldMapper staPumpHydBldMapper;

    @Resource
    private CuringInfoMapper curingInfoMapper;

    @Resource
    private RiverMapper riverMapper;

    @Resource
    private StaFixedAssetsMapper staFixedAssetsMapper;

    @Resource
    private IFileRecordFeignClient iFileRecordFeignClient;

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private EntityInfoHelper entityInfoHelper;

    @Override
    public Page<StaPumpPageDTO> page(StaPumpPageRequest request) {
        // The page object is passed into `pagePump`, which fills its records and total as
        // MyBatis-Plus pagination does; the mapper's return value is not used.
        Page<StaPumpPageDTO> page = new Page(request.getCurrent(), request.getSize());
        stationMapper.pagePump(page, request);
        // Enrichment runs only when the page has rows, so an empty page makes no dictionary or
        // count queries.
        if (!CollectionUtils.isEmpty(page.getRecords())) {
            addRelationData(page.getRecords());
            addStatisticData(page.getRecords());
        }
        return page;
    }

    @Override
    public List<StaPumpPageDTO> listAll() {
        // Rows are returned straight from the mapper, without the dictionary names or counts that
        // `page` and `list` add.
        return stationMapper.allPump();
    }

    /**
     * 统计站点闸门数，潮水泵数，控制柜数
     */
    private void addStatisticData(List<StaPumpPageDTO> staPumpPageDTO) {
        // These ids feed the IN clause of all three grouped count queries, so counts are fetched
        // for exactly the stations on this page.
        List<Long> stationIds = new ArrayList<>();
        staPumpPageDTO.forEach(t -> stationIds.add(t.getObjectid()));
        //计算闸门数
        List<Map<String, Object>> gate = staSluiceGateMapper.selectMaps(new QueryWrapper<StaSluiceGate>()
                .select("STATION_ID", "count(STATION_ID) IDC")
                .in("STATION_ID", stationIds)
                .groupBy("STATION_ID"));
        // Rows are keyed by station id so each DTO can find its count directly instead of scanning
        // the result list.
        Map<Long, Map<String, Object>> gateM = new HashMap<>();
        if (!CollectionUtils.isEmpty(gate)) {
            gate.forEach(t -> {
                // Numeric columns come as BigDecimal from Oracle and as Long from other drivers; every
                // STATION_ID and IDC read below is taken as a Number.
                Long stationId = ((Number) t.get("STATION_ID")).longValue();
                gateM.put(stationId, t);
            });
        }

        //计算水泵数
        List<Map<String, Object>> waterPump = staPumpWatPumpMapper.selectMaps(new QueryWrapper<StaPumpWatPump>()
                .select("STATION_ID", "count(STATION_ID) IDC")
                .in("STATION_ID", stationIds)
                .groupBy("STATION_ID"));
        // Same pattern as the gate count: one grouped count row per station that has at least one
        // water pump.
        Map<Long, Map<String, Object>> waterPumpM = new HashMap<>();
        if (!CollectionUtils.isEmpty(waterPump)) {
            waterPump.forEach(t -> {
                Long stationId = ((Number) t.get("STATION_ID")).longValue();
                waterPumpM.put(stationId, t);
            });
        }

        //计算控制柜数
        List<Map<String, Object>> ctlCab = staControlCabinetMapper.selectMaps(new QueryWrapper<StaControlCabinet>()
                .select("STATION_ID", "count(STATION_ID) IDC")
                .in("STATION_ID", stationIds)
                .groupBy("STATION_ID"));
        // Same pattern again for control cabinets; stations with no cabinets get no row.
        Map<Long, Map<String, Object>> ctlCabM = new HashMap<>();
        if (!CollectionUtils.isEmpty(ctlCab)) {
            ctlCab.forEach(t -> {
                Long stationId = ((Number) t.get("STATION_ID")).longValue();
                ctlCabM.put(stationId, t);
            });
        }

        // 对比
        staPumpPageDTO.forEach(t -> {
            //闸门
            Map<String, Object> m1 = gateM.get(t.getObjectid());
            // GROUP BY returns no row for a station with no matching records, so a missing entry
            // means zero. For example, a station with two gate rows gets 2, and a station with
            // none gets 0.
            if (m1 != null && m1.get("IDC") != null) {
                t.setGateNum(((Number) m1.get("IDC")).intValue());
            } else {
                t.setGateNum(0);
            }

            //水泵
            Map<String, Object> m2 = waterPumpM.get(t.getObjectid());
            if (m2 != null && m2.get("IDC") != null) {
                t.setWaterPumpNum(((Number) m2.get("IDC")).intValue());
            } else {
                t.setWaterPumpNum(0);
            }

            //控制柜
            Map<String, Object> m3 = ctlCabM.get(t.getObjectid());
            if (m3 != null && m3.get("IDC") != null) {
                t.setCtlCabNum(((Number) m3.get("IDC")).intValue());
            } else {
                t.setCtlCabNum(0);
            }
        });
    }

    /**
     * 补关联关系，如工程等级名称，潮水泵特征名称等
     */
    private void addRelationData(List<StaPumpPageDTO> staPumpPageDTO) {

        //计算各种名称
        List<Dictionary> engineering = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_ENGINEERING_LEVEL.getCode());
        List<Dictionary> pumpCategory = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_CATEGORY.getCode());
        List<Dictionary> pumpFunction = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_FUNCTION.getCode());
        List<Dictionary> waterSystem = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.WATER_SYS.getCode());
        List<Dictionary> dictrict = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());

        // `Collectors.toMap` throws `IllegalStateException` if one dictionary type holds two
        // entries with the same value, so each value must be unique within its type.
        Map<Integer, Dictionary> engineeringMap = engineering.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        Map<Integer, Dictionary> pumpCategoryMap = pumpCategory.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        Map<Integer, Dictionary> pumpFunctionMap = pumpFunction.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        Map<Integer, Dictionary> waterSystemMap = waterSystem.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        Map<Integer, Dictionary> dictrictMap = dictrict.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        // A null code, or a code with no entry in its dictionary, leaves the matching name field
        // unset rather than empty.
        staPumpPageDTO.forEach(t -> {
            if (t.getEngineeringLevel() != null) {
                Dictionary d = engineeringMap.get(t.getEngineeringLevel());
                if (d != null) {
                    t.setEngineeringLevelName(d.getName());
                }
            }
            if (t.getPumpCategory() != null) {
                Dictionary d = pumpCategoryMap.get(t.getPumpCategory());
                if (d != null) {
                    t.setPumpCategoryName(d.getName());
                }
            }
            if (t.getPumpFunction() != null) {
                Dictionary d = pumpFunctionMap.get(t.getPumpFunction());
                if (d != null) {
                    t.setPumpFunctionName(d.getName());
                }
            }
            if (t.getWaterSystem() != null) {
                Dictionary d = waterSystemMap.get(t.getWaterSystem());
                if (d != null) {
                    t.setWaterSystemName(d.getName());
                }
            }
            if (t.getDistrict() != null) {
                Dictionary d = dictrictMap.get(t.getDistrict());
                if (d != null) {
                    t.setDistrictName(d.getName());
                }
            }
        });
    }

    @Override
    @Transactional
    public Boolean delete(Long id) {
        // Runs in one transaction, so a runtime exception from the picture or entity-info step
        // rolls back this row delete under Spring's default rules.
        int i = stationMapper.deleteById(id);

        // remove 照片
        String path = new PicPathUtil()
                .path("pump")
                .table(id)
                .finish();
        picSpaceService.removeByPath(path);

        //删除实体信息
        entityInfoHelper.delete(id, EntityTypeCodeEnum.STA_PUMP);

        // True only if a station row was deleted; picture and entity cleanup still run when the id
        // matched no row.
        return i > 0;
    }

    @Override
    @Transactional
    public Boolean batchDelete(List<Long> ids) {
        // `i` is the total number of rows removed for all ids, so the result is true if any id
        // matched.
        int i = stationMapper.deleteBatchIds(ids);

        // remove 照片
        ids.forEach(t -> {
            String path = new PicPathUtil()
                    .path("pump")
                    .table(t)
                    .finish();
            picSpaceService.removeByPath(path);
        });

        //删除实体信息
        entityInfoHelper.batchDelete(ids, EntityTypeCodeEnum.STA_PUMP);
        return i > 0;
    }

    @Override
    public List<StaPumpPageDTO> list(StaPumpPageRequest request) {
        // Same enrichment as `page`, applied to the full unpaged result.
        List<StaPumpPageDTO> pumpPageDTOS = stationMapper.listPump(request);
        if (!CollectionUtils.isEmpty(pumpPageDTOS)) {
            addRelationData(pumpPageDTOS);
            addStatisticData(pumpPageDTOS);
        }
        return pumpPageDTOS;
    }

    @Override
    public Map<String, Object> overviewInfo(Long stationId) {

        // 返回值
        Map<String, Object> m = new HashMap<>();

        //图片
        List<Map<String, Object>> picList = new ArrayList<>();

        // The DTO and its building list are put into the result map before they are filled, so
        // every later setter call and add shows up in the returned map.
        StationPumpOverviewDTO overviewDTO = new StationPumpOverviewDTO();
        List<StaPumpHydBldOverviewDTO> hydBldList = new ArrayList<>();
        overviewDTO.setHydBldList(hydBldList);

        m.put("data", overviewDTO);
        m.put("picList", picList);

        //站点
        Station station = stationMapper.selectById(stationId);

        // A missing station fails before any other query. The info, engineering and fixed-asset
        // records below are read with `selectOne`, which MyBatis-Plus rejects if more than one row
        // matches that station.
        if (station == null)
            throw new UnifiedException("站点不存在！");

        //获取河流信息
        River river = riverMapper.selectById(station.getRiverId());

        //潮水泵基础信息
        StaPumpInfo staPumpInfo = staPumpInfoMapper.selectOne(new LambdaQueryWrapper<StaPumpInfo>()
                .eq(StaPumpInfo::getStationId, stationId));


        //潮水泵工程信息
        StaPumpEngineering staPumpEngineering = staPumpEngineeringMapper.selectOne(new LambdaQueryWrapper<StaPumpEngineering>()
                .eq(StaPumpEngineering::getStationId, stationId));

        //水泵信息集合
        List<StaPumpWatPump> staPumpWatPumps = staPumpWatPumpMapper.selectList(new LambdaQueryWrapper<StaPumpWatPump>()
                .eq(StaPumpWatPump::getStationId, stationId));

        //泵功能词典
        List<Dictionary> pumpFunction = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_FUNCTION.getCode());
        // Pump-function and power-supply codes on the pump info record are turned into names
        // through these maps.
        Map<Integer, Dictionary> pumpFunctionMap = pumpFunction.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        //动力类型
        List<Dictionary> powerSupply = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.POWER_SUPPLY.getCode());
        Map<Integer, Dictionary> powerSupplyMap = powerSupply.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        //固定资产
        StaFixedAssets staFixedAssets = staFixedAssetsMapper.selectOne(new LambdaQueryWrapper<StaFixedAssets>()
                .eq(StaFixedAssets::getStationId, stationId));

        //泵房设施
        List<StaPumpHydBld> staPumpHydBlds = staPumpHydBldMapper.selectList(new LambdaQueryWrapper<StaPumpHydBld>()
                .eq(StaPumpHydBld::getStationId, stationId));

        // Management and curing records are looked up under the sluice-pump-station business type,
        // not a pump-only type.
        ManageInfoDTO manageInfo = manageInfoMapper.findByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION, stationId);
        List<CuringInfoDTO> curingInfoDTOS = curingInfoMapper.listByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION, stationId);

        //组装信息
        overviewDTO.setName(station.getName());
        overviewDTO.setCode(station.getCode());
        // With no river found, `riverName` is left unset rather than set to an empty string.
        if (river != null)
            overviewDTO.setRiverName(river.getName());

        // Without a pump info record, location, function, operation form and power supply all stay
        // unset. With a record, a null code becomes "", but a code with no dictionary entry leaves
        // the field unset.
        if (staPumpInfo != null) {
            overviewDTO.setLocation(staPumpInfo.getPumpLocation());

            if (staPumpInfo.getPumpFunction() != null) {
                Dictionary pumpFunctionDir = pumpFunctionMap.get(staPumpInfo.getPumpFunction());
                if (pumpFunctionDir != null)
                    overviewDTO.setPumpFunction(pumpFunctionDir.getName());
            } else {
                overviewDTO.setPumpFunction("");
            }
            overviewDTO.setOperationForm(staPumpInfo.getOperationForm() != null ? staPumpInfo.getOperationForm() : "");
            if (staPumpInfo.getPowerSupply() != null) {
                Dictionary powerSupplyDir = powerSupplyMap.get(staPumpInfo.getPowerSupply());
                if (powerSupplyDir != null) {
                    overviewDTO.setPowerSupply(powerSupplyDir.getName());
                }
            } else {
                overviewDTO.setPowerSupply("");
            }
        }

        if (staPumpEngineering != null) {
            overviewDTO.setFloodControlStan(staPumpEngineering.getFloodControlStan() != null ? staPumpEngineering.getFloodControlStan() : "");
            // Present numbers become strings with a unit appended, and absent ones become "". For
            // example, a total capacity of 12.5 becomes "12.5 m³/s" and a design lift of 3 becomes
            // "3 m".
            overviewDTO.setMacCapacityTot(staPumpEngineering.getMacCapacityTot() != null ? (staPumpEngineering.getMacCapacityTot() + " m³/s") : "");
            overviewDTO.setPlanningFlowTot(staPumpEngineering.getPlanningFlowTot() != null ? (staPumpEngineering.getPlanningFlowTot() + " m³/s") : "");
            overviewDTO.setPumpLayoutForm(staPumpEngineering.getPumpLayoutForm() != null ? staPumpEngineering.getPumpLayoutForm() : "");
            overviewDTO.setDesignLift(staPumpEngineering.getDesignLift() != null ? (staPumpEngineering.getDesignLift() + " m") : "");
            overviewDTO.setLiftMax(staPumpEngineering.getLiftMax() != null ? (staPumpEngineering.getLiftMax() + " m") : "");
            overviewDTO.setLiftMin(staPumpEngineering.getLiftMin() != null ? (staPumpEngineering.getLiftMin() + " m") : "");
            overviewDTO.setDrainWaterLevel(staPumpEngineering.getDrainWaterLevel() != null ? (staPumpEngineering.getDrainWaterLevel() + " m") : "");
            overviewDTO.setDiversionWatLev(staPumpEngineering.getDiversionWatLev() != null ? (staPumpEngineering.getDiversionWatLev() + " m") : "");
            // The enable time is converted to a `Date` and formatted with the year only, so a date
            // in 2015 becomes "2015年".
            if (staPumpEngineering.getEnableTime() != null) {
                overviewDTO.setEnableTime(DateUtil.format(DateUtils.localDate2Date(staPumpEngineering.getEnableTime()), "yyyy年"));
            } else {
                overviewDTO.setEnableTime("");
            }
            // Three cases. A null flag gives "". A positive flag with an area gives the area
            // formatted by `DoubleUtils.fixStringNumber` with 2 as its digit argument plus " ㎡".
            // Zero or negative gives "无". A positive flag with no area leaves the field unset.
            if (staPumpEngineering.getIsManageHouse() != null) {
                if (staPumpEngineering.getIsManageHouse() > 0) {
                    if (staPumpEngineering.getManageHouseArea() != null) {
                        overviewDTO.setManageHouseArea((DoubleUtils.fixStringNumber(staPumpEngineering.getManageHouseArea(), 2)) + " ㎡");
                    }
                } else {
                    overviewDTO.setManageHouseArea("无");
                }
            } else {
                overviewDTO.setManageHouseArea("");
            }
            // A positive flag reads "有", zero or negative reads "无", and null reads "".
            if (staPumpEngineering.getIsInnerMonitor() != null)
                overviewDTO.setIsInnerMonitor(staPumpEngineering.getIsInnerMonitor() > 0 ? "有" : "无");
            else
                overviewDTO.setIsInnerMonitor("");
        }

        //水泵信息
        if (!CollectionUtils.isEmpty(staPumpWatPumps)) {
            // Models are joined with commas and unit counts summed over all water-pump rows. Rows
            // (A, 2), (empty model, 3) and (B, null) give pump model "A,B" and pump count "5 台".
            Integer num = new Integer(0);
            StringBuilder sb = new StringBuilder();
            for (StaPumpWatPump t : staPumpWatPumps) {
                if (!StringUtils.isEmpty(t.getPumpModel())) {
                    sb.append(t.getPumpModel());
                    sb.append(",");
                }
                if (t.getWaterPumpNum() != null) {
                    num = num + t.getWaterPumpNum();
                }
            }
            if (sb.length() > 0) {
                // Every appended model ends with a comma, so the last character is dropped; the
                // length check above keeps this from running on an empty builder.
                overviewDTO.setPumpModel(sb.toString().substring(0, sb.length() - 1));
            } else {
                overviewDTO.setPumpModel("");
            }
            overviewDTO.setPumpNum(num + " 台");

            //设计流量
            StringBuilder flow = new StringBuilder();
            // Single-unit flows are joined in row order with one unit suffix for the whole list.
            // Flows 1.2, null and 0.8 give "1.2,0.8 m³/s".
            staPumpWatPumps.forEach(t -> {
                if (t.getSingleFlow() != null) {
                    flow.append(t.getSingleFlow());
                    flow.append(",");
                }
            });
            if (flow.length() > 0) {
                overviewDTO.setSingleFlow(flow.toString().substring(0, flow.length() - 1) + " m³/s");
            } else {
                overviewDTO.setSingleFlow("");
            }

        } else {
            // With no water-pump rows the count still shows as "0 台", so the display never has a
            // blank count.
            overviewDTO.setPumpNum("0 台");
            overviewDTO.setPumpModel("");
            overviewDTO.setSingleFlow("");
        }


        if (staFixedAssets != null) {
            // Asset values are copied without units; each null becomes "", and a missing asset
            // record sets all six to "".
            overviewDTO.setOriginValueTotal(staFixedAssets.getOriginValueTotal() != null ? staFixedAssets.getOriginValueTotal() : "");
            overviewDTO.setOriginValueAuto(staFixedAssets.getOriginValueAuto() != null ? staFixedAssets.getOriginValueAuto() : "");
            overviewDTO.setOriginValueElec(staFixedAssets.getOriginValueElec() != null ? staFixedAssets.getOriginValueElec() : "");
            overviewDTO.setOther(staFixedAssets.getOther() != null ? staFixedAssets.getOther() : "");
            overviewDTO.setOriginValueAux(staFixedAssets.getOriginValueAux() != null ? staFixedAssets.getOriginValueAux() : "");
            overviewDTO.setOriginValueHoist(staFixedAssets.getOriginValueHoist() != null ? staFixedAssets.getOriginValueHoist() : "");
        } else {
            overviewDTO.setOriginValueTotal("");
            overviewDTO.setOriginValueAuto("");
            overviewDTO.setOriginValueElec("");
            overviewDTO.setOther("");
            overviewDTO.setOriginValueAux("");
            overviewDTO.setOriginValueHoist("");
        }

        if (!CollectionUtils.isEmpty(staPumpHydBlds)) {
            staPumpHydBlds.forEach(t -> {
                StaPumpHydBldOverviewDTO item = new StaPumpHydBldOverviewDTO();

                // `copyProperties` copies the same-named properties first. The six measurement
                // fields are then overwritten with unit strings using "米", so a top elevation of
                // 5.2 becomes "5.2 米".
                BeanUtils.copyProperties(t, item);
                item.setMatchingGateNum(t.getMatchingGateNum() != null ? (t.getMatchingGateNum() + " 座") : "");
                item.setEffPoolTopEle(t.getEffPoolTopEle() != null ? (t.getEffPoolTopEle() + " 米") : "");
                item.setInlPoolFloEle(t.getInlPoolFloEle() != null ? (t.getInlPoolFloEle() + " 米") : "");
                item.setEffPoolFloEle(t.getEffPoolFloEle() != null ? (t.getEffPoolFloEle() + " 米") : "");
                item.setTopElevation(t.getTopElevation() != null ? (t.getTopElevation() + " 米") : "");
                item.setFloorElevation(t.getFloorElevation() != null ? (t.getFloorElevation() + " 米") : "");

                hydBldList.add(item);
            });

        }

        // Without a management record both organisation names become "" instead of staying unset.
        if (manageInfo != null) {
            overviewDTO.setMainOrgName(manageInfo.getMainOrgName());
            overviewDTO.setManageDepartmentName(manageInfo.getManageDepartmentName());
        } else {
            overviewDTO.setMainOrgName("");
            overviewDTO.setManageDepartmentName("");
        }


        if (!CollectionUtils.isEmpty(curingInfoDTOS)) {
            // Only the first curing record returned by `listByEntityId` is checked. Its values
            // apply only when now is strictly after its start and before its end. If that record
            // is not current, the curing fields stay unset, while an empty list sets them all to
            // "".
            CuringInfoDTO newest = curingInfoDTOS.get(0);
            LocalDateTime now = LocalDateTime.now();
            if (newest != null && newest.getStartDate() != null && newest.getEndDate() != null
                    && newest.getStartDate().isBefore(now) && newest.getEndDate().isAfter(now)) {
                overviewDTO.setCuringLevel(newest.getCuringLevel() != null ? newest.getCuringLevel() : "");
                overviewDTO.setManager(newest.getManager() != null ? newest.getManager() : "");
                overviewDTO.setManagerContract(newest.getManagerContract() != null ? newest.getManagerContract() : "");
                overviewDTO.setOperateShift(newest.getOperateShift() != null ? newest.getOperateShift() : "");
                overviewDTO.setMaintenance(newest.getMaintenance() != null ? newest.getMaintenance() : "");
            }
        } else {
            overviewDTO.setCuringLevel("");
            overviewDTO.setManager("");
            overviewDTO.setManagerContract("");
            overviewDTO.setOperateShift("");
            overviewDTO.setMaintenance("");
        }

        //图片
        String path = new PicPathUtil()
                .path("pump")
                .table(stationId)
                .path("pumpBaseinfo")
                .table(stationId)
                .finish();
        // Only the first picture found under this path is used for the overview.
        List<PicSpacePage> pics = picSpaceService.convert(path); //图片

        if (!CollectionUtils.isEmpty(pics)) {
            PicSpacePage p = pics.get(0);
            Map<String, Object> picMap = new HashMap<>();

            if (!StringUtils.isEmpty(p.getPicurl())) {
                // The file id is the last "/"-separated segment of the stored picture URL. If that
                // URL ends in ".../abc123", the download address is `dfsUrlPrefix` followed by
                // "abc123".
                String[] pa = p.getPicurl().split("/");
                String fid = pa[pa.length - 1];
                String picUrl = dfsUrlPrefix + fid;
                byte[] b = WordDocxUtils.downloadPic(picUrl);
                // A null download skips the picture, leaving `picList` empty instead of failing
                // the overview.
                if (b != null) {

                    // The picture is handed over as an in-memory stream under "code" with a fixed
                    // file name. A suffix of "PNG" gives the name "image1.png", and no suffix
                    // gives "image1.jpeg".
                    picMap.put("code", new ByteArrayInputStream(b));

                    if (!StringUtils.isEmpty(p.getSuffix())) {
                        picMap.put("name", "image1." + p.getSuffix().toLowerCase());
                    } else {
                        picMap.put("name", "image1.jpeg");
                    }
                    picList.add(picMap);
                }
            }
        }

        // The map always has both keys; "picList" holds zero or one entry.
        return m;
    }
}
