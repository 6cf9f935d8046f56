/*
 * Serves sluice and pump stations from their database tables: it lists them with
 * management-division names and dictionary labels, binds telemetry data codes, and assembles
 * static detail and real-time views. It also counts faults and builds river and station trees.
 * Methods share no mutable state; each reads through the injected mappers and services and returns
 * fresh DTOs. Station type 1 is handled as a sluice and type 2 as a pump, and dictionary labels
 * are found by joining a type code with a stored value. realData drives the real-time path,
 * filling the sluice view before the pump views because the pumps copy its water levels.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.PumpData;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpEngineering;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpWatPump;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGateData;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PumpDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpEngineeringMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaWatGateInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaWatGateProjMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.AutoStationBindRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StationListRequest;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverStationTreeDTO;
import com.valdanix.xihu.basicinfo.dto.response.StaPumpInfoViewDTO;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.StationErrorInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.AutoStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.ErrorStatusNumDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpRealDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaSluiceGateRealDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaWatGateProjDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationCountInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDetailInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationRealDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationTreeDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.StationConsts;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.basicinfo.service.StaPumpWatPumpService;
import com.valdanix.xihu.basicinfo.service.StaSluiceGateService;
import com.valdanix.xihu.basicinfo.service.StaWatGateInfoService;
import com.valdanix.xihu.basicinfo.service.StationService;
import com.valdanix.xihu.common.api.Result;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Inherits generic CRUD from ServiceImpl. The inherited baseMapper is used only by
 * synAllDataToEntity; every other method queries through the injected stationMapper.
 */
@Service
public class StationServiceImpl  extends ServiceImpl<StationMapper, Station> implements StationService {

    @Resource
    private StationMapper stationMapper;

    @Resource
    private StaWatGateInfoService staWatGateInfoService;

    @Resource
    private StaPumpInfoServiceImpl staPumpInfoService;

    @Resource
    private PicSpaceServiceImpl picSpaceService;

    @Resource
    private CuringInfoMapper curingInfoMapper;

    /**
     * Besides pump queries, this mapper serves the generic dictionary lookup that returns
     * TYPECODE, VALUE and NAME columns. Several methods here use that lookup, including for sluice
     * and river data.
     */
    @Resource
    private StaPumpInfoMapper staPumpInfoMapper;

    @Resource
    private StaWatGateInfoMapper staWatGateInfoMapper;

    @Resource
    private RiverMapper riverMapper;

    @Resource
    private StaSluiceGateService staSluiceGateService;

    @Resource
    private StaSluiceGateMapper staSluiceGateMapper;

    @Resource
    private StaPumpWatPumpService staPumpWatPumpService;

    @Resource
    private StaSluiceGateDataMapper staSluiceGateDataMapper;

    @Resource
    private PumpDataMapper pumpDataMapper;

    @Resource
    private DivisionService divisionService;

    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private StaWatGateProjMapper staWatGateProjMapper;

    @Resource
    private StaPumpEngineeringMapper staPumpEngineeringMapper;

    @Resource
    private EntityInfoHelper entityInfoHelper;

    /**
     * Returns the mapper's station rows with division names and a function label added. Stations
     * that have a data code come before those without, and an empty mapper result gives an empty
     * list.
     */
    @Override
    public List<StationDTO> listAll(StationListRequest req) {
        List<StationDTO> list =  stationMapper.listAll(req);

        //获取管理部门名称 （名称、编码）
        List<DivisionDetailDTO> divisionDetailDTOS = divisionService.listByLevel(1);
        // Maps each level-1 division id to its division. The map stays empty when no divisions
        // exist, so lookups simply miss.
        Map<Long,DivisionDetailDTO> map = new HashMap<>();
        if(!CollectionUtils.isEmpty(divisionDetailDTOS)){
            // toMap throws IllegalStateException if two divisions share an object id.
            map.putAll(divisionDetailDTOS.stream().collect(Collectors.toMap(DivisionDetailDTO::getObjectid,t->t)));
        }

        //有自动站、无自动站 排序
        List<StationDTO> retList = new ArrayList<>();

        List<Dictionary> pumpFunction = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_FUNCTION.getCode());
        // Keyed by dictionary value, so two entries with the same value in one type would make
        // toMap throw.
        Map<Integer,Dictionary> pumpFunctionMap = pumpFunction.stream().collect(Collectors.toMap(Dictionary::getValue,t->t));

        List<Dictionary> sluiceFunction = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SLUICE_FUNC.getCode());
        Map<Integer,Dictionary> sluiceFunctionMap = sluiceFunction.stream().collect(Collectors.toMap(Dictionary::getValue,t->t));

        if(!CollectionUtils.isEmpty(list)){
            //管理部门赋值
            //功能
            list.forEach(t->{
                // divisionId holds comma-separated ids, and each id found in the map adds its name
                // plus a comma. Ids 3 and 7, both known, give their two names each followed by a
                // comma, including a trailing one; unknown ids are skipped. A part that is not a
                // number makes Long.valueOf throw NumberFormatException.
                if(!StringUtils.isEmpty(t.getDivisionId())){
                    StringBuilder sb = new StringBuilder();
                    String[] split = t.getDivisionId().split(",");
                    for(int i=0;i<split.length;i++){
                        if(map.get(Long.valueOf(split[i]))!=null){
                            sb.append(map.get(Long.valueOf(split[i])).getName()+",");
                        }
                    }
                    t.setDivisionName(sb.toString());
                }
                // Type 1 takes its label from the sluice-function dictionary via gateFunction, and
                // type 2 from the pump-function dictionary via pumpFunction. Any other type, a
                // null code, or a code with no dictionary entry leaves function unset.
                if(t.getType()!=null && t.getType()==1){
                    if(t.getGateFunction()!=null){
                        Dictionary d = sluiceFunctionMap.get(t.getGateFunction());
                        if(d!=null){
                            t.setFunction(d.getName());
                        }
                    }
                }
                else if(t.getType()!=null && t.getType()==2){
                    if(t.getPumpFunction()!=null){
                        Dictionary d = pumpFunctionMap.get(t.getPumpFunction());
                        if(d!=null){
                            t.setFunction(d.getName());
                        }
                    }
                }
            });

            // Two filtered passes keep the mapper's order inside each group. For rows A (no code),
            // B (code) and C (code), the result is B, C, A.
            retList.addAll(list.stream().filter(f->f.getDataCode()!=null).collect(Collectors.toList()));
            retList.addAll(list.stream().filter(f->f.getDataCode()==null).collect(Collectors.toList()));
        }

        return retList;
    }

    /**
     * Lists only stations bound to a data code, optionally narrowed by a SQL LIKE on the name,
     * with the newest lastRecieveTime first. Each row is copied into AutoStationDTO by matching
     * property names.
     */
    @Override
    public List<AutoStationDTO> listAuto(String name) {
        List<AutoStationDTO> autoStations = new ArrayList<>();
        LambdaQueryWrapper<Station> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.isNotNull(Station::getDataCode);
        // A null or empty name adds no filter, so every bound station is returned.
        if(!StringUtils.isEmpty(name)){
            queryWrapper.like(Station::getName, name);
        }
        queryWrapper.orderByDesc(Station::getLastRecieveTime);
        List<Station> stations = stationMapper.selectList(queryWrapper);
        if(!CollectionUtils.isEmpty(stations)){
            stations.forEach(t->{
                AutoStationDTO dto = new AutoStationDTO();
                BeanUtils.copyProperties(t,dto);
                autoStations.add(dto);
            });
        }

        return autoStations;
    }

    /**
     * Counterpart of listAuto: stations whose data code is still null, in the mapper's default
     * order, copied by matching property names.
     */
    @Override
    public List<StationDTO> listUnbind() {
        List<StationDTO> dtos = new ArrayList<>();
        List<Station> stations = stationMapper.selectList(new LambdaQueryWrapper<Station>().isNull(Station::getDataCode));
        if(!CollectionUtils.isEmpty(stations)){
            stations.forEach(t->{
                StationDTO dto = new StationDTO();
                BeanUtils.copyProperties(t,dto);
                dtos.add(dto);
            });
        }

        return dtos;
    }

    /**
     * Starts from the aggregate row that countInfo returns, then sets the two automatic counts
     * with separate queries. Each counts stations of the pump or sluice type constant that have a
     * non-null data code.
     */
    @Override
    public StationCountInfoDTO countInfo() {
        StationCountInfoDTO dto = stationMapper.countInfo();
        dto.setAutoPumpNum(stationMapper.selectCount(new LambdaQueryWrapper<Station>().eq(Station::getType,StationConsts.PUMP).isNotNull(Station::getDataCode)));
        dto.setAutoWaterGateNum(stationMapper.selectCount(new LambdaQueryWrapper<Station>().eq(Station::getType,StationConsts.SLUICE).isNotNull(Station::getDataCode)));
        return dto;
    }

    /**
     * Binds a telemetry data code to the station with the given objectid. An unknown objectid
     * throws UnifiedException; the result is true when updateById reports at least one changed
     * row.
     */
    @Override
    public Boolean bindDataCode(AutoStationBindRequest req) {
        Station station = stationMapper.selectOne(new LambdaQueryWrapper<Station>().eq(Station::getObjectid,req.getObjectid()));
        if(station==null){
            throw new UnifiedException("站点不存在");
        }

        station.setDataCode(req.getDataCode());
        int flag = stationMapper.updateById(station);

        return flag >0;
    }

    /**
     * Builds the detail view from the type-specific service result, then attaches the current
     * maintenance record. An unknown id throws UnifiedException.
     */
    @Override
    public StationDetailInfoDTO findOne(Long id) {
        StationDetailInfoDTO detailInfoDTO = new StationDetailInfoDTO();
        Station station = stationMapper.selectById(id);
        if(null==station){
            throw new UnifiedException("该条闸泵站记录不存在");
        }
        detailInfoDTO.setRiverId(station.getRiverId());
        detailInfoDTO.setType(station.getType());

        Integer type=station.getType();
        // Only a result code of 1 is copied. Any other code leaves the DTO with just riverId, type
        // and the maintenance fields. Because copyProperties runs after riverId and type are set,
        // same-named properties in the result may overwrite them. Location is set after the copy,
        // so it always comes from specificLocation or pumpLocation.
        if(1==type){
            Result<StaWatGateInfoDTO> watGateResult=staWatGateInfoService.findById(id);
            if(watGateResult.getCode() == 1){
                BeanUtils.copyProperties(watGateResult.getData(),detailInfoDTO);
                detailInfoDTO.setLocation(watGateResult.getData().getSpecificLocation());
            }
        }
        else if(2==type){
            Result<StaPumpInfoViewDTO> pumpInfoViewDTOResult=staPumpInfoService.overview(id);
            if(pumpInfoViewDTOResult.getCode() == 1){
                BeanUtils.copyProperties(pumpInfoViewDTOResult.getData(),detailInfoDTO);
                detailInfoDTO.setLocation(pumpInfoViewDTOResult.getData().getPumpLocation());
                // Only pump details get pictures here. The path nests the station id under both
                // the pump and pumpBaseinfo segments.
                String path = new PicPathUtil().path("pump").table(id).path("pumpBaseinfo").table(id).finish();
                detailInfoDTO.setPicDtos(picSpaceService.convert(path));
            }
        }

        //挂载管养信息
        List<CuringInfoDTO> curingInfoDTOList=curingInfoMapper.listCurrentByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION,id,LocalDateTime.now());
        if(!CollectionUtils.isEmpty(curingInfoDTOList)){
            CuringInfoDTO dto = curingInfoDTOList.get(0);
            detailInfoDTO.setManageInfoName(dto.getOrgName());
            detailInfoDTO.setContractName(dto.getManager());
            detailInfoDTO.setContractPhone(dto.getManagerContract());
            detailInfoDTO.setCuringOrgId(dto.getOrgId());
        }

        return detailInfoDTO;
    }

    /**
     * Collects every pump station and then every sluice on a river, each with dictionary names and
     * pictures. Pumps always come before sluices in the result, and a river with neither gives an
     * empty list.
     */
    @Override
    public List<StationDetailInfoDTO> listByRiverId(Long id) {
        List<StationDetailInfoDTO> retList = Lists.newArrayList();

        //查询字典
        String[] dictionaryTypeCodes = new String[]{DictionaryTypeEnum.PUMP_CATEGORY.getCode(),DictionaryTypeEnum.PUMP_FUNCTION.getCode()
                ,DictionaryTypeEnum.SLUICE_FUNC.getCode(),DictionaryTypeEnum.SLUICE_TYPE.getCode(),DictionaryTypeEnum.PUMP_LEVEL.getCode()};
        List<Map<String, Object>> dictionarys = staPumpInfoMapper.dictionary(dictionaryTypeCodes);
        // The key is the row's TYPECODE followed by its VALUE as text, so type code T with value 3
        // becomes T3; the lookups below rebuild keys the same way from the enum code and the DTO
        // field. A null field builds a key ending in null, which leaves the name null unless such
        // a key exists. A repeated key makes toMap throw.
        Map<String, String> nameMap = dictionarys.parallelStream()
                .collect(Collectors.toMap(e -> String.valueOf(e.get("TYPECODE") + "" + e.get("VALUE")), e -> String.valueOf(e.get("NAME"))));

        //泵站
        List<StationDetailInfoDTO> pumpList = staPumpInfoMapper.listByRiverId(id);
        if(!CollectionUtils.isEmpty(pumpList)){
            pumpList.forEach(dto->{
                dto.setPumpCategoryName(nameMap.get(DictionaryTypeEnum.PUMP_CATEGORY.getCode()+dto.getPumpCategory()));
                dto.setPumpFunctionName(nameMap.get(DictionaryTypeEnum.PUMP_FUNCTION.getCode()+dto.getPumpFunction()));
                dto.setPumpLevelName(nameMap.get(DictionaryTypeEnum.PUMP_LEVEL.getCode()+dto.getPumpLevel()));

                // Each pump row's pictures are found by a path built from the row's id, in the
                // same layout findOne uses.
                String path = new PicPathUtil().path("pump").table(dto.getId()).path("pumpBaseinfo").table(dto.getId()).finish();
                dto.setPicDtos(picSpaceService.convert(path));
            });
            retList.addAll(pumpList);
        }

        List<StationDetailInfoDTO> waterGateList = staWatGateInfoMapper.listByRiverId(id);
        if(!CollectionUtils.isEmpty(waterGateList)){
            waterGateList.forEach(dto->{
                dto.setGateFunctionName(nameMap.get(DictionaryTypeEnum.SLUICE_FUNC.getCode()+dto.getGateFunction()));
                dto.setWaterGateTypeName(nameMap.get(DictionaryTypeEnum.SLUICE_TYPE.getCode()+dto.getWaterGateType()));

                // Sluices use the sluice and sluiceBaseinfo path segments instead of the pump
                // ones.
                String path = new PicPathUtil().path("sluice").table(dto.getId()).path("sluiceBaseinfo").table(dto.getId()).finish();
                dto.setPicDtos(picSpaceService.convert(path));
            });
            retList.addAll(waterGateList);
        }
        return retList;
    }

    /**
     * Builds a two-level tree with every river as a type-1 node and its stations beneath. All
     * stations are loaded once and grouped by riverId, so a station with no riverId, or one whose
     * river is not listed, appears nowhere. A river without stations still gets an empty children
     * list, and an empty river table gives an empty result.
     */
    @Override
    public List<RiverStationTreeDTO> riverStationTree() {
        List<RiverStationTreeDTO> dtos = new ArrayList<>();
        List<River> rivers = riverMapper.selectList(new LambdaQueryWrapper<>());
        List<Station> stations = stationMapper.selectList(new LambdaQueryWrapper<>());
        if(!CollectionUtils.isEmpty(rivers)){
            Map<Long,List<Station>> stationRiverIdMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(stations)){
                stationRiverIdMap.putAll(stations.stream().filter(t->t.getRiverId()!=null).collect(Collectors.groupingBy(Station::getRiverId)));
            }
            for(River t:rivers){
                RiverStationTreeDTO dto = new RiverStationTreeDTO();
                dto.setId(t.getObjectId());
                dto.setName(t.getName());
                dto.setType(1);
                List<RiverStationTreeDTO> stationDtos = new ArrayList<>();
                // children is attached before it is filled, so the station nodes added below land
                // in this same list.
                dto.setChildren(stationDtos);
                List<Station> items = stationRiverIdMap.get(t.getObjectId());
                if(!CollectionUtils.isEmpty(items)){
                    items.forEach(k->{
                        RiverStationTreeDTO item = new RiverStationTreeDTO();
                        item.setId(k.getObjectid());
                        item.setName(k.getName());
                        // Station type 1 becomes node type 2 and station type 2 becomes node type
                        // 3. A station with no type is dropped; any other type is still added,
                        // with its node type left unset.
                        if(k.getType()!=null){
                            if(k.getType() == 1){
                                item.setType(2);
                            }
                            else if(k.getType() == 2){
                                item.setType(3);
                            }
                            stationDtos.add(item);
                        }
                    });
                }
                dtos.add(dto);
            };
        }

        return dtos;
    }

    /**
     * Assembles one station's real-time view in this order: identity and device counts, river
     * district and water-system names, live sluice and pump readings when a data code is bound,
     * function label, management and maintenance contacts, and build year. An unknown objectid
     * throws UnifiedException.
     */
    @Override
    public StationRealDTO realData(Long objectid) {
        StationRealDTO stationRealDTO = new StationRealDTO();
        Station station = stationMapper.selectById(objectid);
        if(station==null){
            throw new UnifiedException("闸泵站不存在");
        }
        stationRealDTO.setCode(station.getCode());
        stationRealDTO.setRiverId(station.getRiverId());
        stationRealDTO.setObjectid(station.getObjectid());
        stationRealDTO.setName(station.getName());
        stationRealDTO.setType(station.getType());
        // Gate and pump counts are queried for every station, whatever its type.
        stationRealDTO.setSluiceGateNum(staSluiceGateService.count(
            new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId,station.getObjectid())));
        stationRealDTO.setPumpNum(staPumpWatPumpService.count(
            new LambdaQueryWrapper<StaPumpWatPump>().eq(StaPumpWatPump::getStationId,station.getObjectid())));
        // isAuto is 1 exactly when a data code is bound, and the live-reading block below runs
        // only in that case.
        stationRealDTO.setIsAuto(station.getDataCode()!=null?1:0);
        stationRealDTO.setStationDataCode(station.getDataCode());
        if(stationRealDTO.getRiverId()!=null){
            River river = riverMapper.selectById(stationRealDTO.getRiverId());
            if(river!=null){
                //查询字典
                String[] dictionaryTypeCodes = new String[]{DictionaryTypeEnum.WATER_SYS.getCode(),DictionaryTypeEnum.DISCTRICT.getCode()};
                List<Map<String, Object>> dictionarys = staPumpInfoMapper.dictionary(dictionaryTypeCodes);
                Map<String, String> nameMap = dictionarys.parallelStream()
                        .collect(Collectors.toMap(e -> String.valueOf(e.get("TYPECODE") + "" + e.get("VALUE")), e -> String.valueOf(e.get("NAME"))));
                stationRealDTO.setDistrictId(river.getDistrictId());
                stationRealDTO.setWaterSystemId(river.getWaterSystemId());
                // A null district or water-system id yields an empty string, while an id with no
                // dictionary entry yields null.
                stationRealDTO.setDistrictName(stationRealDTO.getDistrictId()!=null?nameMap.get(DictionaryTypeEnum.DISCTRICT.getCode()+stationRealDTO.getDistrictId()):"");
                stationRealDTO.setWaterSystemName(stationRealDTO.getWaterSystemId()!=null?nameMap.get(DictionaryTypeEnum.WATER_SYS.getCode()+stationRealDTO.getWaterSystemId()):"");
                stationRealDTO.setRiverName(river.getName());
            }
        }
        //当前站点自动获取到数据
        if(stationRealDTO.getIsAuto().equals(1)){
            // The single sluice DTO is put in the list before getSluiceGate fills it; the filling
            // acts through this same reference.
            StaSluiceGateRealDTO staSluiceGateRealDTO = new StaSluiceGateRealDTO();
            List<StaSluiceGateRealDTO> staSluiceGateRealDTOS = new ArrayList<>();
            staSluiceGateRealDTOS.add(staSluiceGateRealDTO);
            //在stationRealDTO 中赋值gate
            stationRealDTO.setSluiceGates(staSluiceGateRealDTOS);

            List<StaPumpRealDTO> pumps = new ArrayList<>();
            stationRealDTO.setPumps(pumps);


            // getSluiceGate must run before the pump loop, which copies its inland and outland
            // levels and change flags onto every pump. If the station has no gates or no gate
            // data, the pumps receive null levels.
            getSluiceGate(staSluiceGateRealDTO,station);
            getWatPumpRealData(pumps,station);


            //泵的情况赋值
            pumps.forEach(t->{
                t.setInlandWaterLevel(staSluiceGateRealDTO.getInlandWaterLevel());
                t.setInlandWaterLevelChange(staSluiceGateRealDTO.getInlandWaterLevelChange());
                t.setOutLandWaterLevel(staSluiceGateRealDTO.getOutlandWaterLevel());
                t.setOutLandWaterLevelChange(staSluiceGateRealDTO.getOutlandWaterLevelChange());
            });

        }


        List<Dictionary> pumpFunction = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_FUNCTION.getCode());
        Map<Integer,Dictionary> pumpFunctionMap = pumpFunction.stream().collect(Collectors.toMap(Dictionary::getValue,t->t));

        List<Dictionary> sluiceFunction = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SLUICE_FUNC.getCode());
        Map<Integer,Dictionary> sluiceFunctionMap = sluiceFunction.stream().collect(Collectors.toMap(Dictionary::getValue,t->t));

        //获取功能性、管理单位、养护单位等信息
        StationListRequest req = new StationListRequest();
        List<Long> stationIds = new ArrayList<>();
        stationIds.add(station.getObjectid());
        req.setStationIds(stationIds);

        // Reuses listAll's query, narrowed to this one station through stationIds, to get the
        // function codes, scale and management contacts. Only the first row is read; an empty
        // result leaves those fields unset.
        List<StationDTO> list =  stationMapper.listAll(req);
        if(!CollectionUtils.isEmpty(list)){
            StationDTO stationDTO = list.get(0);
            // Same function-label rule as listAll: type 1 uses the sluice dictionary and type 2
            // the pump dictionary.
            if(stationDTO.getType()!=null && stationDTO.getType()==1){
                if(stationDTO.getGateFunction()!=null){
                    Dictionary d = sluiceFunctionMap.get(stationDTO.getGateFunction());
                    if(d!=null){
                        stationRealDTO.setFunction(d.getName());
                    }
                }
            }
            else if(stationDTO.getType()!=null && stationDTO.getType()==2){
                if(stationDTO.getPumpFunction()!=null){
                    Dictionary d = pumpFunctionMap.get(stationDTO.getPumpFunction());
                    if(d!=null){
                        stationRealDTO.setFunction(d.getName());
                    }
                }
            }
            //规模从列表查询
            stationRealDTO.setStandard(stationDTO.getStandard());
            //管理单位，包括单位和联系人、电话等基础信息；
            stationRealDTO.setManageOrgName(stationDTO.getManageDepartmentName());
            stationRealDTO.setManageContact(stationDTO.getContactName());
            stationRealDTO.setManagePhone(stationDTO.getContactPhone());
        }

        //挂载管养信息
        List<CuringInfoDTO> curingInfoDTOList=curingInfoMapper.listCurrentByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION,station.getObjectid(),LocalDateTime.now());
        if(!CollectionUtils.isEmpty(curingInfoDTOList)){
            CuringInfoDTO dto = curingInfoDTOList.get(0);
            stationRealDTO.setCuringOrgName(dto.getOrgName());
            stationRealDTO.setCuringContact(dto.getManager());
            stationRealDTO.setCuringPhone(dto.getManagerContract());
            // The maintenance period is shown only when both dates exist: the two ISO date parts,
            // without time, joined by a hyphen.
            if(dto.getStartDate()!=null && dto.getEndDate()!=null){
                stationRealDTO.setYangHuTime(dto.getStartDate().toLocalDate().toString()+"-"+dto.getEndDate().toLocalDate().toString());
            }
        }


        //建成年份
        if(station.getType()!=null){
            // Type 1 reads the completion time from the sluice project record, and any other
            // non-null type reads conTime from the pump engineering record. A missing record
            // leaves buildYear unset, and a missing time sets an empty string. MyBatis-Plus
            // selectOne throws if more than one engineering row matches the station.
            if(station.getType() == 1){
                StaWatGateProjDTO staWatGateProjDTO = staWatGateProjMapper.selectOneByStationId(station.getObjectid());
                if(staWatGateProjDTO!=null){
                    stationRealDTO.setBuildYear(staWatGateProjDTO.getCompletionTime()!=null?staWatGateProjDTO.getCompletionTime().toString():"");
                }
            }
            else{
                StaPumpEngineering staPumpEngineering = staPumpEngineeringMapper.selectOne(
                        new LambdaQueryWrapper<StaPumpEngineering>().eq(StaPumpEngineering::getStationId,station.getObjectid()));
                if(staPumpEngineering!=null){
                    stationRealDTO.setBuildYear(staPumpEngineering.getConTime()!=null?staPumpEngineering.getConTime().toString():"");
                }
            }
        }


        return stationRealDTO;
    }

    /**
     * Fills one sluice DTO from the station's first gate and from the newest telemetry row for the
     * station's data code, then compares that row with the preceding one to set water-level change
     * flags. With no gates nothing is set; with gates but no telemetry, only form, material and
     * name are set.
     */
    private void getSluiceGate(StaSluiceGateRealDTO staSluiceGateRealDTO,Station station){
        boolean isStationOnline = false;
        // isOnline must equal 1; null or any other value counts as offline.
        if(station.getIsOnline()!=null && station.getIsOnline().equals(1)){
            isStationOnline = true;
        }
        List<StaSluiceGate> gates = staSluiceGateService.list(new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId,station.getObjectid()));
        if(!CollectionUtils.isEmpty(gates)){
            // Only the first gate in the list is described, even when a station has several.
            StaSluiceGate staSluiceGate = gates.get(0);
            //查询字典
            String[] dictionaryTypeCodes = new String[]{DictionaryTypeEnum.FORM.getCode(),DictionaryTypeEnum.MATERIAL.getCode()};
            List<Map<String, Object>> dictionarys = staPumpInfoMapper.dictionary(dictionaryTypeCodes);
            Map<String, String> nameMap = dictionarys.parallelStream()
                    .collect(Collectors.toMap(e -> String.valueOf(e.get("TYPECODE") + "" + e.get("VALUE")), e -> String.valueOf(e.get("NAME"))));
            // A null code gives an empty string, and a code with no dictionary entry gives null.
            staSluiceGateRealDTO.setSluiceForm(staSluiceGate.getSluiceForm()!=null?nameMap.get(DictionaryTypeEnum.FORM.getCode()+staSluiceGate.getSluiceForm()):"");//闸门形式
            staSluiceGateRealDTO.setMaterial(staSluiceGate.getMaterial()!=null?nameMap.get(DictionaryTypeEnum.MATERIAL.getCode()+staSluiceGate.getMaterial()):"");//材料
            staSluiceGateRealDTO.setName(staSluiceGate.getName());
            List<StaSluiceGateData> staSluiceGateDatas = staSluiceGateDataMapper.selectNewest(station.getDataCode());
            if(!CollectionUtils.isEmpty(staSluiceGateDatas)){
                StaSluiceGateData staSluiceGateData = staSluiceGateDatas.get(0);
                staSluiceGateRealDTO.setCollectTime(staSluiceGateData.getCollectTime());
                //连接状态
                Duration duration = Duration.between(staSluiceGateData.getCollectTime(), LocalDateTime.now());
                if(isStationOnline){
                    if(duration.toMinutes()<30){
                        staSluiceGateRealDTO.setConnectionStatus(1);
                    }
                    else{
                        staSluiceGateRealDTO.setConnectionStatus(2);
                    }
                }else{
                    staSluiceGateRealDTO.setConnectionStatus(2);
                }


                //出现故障
                if(staSluiceGateData.getErrorSignal()!=null){
                    // Signals are text compared case-insensitively. True or 1 marks an error (2),
                    // any other text marks normal (1), and null leaves errorStatus unset.
                    String errorSignal = staSluiceGateData.getErrorSignal().toLowerCase();
                    if(errorSignal.equals("true")||errorSignal.equals("1")){
                        staSluiceGateRealDTO.setErrorStatus(2);
                    }else{
                        staSluiceGateRealDTO.setErrorStatus(1);
                    }
                }


                //远程、本地状态
                if(staSluiceGateData.getRemoteSignal()!=null){
                    String remote = staSluiceGateData.getRemoteSignal().toLowerCase();
                    // Only true (2) and false (1) are recognised here. Text such as 1 or 0 leaves
                    // remoteControlType unset, unlike the error signal above.
                    if(remote.equals("true")){
                        staSluiceGateRealDTO.setRemoteControlType(2);
                    }else if(remote.equals("false")){
                        staSluiceGateRealDTO.setRemoteControlType(1);
                    }
                }


                //当前开度
                if(staSluiceGateData.getOpenDegree()!=null){
                    // HALF_DOWN rounds exact ties toward zero, so a decimal 1.235 becomes 1.23
                    // while 1.2351 becomes 1.24. The water levels below keep four places instead
                    // of two.
                    staSluiceGateRealDTO.setOpenDegree(new BigDecimal(staSluiceGateData.getOpenDegree()).setScale(2,RoundingMode.HALF_DOWN).doubleValue());
                }
                //内河水位
                if(staSluiceGateData.getInlandWaterLevel()!=null){
                    staSluiceGateRealDTO.setInlandWaterLevel(new BigDecimal(staSluiceGateData.getInlandWaterLevel()).setScale(4,RoundingMode.HALF_DOWN).doubleValue());
                }
                //外河水位
                if(staSluiceGateData.getOutlandWaterLevel()!=null){
                    staSluiceGateRealDTO.setOutlandWaterLevel(new BigDecimal(staSluiceGateData.getOutlandWaterLevel()).setScale(4,RoundingMode.HALF_DOWN).doubleValue());
                }

                //精确的水位变化趋势（上升、下降、平稳）
                if(staSluiceGateData.getDownSignal()!=null || staSluiceGateData.getUpSignal()!=null){
                    // A missing signal is treated as empty text and so counts as not set. A
                    // falling signal wins when both are true; if neither is true the trend is 0.
                    String downSignal = staSluiceGateData.getDownSignal()!=null?staSluiceGateData.getDownSignal().toLowerCase():"";
                    String upSignal = staSluiceGateData.getUpSignal()!=null?staSluiceGateData.getUpSignal().toLowerCase():"";
                    if(downSignal.equals("true")||downSignal.equals("1")){
                        staSluiceGateRealDTO.setChangeTrend(-1);
                    }else if(upSignal.equals("true")||upSignal.equals("1")){
                        staSluiceGateRealDTO.setChangeTrend(1);
                    }else{
                        staSluiceGateRealDTO.setChangeTrend(0);
                    }
                }

                if(staSluiceGateData.getAllOpenSignal()!=null || staSluiceGateData.getAllCloseSignal()!=null){
                    String allOpenSignal = staSluiceGateData.getAllOpenSignal()!=null?staSluiceGateData.getAllOpenSignal().toLowerCase():"";
                    String allCloseSignal = staSluiceGateData.getAllCloseSignal()!=null?staSluiceGateData.getAllCloseSignal().toLowerCase():"";

                    // All-open wins over all-closed, and only true counts here, so a signal of 1
                    // gives 0.
                    if(allOpenSignal.equals("true")){
                        staSluiceGateRealDTO.setOpenStatus(1);
                    }else if(allCloseSignal.equals("true")){
                        staSluiceGateRealDTO.setOpenStatus(-1);
                    }else{
                        staSluiceGateRealDTO.setOpenStatus(0);
                    }
                }

                // The previous sample is fetched by passing the newest collect time formatted to
                // whole seconds. Both readings are rounded to four places before comparing, so a
                // difference only in the fifth place reports 0. For example, 3.12346 now against
                // 3.1234 before rounds to 3.1235 against 3.1234 and gives 1.
                List<StaSluiceGateData> beforeDatas = staSluiceGateDataMapper.selectNewestBeforeTime(station.getDataCode(),staSluiceGateData.getCollectTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                if(!CollectionUtils.isEmpty(beforeDatas)){
                    StaSluiceGateData beforeData = beforeDatas.get(0);
                    // A change flag is set only when both the current and the previous reading
                    // exist; otherwise it stays unset.
                    if(beforeData.getInlandWaterLevel()!=null && staSluiceGateRealDTO.getInlandWaterLevel()!=null){
                        Double beforeInlandWaterLevel = new BigDecimal(beforeData.getInlandWaterLevel()).setScale(4,RoundingMode.HALF_DOWN).doubleValue();
                        if(staSluiceGateRealDTO.getInlandWaterLevel()>beforeInlandWaterLevel){
                            staSluiceGateRealDTO.setInlandWaterLevelChange(1);
                        }
                        else if(staSluiceGateRealDTO.getInlandWaterLevel()<beforeInlandWaterLevel){
                            staSluiceGateRealDTO.setInlandWaterLevelChange(-1);
                        }else{
                            staSluiceGateRealDTO.setInlandWaterLevelChange(0);
                        }
                    }
                    if(beforeData.getOutlandWaterLevel()!=null && staSluiceGateRealDTO.getOutlandWaterLevel()!=null){
                        Double beforeOutlandWaterLevel = new BigDecimal(beforeData.getOutlandWaterLevel()).setScale(4,RoundingMode.HALF_DOWN).doubleValue();
                        if(staSluiceGateRealDTO.getOutlandWaterLevel()>beforeOutlandWaterLevel){
                            staSluiceGateRealDTO.setOutlandWaterLevelChange(1);
                        }
                        else if(staSluiceGateRealDTO.getOutlandWaterLevel()<beforeOutlandWaterLevel){
                            staSluiceGateRealDTO.setOutlandWaterLevelChange(-1);
                        }else{
                            staSluiceGateRealDTO.setOutlandWaterLevelChange(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one pump DTO for each telemetry row whose pumpId matches a configured pump's data
     * code; rows for unknown pumps are skipped. Each DTO gets connection, running and error
     * status, rounded electrical readings, and power and frequency trends measured against the
     * previous sample.
     */
    private void getWatPumpRealData(List<StaPumpRealDTO> pumps,Station station){
        boolean isStationOnline = false;
        if(station.getIsOnline()!=null && station.getIsOnline().equals(1)){
            isStationOnline = true;
        }
        List<StaPumpWatPump> watPumps = staPumpWatPumpService.list(new LambdaQueryWrapper<StaPumpWatPump>().eq(StaPumpWatPump::getStationId,station.getObjectid()));
        Map<Long,StaPumpWatPump> pumpDataCodeMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(watPumps)){
            // Pumps are keyed by their numeric data code, so two pumps with the same code make
            // toMap throw IllegalStateException. Pumps without a code can never match a row.
            pumpDataCodeMap.putAll(watPumps.stream().filter(t->t.getDataCode()!=null).collect(Collectors.toMap(StaPumpWatPump::getDataCode,t->t)));
        }

        List<PumpData> pumpDatas = pumpDataMapper.selectNewest(station.getDataCode());
        if(!CollectionUtils.isEmpty(pumpDatas)){
            PumpData pumpData = pumpDatas.get(0);
            // The first returned row's time, formatted to whole seconds, is the cut-off for
            // fetching earlier rows. Those earlier rows are keyed by pumpId, keeping the first
            // when one pump appears twice.
            List<PumpData> beforePumpDatas = pumpDataMapper.selectNewestBeforeTime(
                station.getDataCode(),pumpData.getTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            Map<String,PumpData> beforePumpDataMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(beforePumpDatas)){
                beforePumpDataMap.putAll(beforePumpDatas.stream().collect(Collectors.toMap(PumpData::getPumpId,t->t,(t1,t2)->t1)));
            }
            // An effectively final copy is needed because isStationOnline is reassigned above and
            // so cannot be captured by the lambda.
            boolean online = isStationOnline;
            pumpDatas.forEach(t->{
                //查询水泵
                StaPumpWatPump pumpWatPump = pumpDataCodeMap.get(Long.valueOf(t.getPumpId()));
                if(pumpWatPump!=null){
                    PumpData beforePumpData = beforePumpDataMap.get(t.getPumpId());
                    boolean haveBefore = beforePumpData!=null;

                    StaPumpRealDTO staPumpRealDTO = new StaPumpRealDTO();
                    // The DTO is added before it is filled; the setters below act on the same
                    // object already in the list.
                    pumps.add(staPumpRealDTO);
                    staPumpRealDTO.setCollectTime(t.getTime());
                    //连接状态
                    Duration duration = Duration.between(t.getTime(), LocalDateTime.now());
                    // Connection is 1 when the station is online and the row is under 30 minutes
                    // old, raised to 3 when run equals exactly True. That match is case-sensitive,
                    // so true or 1 stays at 1; every other case gives 2.
                    String runFlag= "True";
                    if(online){
                        if(duration.toMinutes()<30){
                            staPumpRealDTO.setConnectionStatus(1);
                            //运行信号为True时连接状态置为3
                            if(runFlag.equals(t.getRun())){
                                staPumpRealDTO.setConnectionStatus(3);
                            }
                        }
                        else{
                            staPumpRealDTO.setConnectionStatus(2);
                        }
                    }else{
                        staPumpRealDTO.setConnectionStatus(2);
                    }
                    //运行状态
                    if(t.getStartSign()!=null){
                        String startSign = t.getStartSign().toLowerCase();
                        // The non-short-circuit | evaluates both comparisons but gives the same
                        // result as || here. True or 1 means running (1), other text means stopped
                        // (2), and null leaves the status unset.
                        if(startSign.equals("true")|startSign.equals("1")){
                            staPumpRealDTO.setRunningStatus(1);
                        }else{
                            staPumpRealDTO.setRunningStatus(2);
                        }
                    }
                    //故障状态
                    if(t.getFaultSign()!=null){
                        String faultSign = t.getFaultSign().toLowerCase();
                        // Errors follow the same rule: 2 for true or 1, otherwise 1.
                        if(faultSign.equals("true")|faultSign.equals("1")){
                            staPumpRealDTO.setErrorStatus(2);
                        }else{
                            staPumpRealDTO.setErrorStatus(1);
                        }
                    }
                    //有功功率
                    if(t.getActivePower()!=null){
                        Double power = new BigDecimal(t.getActivePower()).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
                        staPumpRealDTO.setPower(power);
                        // A power trend needs a previous row for this pump that has power. Both
                        // values are rounded to two places before comparing, so 12.344 against
                        // 12.341 both become 12.34 and give 0.
                        if(haveBefore && beforePumpData.getActivePower()!=null){
                            Double beforePower = new BigDecimal(beforePumpData.getActivePower()).setScale(2,RoundingMode.HALF_DOWN).doubleValue();
                            if(power>beforePower){
                                staPumpRealDTO.setPowerChange(1);
                            }else if(power<beforePower){
                                staPumpRealDTO.setPowerChange(-1);
                            }else{
                                staPumpRealDTO.setPowerChange(0);
                            }
                        }
                    }
                    //无功功率
                    if(t.getReactivePower()!=null){
                        Double reactivePower = new BigDecimal(t.getReactivePower()).setScale(2,RoundingMode.HALF_DOWN).doubleValue();
                        staPumpRealDTO.setReactivePower(reactivePower);
                    }
                    //频率
                    if(t.getFrequency()!=null){
                        Double fre = new BigDecimal(t.getFrequency()).setScale(2,RoundingMode.HALF_DOWN).doubleValue();
                        staPumpRealDTO.setFrequence(fre);

                        // The frequency trend uses the same rounding and comparison as power,
                        // while reactive power gets no trend.
                        if(haveBefore && beforePumpData.getFrequency()!=null){
                            Double beforeFre = new BigDecimal(beforePumpData.getFrequency()).setScale(2,RoundingMode.HALF_DOWN).doubleValue();
                            if(fre>beforeFre){
                                staPumpRealDTO.setFrequenceChange(1);
                            }else if(fre<beforeFre){
                                staPumpRealDTO.setFrequenceChange(-1);
                            }else{
                                staPumpRealDTO.setFrequenceChange(0);
                            }
                        }
                    }
                    // Phase currents and line voltages are only rounded to two places; a null
                    // reading leaves its field unset.
                    if(t.getAPhaseCurrent()!=null){
                        staPumpRealDTO.setCurrentA(new BigDecimal(t.getAPhaseCurrent()).setScale(2,RoundingMode.HALF_DOWN).doubleValue());
                    }
                    if(t.getBPhaseCurrent()!=null){
                        staPumpRealDTO.setCurrentB(new BigDecimal(t.getBPhaseCurrent()).setScale(2,RoundingMode.HALF_DOWN).doubleValue());
                    }
                    if(t.getCPhaseCurrent()!=null){
                        staPumpRealDTO.setCurrentC(new BigDecimal(t.getCPhaseCurrent()).setScale(2,RoundingMode.HALF_DOWN).doubleValue());
                    }
                    if(t.getUabVoltage()!=null){
                        staPumpRealDTO.setVoltageAB(new BigDecimal(t.getUabVoltage()).setScale(2,RoundingMode.HALF_DOWN).doubleValue());
                    }
                    if(t.getUcaVoltage()!=null){
                        staPumpRealDTO.setVoltageAC(new BigDecimal(t.getUcaVoltage()).setScale(2,RoundingMode.HALF_DOWN).doubleValue());
                    }
                    if(t.getUbcVoltage()!=null){
                        staPumpRealDTO.setVoltageCB(new BigDecimal(t.getUbcVoltage()).setScale(2,RoundingMode.HALF_DOWN).doubleValue());
                    }
                    // The display name comes from the configured pump, not from the telemetry row.
                    staPumpRealDTO.setName(pumpWatPump.getName());
                }
            });
        }

    }

    /**
     * Counts the error rows among the newest pump and gate telemetry of all bound sluice and pump
     * stations, and lists each with its station name. The counts are of telemetry rows, so one
     * station with two faulty pumps adds 2.
     */
    @Override
    public ErrorStatusNumDTO errorStatusNum() {
        //获取有数据链接的站点 实时数据信息
        List<Station> stations = stationMapper.selectList(new LambdaQueryWrapper<Station>().in(Station::getType,StationConsts.SLUICE,StationConsts.PUMP).isNotNull(Station::getDataCode));
        // Stations are looked up by data code. When two stations share a code, the first one wins
        // and errors are reported under its name.
        Map<String,Station> stationMap = stations.stream().filter(f->f.getDataCode()!=null).collect(Collectors.toMap(Station::getDataCode,t->t,(t1,t2)->t1));
        List<String> pumpDataCodeList = null;
        List<String> sluiceDataCodeList = null;
        if(!CollectionUtils.isEmpty(stations)){
            // Type cannot be null here because the SQL IN condition never matches NULL. With no
            // stations, both code lists stay null and no telemetry is queried.
            pumpDataCodeList = stations.stream().filter(f->f.getType()==2).map(Station::getDataCode).collect(Collectors.toList());
            sluiceDataCodeList = stations.stream().filter(f->f.getType()==1).map(Station::getDataCode).collect(Collectors.toList());
        }

        List<PumpData> pumpData = null;
        if(!CollectionUtils.isEmpty(pumpDataCodeList)){
            pumpData = pumpDataMapper.selectNewestList(pumpDataCodeList);
        }

        List<StaSluiceGateData> staSluiceGateData = null;
        if(!CollectionUtils.isEmpty(sluiceDataCodeList)){
            staSluiceGateData = staSluiceGateDataMapper.selectNewestList(sluiceDataCodeList);
        }

        //泵站信息
        Long pumpNum = 0L;
        List<StationErrorInfoDTO> pumpList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(pumpData)){
            for(PumpData pd : pumpData){
                if(pd.getFaultSign()!=null){
                    // Fault signs are lowercased in place on the fetched entities so the filter
                    // below can compare lowercase text only.
                    pd.setFaultSign(pd.getFaultSign().toLowerCase());
                }
            }
            List<PumpData> aTrue = pumpData.stream().filter(f->f.getFaultSign()!=null && (f.getFaultSign().equals("true")||f.getFaultSign().equals("1"))).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(aTrue)){
                // The count covers every faulty row, including rows whose station code matches no
                // station and is therefore left out of pumpList. The list can thus be shorter than
                // pumpNum.
                pumpNum = Long.valueOf(Integer.toString(aTrue.size()));
            }

            for(PumpData p:aTrue){
                if(stationMap!=null && stationMap.containsKey(p.getStationCode())){
                    StationErrorInfoDTO dto=new StationErrorInfoDTO();
                    dto.setName(stationMap.get(p.getStationCode()).getName());
                    dto.setInfo(p.getPumpId());
                    pumpList.add(dto);
                }
            }
        }


        //闸门信息
        Long sluiceNum = 0L;
        List<StationErrorInfoDTO> sluiceList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(staSluiceGateData)){
            for(StaSluiceGateData pd : staSluiceGateData){
                if(pd.getErrorSignal()!=null){
                    pd.setErrorSignal(pd.getErrorSignal().toLowerCase());
                }
            }

            List<StaSluiceGateData> aTrue = staSluiceGateData.stream().filter(f->f.getErrorSignal()!=null && (f.getErrorSignal().equals("true")||f.getErrorSignal().equals("1"))).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(aTrue)){
                sluiceNum = Long.valueOf(Integer.toString(aTrue.size()));
            }
            for(StaSluiceGateData p:aTrue){
                if(stationMap!=null && stationMap.containsKey(p.getStationCode())){
                    StationErrorInfoDTO dto=new StationErrorInfoDTO();
                    dto.setName(stationMap.get(p.getStationCode()).getName());
                    // Gate entries carry the gate code as info, while pump entries carry the pump
                    // id.
                    dto.setInfo(p.getSluiceGateCode());
                    sluiceList.add(dto);
                }
            }
        }


        // Example: 3 faulty pump rows and 2 faulty gate rows give totalNum 5.
        Long totalNum = sluiceNum+pumpNum;

        ErrorStatusNumDTO errorStatusNumDTO = new ErrorStatusNumDTO();
        errorStatusNumDTO.setPumpNum(pumpNum);
        errorStatusNumDTO.setSluiceNum(sluiceNum);
        errorStatusNumDTO.setTotalNum(totalNum);
        errorStatusNumDTO.setPumpList(pumpList);
        errorStatusNumDTO.setSluiceList(sluiceList);

        return errorStatusNumDTO;
    }

    /**
     * Saves every station to the entity registry through entityInfoHelper. The constant-first
     * equals is null-safe, so a station with no type, like any non-sluice type, is saved as a pump
     * entity.
     */
    @Override
    public void synAllDataToEntity() {
        List<Station> stations = baseMapper.selectList(null);
        if(!CollectionUtils.isEmpty(stations)){
            stations.forEach(t->{
                if(StationConsts.SLUICE.equals(t.getType())){
                    entityInfoHelper.save(t.getObjectid(),t.getName(), EntityTypeCodeEnum.STA_SLUICE);
                }else {
                    entityInfoHelper.save(t.getObjectid(),t.getName(), EntityTypeCodeEnum.STA_PUMP);
                }
            });
        }
    }

    /**
     * Builds a three-level tree for every sluice or pump station. Under each station sit a gate
     * group node and, for type-2 stations, a pump group node; each group holds its devices sorted
     * by id and numbered from 1.
     */
    @Override
    public List<StationTreeDTO> stationTree() {
        List<StationTreeDTO> retList = new ArrayList<>();
        List<Station> stations = stationMapper.selectList(new LambdaQueryWrapper<Station>().in(Station::getType,StationConsts.SLUICE,StationConsts.PUMP));
        Map<Long, List<StaSluiceGate>> staSluiceMap = null;
        Map<Long, List<StaPumpWatPump>> staPumpMap = null;

        // Gates and pumps are loaded once and grouped by station id; groupingBy throws
        // NullPointerException for a row with a null station id. An empty table leaves the map
        // null, which the checks below allow for.
        List<StaSluiceGate> staSluiceGatesList = staSluiceGateService.list(null);
        if (!CollectionUtils.isEmpty(staSluiceGatesList)) {
            staSluiceMap = staSluiceGatesList.stream().collect(Collectors.groupingBy(StaSluiceGate::getStationId));
        }

        List<StaPumpWatPump> staPumpWatPumpsList = staPumpWatPumpService.list(null);
        if (!CollectionUtils.isEmpty(staPumpWatPumpsList)) {
            staPumpMap = staPumpWatPumpsList.stream().collect(Collectors.groupingBy(StaPumpWatPump::getStationId));
        }

        for (Station station :
            stations) {
            StationTreeDTO stationTreeDTO = new StationTreeDTO();
            stationTreeDTO.setId(station.getObjectid());
            stationTreeDTO.setName(station.getName());
            retList.add(stationTreeDTO);

            List<StationTreeDTO> secondList = new ArrayList<>();
            stationTreeDTO.setChildren(secondList);
            StationTreeDTO secondSluice = new StationTreeDTO();
            secondList.add(secondSluice);
            // Group node ids 1 and 2 are fixed constants repeated under every station, not row
            // ids.
            secondSluice.setId(1L);
            secondSluice.setName("闸门");
            List<StationTreeDTO> sluiceGates = new ArrayList<>();
            secondSluice.setChildren(sluiceGates);

            // Every station gets the gate group even when it has no gates, in which case its
            // children list stays empty.
            if (staSluiceMap != null && !CollectionUtils.isEmpty(staSluiceMap.get(station.getObjectid()))) {
                // Sorting by id makes the numbering stable: gates with ids 40, 12 and 25 get
                // numbers 3, 1 and 2 respectively.
                List<StaSluiceGate> staSluiceGates = staSluiceMap.get(station.getObjectid()).stream()
                    .sorted(Comparator.comparing(StaSluiceGate::getId)).collect(Collectors.toList());
                for (int i = 0; i < staSluiceGates.size(); i++) {
                    StaSluiceGate gate = staSluiceGates.get(i);
                    StationTreeDTO staTreeContentDTO = new StationTreeDTO();
                    staTreeContentDTO.setId(gate.getId());
                    staTreeContentDTO.setName(gate.getName());
                    staTreeContentDTO.setNumber(i + 1);
                    sluiceGates.add(staTreeContentDTO);
                }
            }

            // Only type-2 stations get the pump group; other types keep just the gate group.
            if (station.getType() != null && station.getType() == 2) {
                StationTreeDTO secondPump = new StationTreeDTO();
                secondPump.setId(2L);
                secondPump.setName("水泵");
                secondList.add(secondPump);
                List<StationTreeDTO> pumps = new ArrayList<>();
                secondPump.setChildren(pumps);

                if (staPumpMap != null && !CollectionUtils.isEmpty(staPumpMap.get(station.getObjectid()))) {
                    List<StaPumpWatPump> staPumpWatPumps = staPumpMap.get(station.getObjectid()).stream()
                        .sorted(Comparator.comparing(StaPumpWatPump::getId)).collect(Collectors.toList());
                    for (int i = 0; i < staPumpWatPumps.size(); i++) {
                        StaPumpWatPump staPumpWatPump = staPumpWatPumps.get(i);
                        StationTreeDTO staTreeContentDTO = new StationTreeDTO();
                        staTreeContentDTO.setId(staPumpWatPump.getId());
                        staTreeContentDTO.setName(staPumpWatPump.getName());
                        staTreeContentDTO.setNumber(i + 1);
                        pumps.add(staTreeContentDTO);
                    }
                }
            }
        }

        return retList;
    }
}
