/*
 * Serves river records for the basic-info module. List, page and detail reads come from
 * RiverMapper and are enriched with names from dictionary tables, RiverLevelEnum, division rows
 * and curing organisations; several list results then drop rows whose name starts with 导入河道.
 * saveAndModify writes the row and then links pictures and entity info. remove and deleteBatches
 * delete the row together with its polygon and line rows, its pictures (addressed by a PicPathUtil
 * path) and its entity-info record, each inside a transaction. Line and polygon geometry goes to
 * map layers through geoHelper. The remaining methods build dashboard counts from local mapper
 * counts and from the licence, event and warning Feign clients.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.xihu.index.api.enums.StandardEnum;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.ManageInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFacilitiesInfo;
import com.valdanix.xihu.basicinfo.dao.entity.RiverLine;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPolygon;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboard;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.MicroWaterMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PanoramaMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverDischargePortMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverEcoFacilitiesRecMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFacilitiesInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFractureSurfaceMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverLineMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPolygonMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSignboardMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ShantangReservoirMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.EventAndWarnByRiverDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.StatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverListRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverSignboardPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.CuringRiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.PanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverAttachedFacDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverCountInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacInfoPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverFileDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverMultipleDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverNetworkInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardPage;
import com.valdanix.xihu.basicinfo.dto.response.TypeCountDTO;
import com.valdanix.xihu.basicinfo.dto.response.UrbanManagementEventsDTO;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.enums.RiverLevelEnum;
import com.valdanix.xihu.basicinfo.enums.RiverPicCategoryEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoMulPointLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoPolygonLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.BridgeService;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverAttachedFacService;
import com.valdanix.xihu.basicinfo.service.RiverFileService;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.basicinfo.service.RoadService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.rpc.EventFeignClient;
import com.valdanix.xihu.epms.api.rpc.LicProjectFeignClient;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 河道基本信息服务实现
 *
 **/
@Service
public class RiverServiceImpl extends ServiceImpl<RiverMapper, River> implements RiverService {

    /**
     * Same mapper type that the inherited ServiceImpl exposes as baseMapper. Every method here
     * uses this field except synAllDataToEntity, which reads through baseMapper.
     */
    @Resource
    private RiverMapper riverMapper;

    /**
     * Dictionary rows are fetched by type code, either a literal such as DTRB0002 or a
     * DictionaryTypeEnum code. Callers match a row on its Integer value and copy its name onto the
     * DTO.
     */
    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private RiverFacilitiesInfoMapper riverFacilitiesInfoMapper;

    @Resource
    private CuringInfoMapper curingInfoMapper;

    /**
     * Supplies the file list attached to a river, keyed by the river's object id, for findOneById
     * and getRiverMultiple.
     */
    @Resource
    private RiverFileService riverFileService;

    @Resource
    private OrgMapper orgMapper;

    @Resource
    private RiverSignboardMapper riverSignboardMapper;

    /**
     * Pushes GeoEdits to a map layer and runs polygon and multi-point layer queries. The layer is
     * picked by an ArcgisLayerIndexEnum index.
     */
    @Resource
    private GeoHelper geoHelper;

    @Resource
    private RiverPolygonMapper riverPolygonMapper;

    /**
     * Stores and resolves pictures by a path string built with PicPathUtil. Save and delete must
     * build the same path shape, so that removal finds what was related.
     */
    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private ShantangReservoirMapper shantangReservoirMapper;

    @Resource
    private RiverDischargePortMapper riverDischargePortMapper;

    @Resource
    private RiverFractureSurfaceMapper riverFractureSurfaceMapper;

    @Resource
    private DivisionMapper divisionMapper;

    /**
     * Injected as the concrete class. findOneById treats a result code of 1 from it as success.
     */
    @Resource
    private RiverPanoramaServiceImpl riverPanoramaService;

    /**
     * Remote count of permits, read only by riverNetworkCount.
     */
    @Resource
    private LicProjectFeignClient licProjectFeignClient;

    @Resource
    private RiverEcoFacilitiesRecMapper riverEcoFacilitiesRecMapper;

    @Resource
    private RiverAttachedFacService riverAttachedFacService;

    @Resource
    private ManageInfoMapper manageInfoMapper;

    @Resource
    private StationMapper stationMapper;

    @Resource
    private PanoramaMapper panoramaMapper;

    /**
     * Source of the level-1 divisions whose names build the division text in findOneById and
     * getRiverMultiple.
     */
    @Resource
    private DivisionService divisionService;

    @Resource
    private MicroWaterMapper microWaterMapper;

    @Resource
    private ManHoleMapper manHoleMapper;

    @Resource
    private RiverLineMapper riverLineMapper;

    /**
     * Remote warning counts per object. countEventAndWarnByRiverId treats a Result code of 0 as
     * failure.
     */
    @Resource
    private WarningRecordApi warningRecordApi;

    /**
     * Remote count of unfinished events. A Result code of 0 is turned into an exception by the
     * caller.
     */
    @Resource
    private EventFeignClient eventFeignClient;

    /**
     * Supplies warnings by station type, which findListByRiverId then narrows to one river's
     * stations.
     */
    @Resource
    private WarningInfoApi warningInfoApi;

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;

    /**
     * Keeps a per-entity name record for rivers in step. It is saved on every saveAndModify and in
     * synAllDataToEntity, and deleted on remove and deleteBatches.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;

    @Resource
    private RoadService roadService;

    @Resource
    private BridgeService bridgeService;

    /**
     * Returns one page of rivers with display names filled in. The mapper does the paging and
     * filtering, and each record is then enriched in memory. Several dictionary types are queried
     * again inside the loop for each record.
     */
    @Override
    public Result<Page<RiverBasicInfo>> findAllByPage(RiverRequest riverRequest) {
        // This Page only carries the paging input. The mapper returns a separately filled Page,
        // and that object's records are enriched and returned.
        Page<RiverBasicInfo> page = new Page<>();
        page.setCurrent(riverRequest.getCurrent());//当前页
        page.setSize(riverRequest.getSize());    //每页长度
        Page<RiverBasicInfo> riverBasicInfoPage = riverMapper.selectAllByPage(page, riverRequest, LocalDateTime.now());
        List<RiverBasicInfo> records = riverBasicInfoPage.getRecords();
        // Dictionary type DTRB0004 is loaded once per call and keyed by value. A division's area
        // id is looked up in it to get the district name.
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            // Collectors.toMap throws IllegalStateException when two entries share a value, so
            // values within this dictionary type must be unique.
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
        }

        for (RiverBasicInfo riverBasicInfo : records) {
            // Missing ends are replaced by empty text. Start "A" with no stop point gives "A-",
            // and both missing gives "-".
            String startPoint = riverBasicInfo.getStartPoint();
            String stopPoint = riverBasicInfo.getStopPoint();
            //起止点=起点-终点
            riverBasicInfo.setBeginEndPoint((startPoint != null ? startPoint : "") + "-" + (stopPoint != null ? stopPoint : ""));
            String divisionIds = riverBasicInfo.getDivisionId();
            if (!StringUtils.isEmpty(divisionIds)) {
                // Only the first non-blank id of the comma-separated divisionId decides the
                // district. Every id kept must parse as a Long, or Long.valueOf throws
                // NumberFormatException. For "12,,15" the list is [12, 15] and division 12 is
                // read.
                List<Long> divisionList = Arrays.asList(divisionIds.split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
                Long divisionId1 = divisionList.get(0);
                Division division = divisionMapper.selectById(divisionId1);
                // The district name is set only when the division exists, has an area id, and that
                // id is a DTRB0004 value with a non-null name. Otherwise districtName keeps what
                // the mapper returned.
                if (division != null && division.getAreaId() != null) {
                    if (!CollectionUtils.isEmpty(map)) {
                        if (map.get(division.getAreaId()) != null && map.get(division.getAreaId()).getName() != null) {
                            riverBasicInfo.setDistrictName(map.get(division.getAreaId()).getName());
                        }
                    }
                }
            }
            //河道管理等级

            List<Dictionary> dtrb0002 = dictionaryMapper.selectByDicTypeCode("DTRB0002");
            // Management-level names come from DTRB0002 by Integer.equals, stopping at the first
            // hit. A record with level 3 takes the name of the entry whose value is 3.
            Integer manageLevel = riverBasicInfo.getManageLevel();
            if (manageLevel != null) {
                for (Dictionary dictionary : dtrb0002) {
                    if (dictionary.getValue().equals(manageLevel)) {
                        riverBasicInfo.setManageLevelName(dictionary.getName());
                        break;
                    }
                }
            }

            //功能分区
            List<Dictionary> dtrb0005 = dictionaryMapper.selectByDicTypeCode("DTRB0005");
            // Function names resolve the same way from DTRB0005. A null function is skipped by the
            // guard.
            Integer function = riverBasicInfo.getFunction();
            if (function != null) {
                for (Dictionary dictionary : dtrb0005) {
                    if (dictionary.getValue().equals(function)) {
                        riverBasicInfo.setFunctionName(dictionary.getName());
                        break;
                    }
                }
            }

            Integer riverLevel = riverBasicInfo.getRiverLevel();
            // A null result from findByCode is shown as an empty name rather than left null.
            RiverLevelEnum riverLevelEnum = RiverLevelEnum.findByCode(riverLevel);
            riverBasicInfo.setRiverLevelName(riverLevelEnum == null ? "" : riverLevelEnum.getName());

            //驳岸形式
            StringBuilder bargeFormNames = null;
            // Barge-form names come from the BARGE_TYPE dictionary. If that dictionary is empty,
            // the builder stays null and bargeFormName is left untouched.
            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.BARGE_TYPE.getCode());
            if (!CollectionUtils.isEmpty(dictionaries)) {
                Map<Integer, Dictionary> bargesCollect = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, dt -> dt));
                bargeFormNames = new StringBuilder();
                if (!StringUtils.isEmpty(riverBasicInfo.getBargeForm())) {
                    // bargeForm holds comma-separated numeric codes, and each non-empty piece must
                    // parse as an Integer. With codes "1,3" and names A for 1 and B for 3, the
                    // result is "A,B," with the trailing comma kept. Codes missing from the
                    // dictionary are skipped.
                    String[] split = riverBasicInfo.getBargeForm().split(",");
                    if (split != null && split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            if (!StringUtils.isEmpty(split[i])) {
                                if (bargesCollect.get(Integer.valueOf(split[i])) != null) {
                                    bargeFormNames.append(bargesCollect.get(Integer.valueOf(split[i])).getName() + ",");
                                }
                            }
                        }
                    }
                }
            }
            // When no code is known the builder is empty, and bargeFormName stays as the mapper
            // returned it.
            if (bargeFormNames != null && !StringUtils.isEmpty(bargeFormNames.toString())) {
                riverBasicInfo.setBargeFormName(bargeFormNames.toString());
            }

        }
        //返回分页数据
        return Result.success(riverBasicInfoPage);
    }

    /**
     * Delegates to RiverLevelEnum.toList, the same enum the list methods use to resolve level
     * names.
     */
    @Override
    public List<Map<String, String>> riverLevelList() {
        return RiverLevelEnum.toList();
    }

    /**
     * Returns every matching river without paging. Rows are enriched like findAllByPage, with
     * water-system names added, and rows whose name is null or starts with 导入河道 are left out.
     */
    @Override
    public List<RiverPage> list(RiverRequest riverRequest) {

        List<RiverPage> list = riverMapper.list(riverRequest, BusinessTypeEnum.RIVER);

        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
        }

        for (int i = 0; i < list.size(); i++) {
            RiverPage riverPage = list.get(i);
            // The id field is overwritten with a 1-based row number as text. Numbering happens
            // before the name filter at the end, so if rows 1, 2, 3 come back and row 2 is
            // dropped, the ids returned are "1" and "3".
            riverPage.setId((i + 1) + "");
            String startPoint = riverPage.getStartPoint();
            String stopPoint = riverPage.getStopPoint();
            //起止点=起点-终点
            riverPage.setBeginEndPoint(startPoint + "-" + stopPoint);

            Integer riverLevel = riverPage.getRiverLevel();
            //河道等级
            RiverLevelEnum riverLevelEnum = RiverLevelEnum.findByCode(riverLevel);
            riverPage.setRiverLevelName(riverLevelEnum == null ? "" : riverLevelEnum.getName());
            //水系

            List<Dictionary> dtrb0003 = dictionaryMapper.selectByDicTypeCode("DTRB0003");
            Long waterSystemId = riverPage.getWaterSystemId();
            if (waterSystemId != null) {
                for (Dictionary dictionary : dtrb0003) {
                    // Dictionary values are Integer while waterSystemId is a Long, and
                    // Integer.equals(Long) is always false. The Long is therefore narrowed with
                    // intValue before comparing.
                    if (dictionary.getValue().equals(waterSystemId.intValue())) {
                        riverPage.setWaterSystemName(dictionary.getName());
                        break;
                    }
                }
            }

            //归属区片
            String divisionIds = riverPage.getDivisionId();
            if (!StringUtils.isEmpty(divisionIds)) {
                // Same first-division district lookup as findAllByPage, using the DTRB0004 map
                // built before the loop.
                List<Long> divisionList = Arrays.asList(divisionIds.split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
                Long divisionId1 = divisionList.get(0);
                Division division = divisionMapper.selectById(divisionId1);
                if (division != null && division.getAreaId() != null) {
                    if (!CollectionUtils.isEmpty(map)) {
                        if (map.get(division.getAreaId()) != null && map.get(division.getAreaId()).getName() != null) {
                            riverPage.setDistrictName(map.get(division.getAreaId()).getName());
                        }
                    }
                }
            }

            //河道管理等级

            List<Dictionary> dtrb0002 = dictionaryMapper.selectByDicTypeCode("DTRB0002");
            Integer manageLevel = riverPage.getManageLevel();
            if (manageLevel != null) {
                for (Dictionary dictionary : dtrb0002) {
                    if (dictionary.getValue().equals(manageLevel)) {
                        riverPage.setManageLevelName(dictionary.getName());
                        break;
                    }
                }
            }

            //功能分区
            List<Dictionary> dtrb0005 = dictionaryMapper.selectByDicTypeCode("DTRB0005");
            Integer function = riverPage.getFunction();
            // A null function matches nothing, since Integer.equals(null) is false, so no function
            // name is set.
            for (Dictionary dictionary : dtrb0005) {
                if (dictionary.getValue().equals(function)) {
                    riverPage.setFunctionName(dictionary.getName());
                    break;
                }
            }


            //驳岸形式
            StringBuilder bargeFormNames = null;
            // Barge forms resolve as in findAllByPage, trailing comma included.
            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.BARGE_TYPE.getCode());
            if (!CollectionUtils.isEmpty(dictionaries)) {
                Map<Integer, Dictionary> bargesCollect = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, dt -> dt));
                bargeFormNames = new StringBuilder();
                if (!StringUtils.isEmpty(riverPage.getBargeForm())) {
                    String[] split = riverPage.getBargeForm().split(",");
                    for (int j = 0; j < split.length; j++) {
                        if (!StringUtils.isEmpty(split[j])) {
                            if (bargesCollect.get(Integer.valueOf(split[j])) != null) {
                                bargeFormNames.append(bargesCollect.get(Integer.valueOf(split[j])).getName() + ",");
                            }
                        }
                    }
                }
            }
            if (bargeFormNames != null && !StringUtils.isEmpty(bargeFormNames.toString())) {
                riverPage.setBargeFormName(bargeFormNames.toString());
            }

        }

        if (!CollectionUtils.isEmpty(list)) {
            // Removes rows with a null name or a name starting with 导入河道. The stream collects into
            // a new list and leaves the mapper's list as it was.
            return list.stream().filter(f -> f.getName() != null && !f.getName().startsWith("导入河道")).collect(Collectors.toList());
        }

        return list;
    }

    /**
     * Loads one river as a RiverDTO with files, panorama URL, division text, split width ranges
     * and dictionary names filled in. A null id or a missing row gives a failed Result instead of
     * an exception.
     */
    @Override
    public Result<RiverDTO> findOneById(Long id) {
        if (id == null) {
            return Result.fail("无效id");
        }
        River river = riverMapper.selectById(id);
        if (river == null) {
            return Result.fail("该纪录不存在");
        }
        RiverDTO riverDTO = new RiverDTO();
        // BeanUtils.copyProperties copies readable properties to writable ones of the same name
        // and assignable type. Properties that differ in name or type stay unset on the DTO.
        BeanUtils.copyProperties(river, riverDTO);
        List<RiverFileDTO> list = riverFileService.list(riverDTO.getObjectId());
        riverDTO.setRiverFileDTOS(list);

        //全景图
        Result<PanoramaDTO> result = riverPanoramaService.findOneByRiverId(id);
        Integer code = result.getCode();
        // Only a panorama result with code 1 is used. Any other code leaves panoramaPicUrl unset,
        // and a code-1 result with no data sets it to null.
        if (code != null && code == 1) {
            riverDTO.setPanoramaPicUrl(result.getData() == null ? null : result.getData().getUrl());
        }

        // Level-1 divisions keyed by object id turn the comma-separated divisionId into names.
        // "4,9" with names P and Q gives "P,Q,", and ids not among these divisions are skipped.
        List<DivisionDetailDTO> divisionDetailDTOS = divisionService.listByLevel(1);

        StringBuilder sb = null;

        if (!CollectionUtils.isEmpty(divisionDetailDTOS)) {
            Map<Long, DivisionDetailDTO> map = divisionDetailDTOS.stream().collect(Collectors.toMap(DivisionDetailDTO::getObjectid, t -> t));
            if (!StringUtils.isEmpty(river.getDivisionId())) {
                sb = new StringBuilder();
                String[] split = river.getDivisionId().split(",");
                for (int i = 0; i < split.length; i++) {
                    if (StrUtil.isNotBlank(split[i]) && map.get(Long.valueOf(split[i])) != null) {
                        sb.append(map.get(Long.valueOf(split[i])).getName() + ",");
                    }
                }
            }

        }

        // This text is overwritten further down by the DTRB0004 area lookup of the first division
        // whenever that lookup finds a name.
        if (sb != null && sb.length() > 0) {
            riverDTO.setDistrictName(sb.toString());
        }

        String planningSurfaceWidth = riverDTO.getPlanningSurfaceWidth();
        if (planningSurfaceWidth != null && planningSurfaceWidth != "") {
            // Widths use the begin-end form written by saveAndModify. "10-20" splits into begin
            // "10" and end "20", while "10" alone gives begin "10" and an empty end.
            String[] split = planningSurfaceWidth.split("-");
            riverDTO.setPlanningSurfaceWidthBegin(split[0]);
            riverDTO.setPlanningSurfaceWidthEnd(split.length > 1 ? split[1] : "");
        }

        String realSurfaceWidth = riverDTO.getRealSurfaceWidth();
        if (realSurfaceWidth != null && realSurfaceWidth != "") {
            String[] split = realSurfaceWidth.split("-");
            riverDTO.setRealSurfaceWidthBegin(split[0]);
            riverDTO.setRealSurfaceWidthEnd(split.length > 1 ? split[1] : "");
        }


        String planningBankWidth = riverDTO.getPlanningBankWidth();
        if (planningBankWidth != null && planningBankWidth != "") {
            String[] split = planningBankWidth.split("-");
            riverDTO.setPlanningBankWidthBegin(split[0]);
            riverDTO.setPlanningBankWidthEnd(split.length > 1 ? split[1] : "");
        }

        String realBankWidth = riverDTO.getRealBankWidth();
        if (realBankWidth != null && realBankWidth != "") {
            String[] split = realBankWidth.split("-");
            riverDTO.setRealBankWidthBegin(split[0]);
            riverDTO.setRealBankWidthEnd(split.length > 1 ? split[1] : "");
        }
        //水系

        List<Dictionary> dtrb0003 = dictionaryMapper.selectByDicTypeCode("DTRB0003");
        // Water-system, management-level and function names are found by a linear search of their
        // dictionary type, stopping at the first matching value.
        Integer waterSystemId = riverDTO.getWaterSystemId();
        if (waterSystemId != null) {
            for (Dictionary dictionary : dtrb0003) {
                if (dictionary.getValue().equals(waterSystemId)) {
                    riverDTO.setWaterSystemName(dictionary.getName());
                    break;
                }
            }
        } else {
            // A river with no water system reports id 0 instead of null, the same default
            // saveAndModify stores.
            riverDTO.setWaterSystemId(0);
        }

        //河道管理等级

        List<Dictionary> dtrb0002 = dictionaryMapper.selectByDicTypeCode("DTRB0002");
        Integer manageLevel = riverDTO.getManageLevel();
        if (manageLevel != null) {
            for (Dictionary dictionary : dtrb0002) {
                if (dictionary.getValue().equals(manageLevel)) {
                    riverDTO.setManageLevelName(dictionary.getName());
                    break;
                }
            }
        }

        //功能分区

        List<Dictionary> dtrb0005 = dictionaryMapper.selectByDicTypeCode("DTRB0005");
        Integer function = riverDTO.getFunction();
        if (function != null) {
            for (Dictionary dictionary : dtrb0005) {
                if (dictionary.getValue().equals(function)) {
                    riverDTO.setFunctionName(dictionary.getName());
                    break;
                }
            }
        }

        Integer riverLevel = riverDTO.getRiverLevel();
        //河道等级
        RiverLevelEnum riverLevelEnum = RiverLevelEnum.findByCode(riverLevel);
        riverDTO.setRiverLevelName(riverLevelEnum == null ? "" : riverLevelEnum.getName());


        // Same first-division DTRB0004 lookup as the list methods. When it finds a name, that name
        // replaces the division-name text built above.
        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
        }
        String divisionIds = riverDTO.getDivisionId();
        if (!StringUtils.isEmpty(divisionIds)) {
            List<Long> divisionList = Arrays.asList(divisionIds.split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
            Long divisionId1 = divisionList.get(0);
            Division division = divisionMapper.selectById(divisionId1);
            if (division != null && division.getAreaId() != null) {
                if (!CollectionUtils.isEmpty(map)) {
                    if (map.get(division.getAreaId()) != null && map.get(division.getAreaId()).getName() != null) {
                        riverDTO.setDistrictName(map.get(division.getAreaId()).getName());
                    }
                }
            }
        }


        if (riverDTO.getControlQua() != null) {
            // String.valueOf of a non-null number is never blank, so whenever controlQua is set
            // the name comes from StandardEnum.getStandardValue on its long value.
            riverDTO.setControlQuaName(StrUtil.isNotBlank(String.valueOf(riverDTO.getControlQua())) ? StandardEnum.getStandardValue(riverDTO.getControlQua().longValue()) : "");
        }


        return Result.success(riverDTO);
    }


    /**
     * Inserts when objectId is null and otherwise updates that row. Before the write it normalises
     * width ranges and defaults, and derives the geometry flags and district id. Afterwards it
     * links pictures and records entity info. The failed Results are returned before any write.
     */
    @Override
    @Transactional
    public Result saveAndModify(RiverDTO riverDTO) {
        //校验参数
        //编码不能为空
        if (riverDTO.getCode() == null) {
            return Result.fail("河道编码不能为空");
        }
        Long objectId = riverDTO.getObjectId();
        River river = new River();

        //规划水面宽度
        if (riverDTO.getPlanningSurfaceWidthBegin() == null || "".equals(riverDTO.getPlanningSurfaceWidthBegin())) {
            riverDTO.setPlanningSurfaceWidthBegin("0");
        }

        if (riverDTO.getPlanningSurfaceWidthEnd() == null || "".equals(riverDTO.getPlanningSurfaceWidthEnd())) {
            riverDTO.setPlanningSurfaceWidthEnd("0");
        }
        // Each empty width end defaults to "0" before the pair is joined with "-". Begin "12" with
        // no end stores "12-0", and both empty store "0-0". findOneById splits this form back into
        // begin and end.
        String planningSurfaceWidth = riverDTO.getPlanningSurfaceWidthBegin() + "-" + riverDTO.getPlanningSurfaceWidthEnd();

        //实际水面宽度
        if (riverDTO.getRealSurfaceWidthBegin() == null || "".equals(riverDTO.getRealSurfaceWidthBegin())) {
            riverDTO.setRealSurfaceWidthBegin("0");
        }
        if (riverDTO.getRealSurfaceWidthEnd() == null || "".equals(riverDTO.getRealSurfaceWidthEnd())) {
            riverDTO.setRealSurfaceWidthEnd("0");
        }
        String realSurfaceWidth = riverDTO.getRealSurfaceWidthBegin() + "-" + riverDTO.getRealSurfaceWidthEnd();

        //规划河口河底
        if (riverDTO.getPlanningBankWidthBegin() == null || "".equals(riverDTO.getPlanningBankWidthBegin())) {
            riverDTO.setPlanningBankWidthBegin("0");
        }
        if (riverDTO.getPlanningBankWidthEnd() == null || "".equals(riverDTO.getPlanningBankWidthEnd())) {
            riverDTO.setPlanningBankWidthEnd("0");
        }
        String planningBankWidth = riverDTO.getPlanningBankWidthBegin() + "-" + riverDTO.getPlanningBankWidthEnd();

        //实际河口河底
        if (riverDTO.getRealBankWidthBegin() == null || "".equals(riverDTO.getRealBankWidthBegin())) {
            riverDTO.setRealBankWidthBegin("0");
        }
        if (riverDTO.getRealBankWidthEnd() == null || "".equals(riverDTO.getRealBankWidthEnd())) {
            riverDTO.setRealBankWidthEnd("0");
        }
        String realBankWidth = riverDTO.getRealBankWidthBegin() + "-" + riverDTO.getRealBankWidthEnd();
        // The joined ranges are written back onto the DTO so that copyProperties below carries
        // them to the River.
        riverDTO.setPlanningSurfaceWidth(planningSurfaceWidth);
        riverDTO.setRealSurfaceWidth(realSurfaceWidth);
        riverDTO.setPlanningBankWidth(planningBankWidth);
        riverDTO.setRealBankWidth(realBankWidth);


        // Null divisionId, districtId and waterSystemId are replaced by empty text or 0 before
        // copying, so this path stores no null for them.
        if (riverDTO.getDivisionId() == null) {
            riverDTO.setDivisionId("");
        }
        if (riverDTO.getDistrictId() == null) {
            riverDTO.setDistrictId(0);
        }

        if (riverDTO.getWaterSystemId() == null) {
            riverDTO.setWaterSystemId(0);
        }


        // The copy runs after all DTO normalisation. A DTO change made after this point would not
        // reach the River.
        BeanUtils.copyProperties(riverDTO, river);


        //如果有有一个图形数据说明有
        if (riverDTO.getGeometryPolygon() != null && riverDTO.getGeometryPolygon().getGeometry() != null && riverDTO.getGeometryPolygon().getGeometry().getRings() != null && riverDTO.getGeometryPolygon().getGeometry().getRings().length > 0
                || riverDTO.getGeometryPolygonDotted() != null && riverDTO.getGeometryPolygonDotted().getGeometry() != null && riverDTO.getGeometryPolygonDotted().getGeometry().getRings() != null && riverDTO.getGeometryPolygonDotted().getGeometry().getRings().length > 0) {
            // The polygon flag is 1 when either the solid or the dotted polygon has at least one
            // ring, and 0 otherwise. A dotted polygon with 2 rings and no solid polygon gives 1.
            river.setIsPolygonExist(1);
        } else {
            river.setIsPolygonExist(0);
        }
        //如果有有一个图形数据说明有
        if (riverDTO.getGeometryLine() != null && riverDTO.getGeometryLine().getGeometry() != null && riverDTO.getGeometryLine().getGeometry().getPaths() != null && riverDTO.getGeometryLine().getGeometry().getPaths().length > 0
                || riverDTO.getGeometryLineDotted() != null && riverDTO.getGeometryLineDotted().getGeometry() != null && riverDTO.getGeometryLineDotted().getGeometry().getPaths() != null && riverDTO.getGeometryLineDotted().getGeometry().getPaths().length > 0) {
            // The line flag follows the same rule, using the paths of the solid or dotted line.
            river.setIsLineExist(1);
        } else {
            river.setIsLineExist(0);
        }

        //区片信息特定
        if (!StringUtils.isEmpty(riverDTO.getDivisionId())) {
            // The first non-blank division id decides districtId. When that division has an area
            // id, it replaces the value copied from the DTO; otherwise the copied value, 0 if it
            // was null, stays.
            List<Long> divisionIds = Arrays.asList(riverDTO.getDivisionId().split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
            Division division = divisionMapper.selectById(divisionIds.get(0));
            if (division != null && division.getAreaId() != null) {
                river.setDistrictId(division.getAreaId());
            }

        }

        //新增
        if (objectId == null) {
            //新增前先判断该河道编号是否已经存在
            List<River> rivers = riverMapper.selectList(
                    new LambdaQueryWrapper<River>()
                            .eq(River::getCode, riverDTO.getCode())
            );
            // For an insert, any existing row with the same code blocks the save.
            if (!CollectionUtils.isEmpty(rivers)) {
                return Result.fail("该河道编号已经存在");
            }

            riverMapper.insert(river);
        } else {
            //更新
            //更新时考虑编码重复和系统之前的编码重复的问题
            List<River> rivers = riverMapper.selectList(
                    new LambdaQueryWrapper<River>()
                            .eq(River::getCode, riverDTO.getCode())
            );
            // For an update, a match is accepted only when it is this same row. Any other row
            // holding the code fails the save.
            if (!CollectionUtils.isEmpty(rivers)) {
                for (River r : rivers) {
                    if (!riverDTO.getObjectId().equals(r.getObjectId())) {
                        return Result.fail("该河道编号已经存在");
                    }
                }


            }

            // updateById writes the copied fields by primary key. Under MyBatis-Plus's default
            // field strategy, null properties are skipped rather than cleared.
            riverMapper.updateById(river);
        }

        // A null picIds skips picture linking and leaves existing pictures as they are. Any
        // non-null value is passed to relateOne.
        if (riverDTO.getPicIds() != null) {
            // The path uses the river's objectId read after the write, nested under river and
            // riverBaseinfo with that id twice. remove and deleteBatches rebuild this exact path
            // to delete the pictures.
            String path = new PicPathUtil()
                    .path("river")
                    .table(river.getObjectId())
                    .path("riverBaseinfo")
                    .table(river.getObjectId())
                    .finish();

            picSpaceService.relateOne(path, riverDTO.getPicIds());
        }

        // Entity info is saved on both insert and update, so the stored name follows each save.
        entityInfoHelper.save(river.getObjectId(), river.getName(), EntityTypeCodeEnum.RIVER);
        return Result.success(river);
    }

    /**
     * Deletes one river with its polygon and line rows, its base-info pictures and its entity info
     * in one transaction. A null id fails before anything is touched.
     */
    @Override
    @Transactional
    public Result remove(Long id) {
        if (id == null) {
            return Result.fail("无效id");
        }
        riverMapper.deleteById(id);

        // 关联删除面图层
        riverPolygonMapper.delete(new LambdaQueryWrapper<RiverPolygon>().eq(RiverPolygon::getRiverId, id));
          // 关联删除线图层
        riverLineMapper.delete(new LambdaQueryWrapper<RiverLine>().eq(RiverLine::getRiverId, id));


        // The path must match the one saveAndModify relates pictures under, or those pictures
        // would remain after the river is gone.
        String path = new PicPathUtil()
                .path("river")
                .table(id)
                .path("riverBaseinfo")
                .table(id)
                .finish();
        picSpaceService.removeByPath(path);

        entityInfoHelper.delete(id, EntityTypeCodeEnum.RIVER);
        return Result.success();
    }

    /**
     * A null district id throws UnifiedException instead of returning a failed Result. Rows come
     * straight from the mapper with no name enrichment.
     */
    @Override
    public Result<List<RiverBasicInfo>> findRiversByDistrictId(Long districtId) {
        if (districtId == null) {
            throw new UnifiedException("请输入片区id");
        }
        List<RiverBasicInfo> riverBasicInfos = riverMapper.selectRiversByDistributedId(districtId);
        return Result.success(riverBasicInfos);
    }

    /**
     * Builds the combined river panel: dictionary and division names, facility totals, managing
     * and duty organisations, the curing organisation active now, signboard count, size fields,
     * panorama and files. A missing river throws UnifiedException.
     */
    @Override
    public RiverMultipleDTO getRiverMultiple(Long riverId) {
        RiverMultipleDTO riverMultipleDTO = new RiverMultipleDTO();
        River r = riverMapper.selectById(riverId);
        if (r == null) {
            throw new UnifiedException("没有相关的河道信息！");
        }
        riverMultipleDTO.setRiverName(r.getName());
        riverMultipleDTO.setRiverCode(r.getCode());

        //设置水系名称
        List<Dictionary> waterSysDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.WATER_SYS.getCode());
        // These toMap calls have no empty-list guard and work on an empty list. Duplicate values
        // within a dictionary type make them throw IllegalStateException.
        Map<Integer, Dictionary> waterSysMap = waterSysDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));


        // Collectors.toMap builds a HashMap, where get with a null key returns null. A river
        // without a water system therefore just gets no name.
        Dictionary d = waterSysMap.get(r.getWaterSystemId());
        if (d != null) {
            riverMultipleDTO.setWaterSystemName(d.getName());
        }

        if (!StringUtils.isEmpty(r.getDivisionId())) {
            riverMultipleDTO.setDivisionId(r.getDivisionId());
            //归属区片
            List<DivisionDetailDTO> divisionDetailDTOS = divisionService.listByLevel(1);
            if (!CollectionUtils.isEmpty(divisionDetailDTOS)) {
                StringBuilder sb = new StringBuilder();
                Map<Long, DivisionDetailDTO> map = divisionDetailDTOS.stream().collect(Collectors.toMap(DivisionDetailDTO::getObjectid, t -> t));
                String[] split = r.getDivisionId().split(",");
                for (int i = 0; i < split.length; i++) {
                    DivisionDetailDTO divisionDetailDTO = StrUtil.isBlank(split[i]) ? null : map.get(Long.valueOf(split[i]));
                    if (divisionDetailDTO != null) {
                        sb.append(divisionDetailDTO.getName() + ",");
                    }
                }

                if (sb.length() > 0) {
                    // Division names are joined with commas and the last comma is cut. "3,,7" with
                    // names X and Y gives "X,Y".
                    riverMultipleDTO.setDivisionName(sb.substring(0, sb.length() - 1));
                }

            }

        }

        List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
        Map<Integer, Dictionary> map = null;
        if (!CollectionUtils.isEmpty(dis)) {
            map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
        }

        // districtName here comes only from the DTRB0004 area of the first division.
        String divisionIds = r.getDivisionId();
        if (!StringUtils.isEmpty(divisionIds)) {
            List<Long> divisionList = Arrays.asList(divisionIds.split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
            Long divisionId1 = divisionList.get(0);
            Division division = divisionMapper.selectById(divisionId1);
            if (division != null && division.getAreaId() != null) {
                if (!CollectionUtils.isEmpty(map)) {
                    if (map.get(division.getAreaId()) != null && map.get(division.getAreaId()).getName() != null) {
                        riverMultipleDTO.setDistrictName(map.get(division.getAreaId()).getName());
                    }
                }
            }
        }



        // The start-end text is set only when both points are non-empty; otherwise it stays null.
        if (!StringUtils.isEmpty(r.getStartPoint()) && !StringUtils.isEmpty(r.getStopPoint())) {
            riverMultipleDTO.setBeginEndPoint(r.getStartPoint() + "-" + r.getStopPoint());
        }

        //功能分区
        List<Dictionary> functionDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.RIVER_FUNCTION.getCode());
        Map<Integer, Dictionary> functionMap = functionDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));


        d = functionMap.get(r.getFunction());

        if (d != null) {
            riverMultipleDTO.setFunctionName(d.getName());
        }


        //河道等级
        RiverLevelEnum riverLevelEnum = RiverLevelEnum.findByCode(r.getRiverLevel());
        riverMultipleDTO.setRiverLevelName(riverLevelEnum == null ? "" : riverLevelEnum.getName());

        //河道管理等级
        List<Dictionary> manageLevelDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MANAGE_LEVEL.getCode());
        Map<Integer, Dictionary> manageLevelMap = manageLevelDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        d = manageLevelMap.get(r.getManageLevel());

        if (d != null) {
            riverMultipleDTO.setManageLevelName(d.getName());
        }

        //获取驳岸长度
        RiverFacilitiesInfo riverFacilitiesInfo = riverFacilitiesInfoMapper.selectOne(new LambdaQueryWrapper<RiverFacilitiesInfo>().eq(RiverFacilitiesInfo::getRiverId, riverId));
        // selectOne expects at most one facilities row per river, and MyBatis-Plus raises an error
        // when several match. The same holds for the manage-info and panorama lookups below.
        if (riverFacilitiesInfo != null) {
            riverMultipleDTO.setBargeLengthTotal(riverFacilitiesInfo.getBargeLengthTotal());
            riverMultipleDTO.setSlowRoadBridgeCulvert(riverFacilitiesInfo.getSlowRoadBridgeCulvert());
            riverMultipleDTO.setDraft(riverFacilitiesInfo.getDraft());
            riverMultipleDTO.setRailing(riverFacilitiesInfo.getRailing());


        }

        //主要管理组织机构
        ManageInfo manageInfo = manageInfoMapper.selectOne(new LambdaQueryWrapper<ManageInfo>().eq(ManageInfo::getEntityId, riverId).eq(ManageInfo::getType,BusinessTypeEnum.RIVER));
        // Management info is matched by entity id and the RIVER business type. The main and duty
        // organisation names are then read by id, each only when its id is set.
        if (manageInfo != null) {
            if (manageInfo.getMainOrgId() != null) {
                Org org = orgMapper.selectById(manageInfo.getMainOrgId());
                if (org != null) {
                    riverMultipleDTO.setMainOrgName(org.getName());
                }
            }
            if (manageInfo.getDutyOrgId() != null) {
                Org org = orgMapper.selectById(manageInfo.getDutyOrgId());
                if (org != null) {
                    riverMultipleDTO.setDutyOrgName(org.getName());
                }
            }
        }


        LocalDateTime now = LocalDateTime.now();

        //养护信息
        List<CuringInfo> riverCurings = curingInfoMapper.selectList(
                new LambdaQueryWrapper<CuringInfo>()
                        .eq(CuringInfo::getType, BusinessTypeEnum.RIVER)
                        .eq(CuringInfo::getEntityId, riverId)
                        .lt(CuringInfo::getStartDate, now)
                        .gt(CuringInfo::getEndDate, now));

        // A curing record counts only when start < now < end, with strict bounds, unlike
        // listByLevel, which includes the boundaries. When several are active, the first one
        // returned is used.
        if (!CollectionUtils.isEmpty(riverCurings)) {
            CuringInfo curing = riverCurings.get(0);
            if (curing.getOrgId() != null) {
                Org org = orgMapper.selectById(curing.getOrgId());
                if (org != null) {
                    riverMultipleDTO.setCuringOrgName(org.getName());
                }
            }
            // Both dates are formatted as yyyy-MM-dd and joined by a slash, so a chosen record
            // must have both dates set.
            riverMultipleDTO.setCuringStartEndDate(curing.getStartDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + "/" + curing.getEndDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        }


        //警示牌
        int count = riverSignboardMapper.selectCount(new LambdaQueryWrapper<RiverSignboard>().eq(RiverSignboard::getRiverId, riverId));
        // warningSign holds the number of signboard rows for this river.
        riverMultipleDTO.setWarningSign(count);


        //河道信息
        riverMultipleDTO.setLength(r.getLength());
        riverMultipleDTO.setNavigationWidth(r.getNavigationWidth());
        riverMultipleDTO.setWaterArea(r.getWaterArea());
        riverMultipleDTO.setBankArea(r.getBankArea());
        riverMultipleDTO.setBottomElevation(r.getBottomElevation());

        Panorama panorama = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>()
                .eq(Panorama::getEntityId, riverId)
                .eq(Panorama::getType, BusinessTypeEnum.RIVER));

        if (panorama != null) {
            riverMultipleDTO.setPanoramaPicUrl(panorama.getUrl());
        }


        //文件列表
        List<RiverFileDTO> list = riverFileService.list(riverId);
        riverMultipleDTO.setRiverFileDTOS(list);


        return riverMultipleDTO;
    }

    @Override
    @Transactional
    public Result deleteBatches(List<Long> ids) {

        // Deletes the given rivers, then their polygon and line rows by river id, then pictures
        // and entity info per id. The return value is the number of river rows deleted.
        int i = riverMapper.deleteBatchIds(ids);

        // 关联删除面图层
        riverPolygonMapper.delete(new LambdaQueryWrapper<RiverPolygon>().in(RiverPolygon::getRiverId, ids));

        // 关联删除线图层
        riverLineMapper.delete(new LambdaQueryWrapper<RiverLine>().in(RiverLine::getRiverId, ids));


        // Pictures and entity info are removed one id at a time, using the same path shape as
        // saveAndModify.
        ids.forEach(t -> {
            String path = new PicPathUtil()
                    .path("river")
                    .table(t)
                    .path("riverBaseinfo")
                    .table(t)
                    .finish();
            picSpaceService.removeByPath(path);
            entityInfoHelper.delete(t, EntityTypeCodeEnum.RIVER);
        });


        return Result.success(i);
    }

    /**
     * 修改/保存线图形
     */
    @Override
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> m) {
        // Sends one line feature for river geo.getObjectId() to the RIVER_LINE layer. It is an
        // update when a RiverLine row with that river id and the TYPE in m exists, and an add
        // otherwise. The caller supplies m, which carries TYPE. This method puts OBJECTID into m
        // and, for adds, IS_DELETED and CREATE_TIME.
        PolylineSpatial polyline = new PolylineSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getPaths() != null) {
                polyline.setPaths(geo.getGeometry().getPaths());
            } else {
                // Null paths become an empty array, so the polyline still carries a paths value.
                // When the whole geometry is null, the polyline is sent with neither paths nor a
                // spatial reference.
                polyline.setPaths(new double[0][0][0]);
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            polyline.setSpatialReference(spatialReference);
        }
        // OBJECTID starts as the river id. It is replaced by the existing line's own objectid when
        // an update is chosen.
        m.put("OBJECTID", geo.getObjectId());

        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        // The edit targets the line layer by its index from ArcgisLayerIndexEnum, converted to
        // long.
        geoEdit.setId(ArcgisLayerIndexEnum.RIVER_LINE.getIndex().longValue());
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolylineSpatial> feature = new GeoFeature<>();
        feature.setGeometry(polyline);
        feature.setAttributes(m);
        features[0] = feature;

        // The TYPE value in m selects which of the river's lines this is. selectOne expects at
        // most one row per river and TYPE.
        RiverLine riverLine = riverLineMapper.selectOne(
                new LambdaQueryWrapper<RiverLine>()
                        .eq(RiverLine::getRiverId, geo.getObjectId())
                        .eq(RiverLine::getType, m.get("TYPE"))

        );
        if (riverLine != null) {
            m.put("OBJECTID", riverLine.getObjectid());
            geoEdit.setUpdates(features);
        } else {
            riverLine = new RiverLine();
            riverLine.setRiverId(geo.getObjectId());
            // For an add, a RiverLine holding the river id is passed with m to
            // ArcgisAttrUtil.copyProperties. This object is not inserted through riverLineMapper
            // in this method.
            ArcgisAttrUtil.copyProperties(riverLine, m);
            m.put("IS_DELETED", 0);
            // CREATE_TIME is the local wall-clock time read as UTC, in epoch milliseconds. Adding
            // 8 hours and then applying a +08:00 offset cancel out, so local 09:00 is sent as the
            // instant 09:00Z.
            m.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdit.setAdds(features);
        }


        // A single call carries the one edit, and whether updates or adds was set decides the
        // operation.
        geoHelper.edit(geoEdits);

    }

    /**
     * 修改/保存面图形
     */
    @Override
    public void updateGeoPolygon(GeoModel<GeoPolygon> geo, Map<String, Object> m) {
        // Same flow as updateGeoLine, for the RIVER_POLYGON layer and with rings instead of paths.
        // OBJECTID is put into m only when an existing polygon row for the river and TYPE is
        // found.
        PolygonSpatial polygon = new PolygonSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getRings() != null) {
                polygon.setRings(geo.getGeometry().getRings());
            } else {
                // Null rings become an empty array. A null geometry leaves the polygon without
                // rings or a spatial reference.
                polygon.setRings(new double[0][0][0]);
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            polygon.setSpatialReference(spatialReference);
        }

        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(ArcgisLayerIndexEnum.RIVER_POLYGON.getIndex().longValue());
        geoEdits[0] = geoEdit;

        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        polygon.setSpatialReference(polygon.getSpatialReference());
        feature.setGeometry(polygon);
        feature.setAttributes(m);
        features[0] = feature;

        RiverPolygon riverPolygon = riverPolygonMapper.selectOne(
                new LambdaQueryWrapper<RiverPolygon>()
                        .eq(RiverPolygon::getRiverId, geo.getObjectId())
                        .eq(RiverPolygon::getType, m.get("TYPE"))

        );
        if (riverPolygon != null) {
            m.put("OBJECTID", riverPolygon.getObjectid());
            geoEdit.setUpdates(features);
        } else {
            riverPolygon = new RiverPolygon();
            riverPolygon.setRiverId(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(riverPolygon, m);
            m.put("IS_DELETED", 0);
            // Same timestamp rule as the line add: local wall-clock time read as UTC.
            m.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdit.setAdds(features);
        }


        geoHelper.edit(geoEdits);

    }

    /**
     * 查询所有河道信息
     *
     */
    @Override
    public Result<List<RiverBasicInfo>> listByLevel(RiverListRequest req) {
        // Lists rivers for the request and fills in dictionary names, discharge-port counts and
        // current curing organisations. An empty mapper result returns a failed Result. Rows named
        // with the 导入河道 prefix are dropped at the end.
        List<RiverBasicInfo> riverBasicInfos = riverMapper.listByLevel(BusinessTypeEnum.RIVER,req);
        if (CollectionUtils.isEmpty(riverBasicInfos)) {
            return Result.fail("无河道列表信息");
        }
        //水系转化
        List<Dictionary> waterSysDic = dictionaryMapper
                .selectByDicTypeCode(DictionaryTypeEnum.WATER_SYS.getCode());
        // All five dictionaries are loaded once and keyed by value before the loop. Duplicate
        // values within a type make toMap throw.
        Map<Integer, Dictionary> waterSysMap = waterSysDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        //片区转化
        List<Dictionary> districtDic = dictionaryMapper
                .selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
        Map<Integer, Dictionary> districtMap = districtDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        //功能分区
        List<Dictionary> functionDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.RIVER_FUNCTION.getCode());
        Map<Integer, Dictionary> functionMap = functionDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        //河道等级
        List<Dictionary> levelDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.RIVER_LEVEL.getCode());
        Map<Integer, Dictionary> levelMap = levelDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        //河道管理等级
        List<Dictionary> manageLevelDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MANAGE_LEVEL.getCode());
        Map<Integer, Dictionary> manageLevelMap = manageLevelDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        riverBasicInfos.forEach(t -> {
            //水系名称
            Dictionary d = waterSysMap.get(t.getWaterSystemId());
            if (d != null) {
                t.setWaterSystemName(d.getName());
            }
            //片区名称
            d = districtMap.get(t.getDistrictId());
            // District names here come from the DISCTRICT dictionary keyed by the row's
            // districtId, not from the division lookup used by list and findAllByPage.
            if (d != null) {
                t.setDistrictName(d.getName());
            }
            //功能分区名称
            d = functionMap.get(t.getFunction());
            if (d != null) {
                t.setFunctionName(d.getName());
            }
            //河道等级名称
            RiverLevelEnum riverLevelEnum = RiverLevelEnum.findByCode(t.getRiverLevel());
            t.setRiverLevelName(riverLevelEnum == null ? "" : riverLevelEnum.getName());
            //河道管理等级
            d = manageLevelMap.get(t.getManageLevel());
            if (d != null) {
                t.setManageLevelName(d.getName());
            }
            //设置排污口数量
            Integer portNum = riverDischargePortMapper.countByRiver(t.getObjectId());
            // One countByRiver query runs per river. A null count leaves portNum as the mapper set
            // it.
            if (portNum != null) {
                t.setPortNum(portNum);
            }
        });
        //养护单位赋值与修改
        LocalDateTime now = LocalDateTime.now();
        // Only organisations of the CURING type can supply the curing name, and their ids key
        // orgMap.
        List<Org> orgs = orgMapper.selectList(
                new LambdaQueryWrapper<Org>()
                        .eq(Org::getType, OrgTypeValueEnum.CURING.getValue())
        );
        Map<Long, Org> orgMap = CollectionUtils.isEmpty(orgs) ? new HashMap<>() : orgs.stream().collect(Collectors.toMap(Org::getId, t -> t));

        // Selects curing records of type RIVER that are active now, with inclusive bounds (start
        // <= now <= end). Records without an entity id are dropped, and only the first record of
        // each river's group is kept.
        List<CuringInfo> curingInfos = curingInfoMapper.selectList(
                new LambdaQueryWrapper<CuringInfo>().eq(CuringInfo::getType, BusinessTypeEnum.RIVER)
                        .le(CuringInfo::getStartDate, now).ge(CuringInfo::getEndDate, now)
        );
        Map<Long, CuringInfo> curingInfoMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(curingInfos)) {
            curingInfos.stream().filter(t -> t.getEntityId() != null).collect(Collectors.groupingBy(CuringInfo::getEntityId)).forEach((k, v) -> {
                CuringInfo c = v.get(0);
                curingInfoMap.put(k, c);
            });
        }
        riverBasicInfos.stream().forEach(t -> {
            CuringInfo c = curingInfoMap.get(t.getObjectId());
            if (c != null && c.getOrgId() != null) {
                Org o = orgMap.get(c.getOrgId());
                if (o != null) {
                    // The curing organisation id and name are set only when the record's org is a
                    // CURING-type organisation; otherwise both stay as the mapper returned them.
                    t.setCuringOrgId(o.getId().toString());
                    t.setCuringOrgName(o.getName());
                }
            }

        });

        if (!CollectionUtils.isEmpty(riverBasicInfos)) {
            // The final filter drops rows with a null name or a name starting with 导入河道. The
            // success list can therefore be empty even though the mapper returned rows.
            return Result.success(riverBasicInfos.stream().filter(f -> f.getName() != null && !f.getName().startsWith("导入河道")).collect(Collectors.toList()));
        }
        return Result.success(riverBasicInfos);
    }

    /**
     * Per-level counts come from the mapper with the level code in id, and each name is replaced
     * by the RiverLevelEnum name, or empty text when findByCode finds nothing. A null or empty
     * mapper result becomes a new list, so the two extra rows can still be appended.
     */
    @Override
    public List<NameValueDTO> waterCountStatistics() {
        List<NameValueDTO> dtoList = riverMapper.waterCountStatistics();
        if (CollUtil.isEmpty(dtoList)) {
            dtoList = new ArrayList<>();
        }
        dtoList.stream().forEach(t -> {
            RiverLevelEnum levelEnum = RiverLevelEnum.findByCode(t.getId());
            t.setName(levelEnum == null ? "" : levelEnum.getName());
        });


        //小微水体
        int microWaterCount = microWaterMapper.selectCount(null);
        // selectCount(null) counts every row of the table. The micro-water and reservoir rows are
        // appended after the level rows, in that order.
        NameValueDTO microWaterDTO = new NameValueDTO();
        microWaterDTO.setName("小微水体");
        microWaterDTO.setValue(BigDecimal.valueOf(microWaterCount));
        dtoList.add(microWaterDTO);



        //山塘水库数量
        Integer shantangCount = shantangReservoirMapper.selectCount(null);
        NameValueDTO shantangDTO = new NameValueDTO();
        shantangDTO.setName("山塘水库");
        shantangDTO.setValue(BigDecimal.valueOf(shantangCount));
        dtoList.add(shantangDTO);
        return dtoList;
    }

    /**
     * 查询所有生适宜河道信息
     *
     */
    @Override
    public Result<List<RiverBasicInfo>> findALllist(RiverListRequest req) {
        // Same enrichment and 导入河道 filtering as listByLevel, applied to the rows from
        // selectAllByList.
        List<RiverBasicInfo> riverBasicInfos = riverMapper.selectAllByList(BusinessTypeEnum.RIVER,req);
        if (CollectionUtils.isEmpty(riverBasicInfos)) {
            return Result.fail("无河道列表信息");
        }
        //水系转化
        List<Dictionary> waterSysDic = dictionaryMapper
                .selectByDicTypeCode(DictionaryTypeEnum.WATER_SYS.getCode());
        Map<Integer, Dictionary> waterSysMap = waterSysDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        //片区转化
        List<Dictionary> districtDic = dictionaryMapper
                .selectByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
        Map<Integer, Dictionary> districtMap = districtDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        //功能分区
        List<Dictionary> functionDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.RIVER_FUNCTION.getCode());
        Map<Integer, Dictionary> functionMap = functionDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        //河道等级
        List<Dictionary> levelDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.RIVER_LEVEL.getCode());
        Map<Integer, Dictionary> levelMap = levelDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        //河道管理等级
        List<Dictionary> manageLevelDic = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MANAGE_LEVEL.getCode());
        Map<Integer, Dictionary> manageLevelMap = manageLevelDic.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        riverBasicInfos.forEach(t -> {
            //水系名称
            Dictionary d = waterSysMap.get(t.getWaterSystemId());
            if (d != null) {
                t.setWaterSystemName(d.getName());
            }
            //片区名称
            d = districtMap.get(t.getDistrictId());
            if (d != null) {
                t.setDistrictName(d.getName());
            }
            //功能分区名称
            d = functionMap.get(t.getFunction());
            if (d != null) {
                t.setFunctionName(d.getName());
            }
            //河道等级名称
            RiverLevelEnum riverLevelEnum = RiverLevelEnum.findByCode(t.getRiverLevel());
            t.setRiverLevelName(riverLevelEnum == null ? "" : riverLevelEnum.getName());
            //河道管理等级
            d = manageLevelMap.get(t.getManageLevel());
            if (d != null) {
                t.setManageLevelName(d.getName());
            }
            //设置排污口数量
            Integer portNum = riverDischargePortMapper.countByRiver(t.getObjectId());
            if (portNum != null) {
                t.setPortNum(portNum);
            }
        });
        //养护单位赋值与修改
        LocalDateTime now = LocalDateTime.now();
        List<Org> orgs = orgMapper.selectList(
                new LambdaQueryWrapper<Org>()
                        .eq(Org::getType, OrgTypeValueEnum.CURING.getValue())
        );
        Map<Long, Org> orgMap = CollectionUtils.isEmpty(orgs) ? new HashMap<>() : orgs.stream().collect(Collectors.toMap(Org::getId, t -> t));

        List<CuringInfo> curingInfos = curingInfoMapper.selectList(
                new LambdaQueryWrapper<CuringInfo>().eq(CuringInfo::getType, BusinessTypeEnum.RIVER)
                        .le(CuringInfo::getStartDate, now).ge(CuringInfo::getEndDate, now)
        );
        Map<Long, CuringInfo> curingInfoMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(curingInfos)) {
            // Grouping keeps the first active record per river, so the organisation shown depends
            // on the order the mapper returns the records.
            curingInfos.stream().filter(t -> t.getEntityId() != null).collect(Collectors.groupingBy(CuringInfo::getEntityId)).forEach((k, v) -> {
                CuringInfo c = v.get(0);
                curingInfoMap.put(k, c);
            });
        }
        riverBasicInfos.stream().forEach(t -> {
            CuringInfo c = curingInfoMap.get(t.getObjectId());
            if (c != null && c.getOrgId() != null) {
                Org o = orgMap.get(c.getOrgId());
                if (o != null) {
                    t.setCuringOrgId(o.getId().toString());
                    t.setCuringOrgName(o.getName());
                }
            }

        });

        if (!CollectionUtils.isEmpty(riverBasicInfos)) {
            // Rows with a null name or the 导入河道 prefix are removed here as well.
            return Result.success(riverBasicInfos.stream().filter(f -> f.getName() != null && !f.getName().startsWith("导入河道")).collect(Collectors.toList()));
        }
        return Result.success(riverBasicInfos);
    }

    /**
     * Combines two aggregate queries: count, length and area from countInfo, and the city count
     * from countInfoCity. A null aggregate or field falls back to 0, or to 0.00 for area.
     */
    @Override
    public Result<RiverCountInfoDTO> countInfo() {
        RiverCountInfoDTO dto = riverMapper.countInfo();
        RiverCountInfoDTO riverCountInfoDTO = riverMapper.countInfoCity();
        Integer totalNum = 0;
        Integer totalLength = 0;
        Integer cityTotalNum = 0;
        // A BigDecimal zero with scale 2, so the area is returned as "0.00" when none is reported.
        BigDecimal totalArea = new BigDecimal(0.00).setScale(2, RoundingMode.HALF_UP);
        if (dto != null) {
            if (dto.getTotalNum() != null) {
                totalNum = dto.getTotalNum();
            }
            if (dto.getTotalLength() != null) {
                totalLength = dto.getTotalLength();
            }

            if (dto.getTotalArea() != null) {
                BigDecimal bigDecimal = new BigDecimal(dto.getTotalArea());
                // Area is divided by 10000 and rounded half-up to 2 places, so 123456 becomes
                // 12.35. The text of that decimal is returned.
                totalArea = bigDecimal.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
            }
        }
        if (riverCountInfoDTO != null) {
            if (riverCountInfoDTO.getTotalNum() != null) {
                cityTotalNum = riverCountInfoDTO.getTotalNum();
            }

        }
        RiverCountInfoDTO retDto = new RiverCountInfoDTO();
        retDto.setTotalNum(totalNum);
        retDto.setTotalLength(totalLength);
        retDto.setTotalArea(totalArea.toString());
        retDto.setCityTotalNum(cityTotalNum);
        return Result.success(retDto);
    }

    @Override
    public List<CuringRiverDTO> listByCuringOrgId(Long curingOrgId) {
        return riverMapper.listByCuringOrg(curingOrgId, LocalDateTime.now());
    }

    /**
     * 根据坐标点查询所在的河道（河道面图层相交查询）
     *
     */
    @Override
    public List<RiverDTO> filterByLocation(String latitude, String longitude) {

        // Finds rivers whose polygon intersects the given point by a spatial query on the
        // RIVER_POLYGON layer, returning only river id and name. The point is built longitude
        // first, as x,y in spatial reference 4326 (WGS 84). A river with several intersecting
        // features appears once per feature.
        List<RiverDTO> riverDTOS = new ArrayList<>();
        Map<String, String> param = new HashMap<>();
        // Only features with IS_DELETED=0 are considered.
        param.put("where", "IS_DELETED=0");
        param.put("spatialRel", "esriSpatialRelIntersects");
        param.put("outFields", "*");
        param.put("returnGeometry", "true");
        param.put("inSR", "4326");
        param.put("geometryType", "esriGeometryPoint");
        param.put("geometry", longitude + "," + latitude);

        GeoPolygonLayerQueryResult result = geoHelper.queryPolygon(ArcgisLayerIndexEnum.RIVER_POLYGON.getIndex().toString(), param);
        if (result != null) {
            if (!CollectionUtils.isEmpty(result.getFeatures())) {
                result.getFeatures().forEach(t -> {
                      RiverDTO riverDTO = new RiverDTO();
                       // Each feature's RIVER_ID is expected to parse as a Long and to point at an
                       // existing river row, whose name is then copied.
                       riverDTO.setObjectId(Long.valueOf(t.getAttributes().get("RIVER_ID")));
                       River river = riverMapper.selectById(riverDTO.getObjectId());
                       riverDTO.setName(river.getName());
                    riverDTOS.add(riverDTO);
                });

            }
        }


        return riverDTOS;
    }

    /**
     * Builds seven network counters, each a TypeCountDTO of type, label, count and a second count.
     * Only the river counter fills the second count, with the city count. A missing aggregate or
     * field counts as 0.
     */
    @Override
    public List<TypeCountDTO> riverNetworkCount() {

        //河网信息
        List<TypeCountDTO> retList = Lists.newArrayList();
        RiverCountInfoDTO river = riverMapper.countInfo();
        RiverCountInfoDTO riverCountInfoDTO = riverMapper.countInfoCity();
        retList.add(new TypeCountDTO(2, "河道(条)",
                river != null && river.getTotalNum() != null ? river.getTotalNum() : 0,
                riverCountInfoDTO != null && riverCountInfoDTO.getTotalNum() != null ? riverCountInfoDTO.getTotalNum() : 0
        ));

        RiverNetworkInfoDTO staPump = stationMapper.countAll();
        retList.add(new TypeCountDTO(4, "闸泵站(个)",
                staPump != null && staPump.getStaPumpNum() != null ? staPump.getStaPumpNum() : 0,
                0
        ));

        RiverNetworkInfoDTO shantangReservoir = shantangReservoirMapper.count();
        retList.add(new TypeCountDTO(1, "山塘水库(个)",
                shantangReservoir != null && shantangReservoir.getShanTangReservoirNum() != null ? shantangReservoir.getShanTangReservoirNum() : 0,
                0
        ));

        RiverNetworkInfoDTO micro = microWaterMapper.count();
        retList.add(new TypeCountDTO(3, "小微水体(个)",
                micro != null && micro.getMicroNum() != null ? micro.getMicroNum() : 0,
                0
        ));

        RiverNetworkInfoDTO riverDischargePort = riverDischargePortMapper.count();
        retList.add(new TypeCountDTO(5, "入河排放口(个)",
                riverDischargePort != null && riverDischargePort.getRiverDischargePortNum() != null ? riverDischargePort.getRiverDischargePortNum() : 0,
                0
        ));

        RiverNetworkInfoDTO riverFracture = riverFractureSurfaceMapper.count();
        retList.add(new TypeCountDTO(6, "水质断面(个)",
                riverFracture != null && riverFracture.getRiverFraSurNum() != null ? riverFracture.getRiverFraSurNum() : 0,
                0
        ));

        //经过RPC接口获取数据
        Result<Integer> result = licProjectFeignClient.count();
        // A licence result counts only when its code is non-zero and data is present; otherwise
        // the count is 0.
        retList.add(new TypeCountDTO(7, "涉河许可(件)",
                result.getCode() != 0 && result.getData() != null ? result.getData() : 0,
                0
        ));

        if (!CollectionUtils.isEmpty(retList)) {
            // Sorting by type fixes the output order 1 to 7, so the reservoir counter comes first
            // and the river counter second, whatever order they were added in.
            retList = retList.stream().filter(f -> f.getType() != null).sorted(Comparator.comparing(TypeCountDTO::getType)).collect(Collectors.toList());
        }
        return retList;
    }

    /**
     * Returns eleven counters for one river, indexed 0 to 10 to match nameArr. Each helper takes
     * the index and reads its label from nameArr at that position, so the array order and the
     * indexes passed must stay aligned.
     */
    @Override
    public List<TypeCountDTO> gisCount(Long riverId) {

        List<TypeCountDTO> retList = Lists.newArrayList();
        String[] nameArr = {"水尺", "栏杆", "慢行桥涵栈道", "生态设施", "标志牌", "入河口", "管理房","河埠头","亲水平台","游船停靠","其他保障服务"};


        //河道设施梳理
        RiverFacInfoPageRequest req = new RiverFacInfoPageRequest();
        req.setRiverId(riverId);
        // Only the first facilities row for the river supplies the first three counts. With no
        // row, all three are 0.
        List<RiverFacInfoPage> riverFacInfoPageList = riverFacilitiesInfoMapper.list(req);
        if (!CollectionUtils.isEmpty(riverFacInfoPageList)) {
            RiverFacInfoPage riverFacInfoPage = riverFacInfoPageList.get(0);
            retList.add(new TypeCountDTO(0, nameArr[0], riverFacInfoPage.getDraft() == null ? 0 : riverFacInfoPage.getDraft(), 0));
            retList.add(new TypeCountDTO(1, nameArr[1], riverFacInfoPage.getRailing() == null ? 0 : riverFacInfoPage.getRailing(), 0));
            retList.add(new TypeCountDTO(2, nameArr[2], riverFacInfoPage.getSlowRoadBridgeCulvert() == null ? 0 : riverFacInfoPage.getSlowRoadBridgeCulvert(), 0));
        } else {
            retList.add(new TypeCountDTO(0, nameArr[0], 0, 0));
            retList.add(new TypeCountDTO(1, nameArr[1], 0, 0));
            retList.add(new TypeCountDTO(2, nameArr[2], 0, 0));
        }

        //生态设施个数 图片拼接
        retList.add(countRiverEcoFacRec(riverId, nameArr, 3));

        //标志牌个数及图片
        retList.add(countRiverSignboard(riverId, nameArr, 4));

        //入河口数量
        retList.add(countRiverDischargePort(nameArr, 5));

        //管理房
        retList.add(countRiverSignboard(1, riverId, nameArr, 6));

        //河埠头
        retList.add(countRiverSignboard(2, riverId, nameArr, 7));

        //亲水平台
        retList.add(countRiverSignboard(3, riverId, nameArr, 8));

        //游船停靠
        retList.add(countRiverSignboard(4, riverId, nameArr, 9));

        //其他保障服务

        Map<String, String> map = Maps.newHashMap();
        // The other-services count comes from a multi-point layer query whose map carries the
        // FACILITIES_OTHER code as TYPE and a RIVER_ID filter. The count is the number of features
        // returned.
        map.put("TYPE", RiverPicCategoryEnum.FACILITIES_OTHER.getCode());
        map.put("where", "RIVER_ID = " + riverId);
        GeoMulPointLayerQueryResult result = geoHelper.queryMultiPoint(ArcgisLayerIndexEnum.RIVER_GEN_MUL_POINT.getIndex().toString(),
                map);
        // result is dereferenced directly, so queryMultiPoint is expected to return a non-null
        // result. No features counts as 0.
        int count = CollectionUtils.isEmpty(result.getFeatures()) ? 0 : result.getFeatures().size();
        retList.add(new TypeCountDTO(10, nameArr[10], count, 0));

        return retList;
    }

    /**
     * Counts a river's ecological facility records and adds one picture entry per record. Each
     * entry is named by the facility and resolved from a path under river, riverFacility and
     * riverEcoFacilities, keyed by the record's objectid.
     */
    private TypeCountDTO countRiverEcoFacRec(Long riverId, String[] nameArr, int index) {
        List<RiverEcoFacRecDetail> l = riverEcoFacilitiesRecMapper.listByRiverId(riverId);
        List<TypeCountDTO.InnerPic> picList = Lists.newArrayList();
        if (!CollectionUtils.isEmpty(l)) {
            l.forEach(t -> {
                String path = new PicPathUtil()
                        .path("river")
                        .table(t.getRiverId())
                        .path("riverFacility")
                        .abst()
                        .path("riverEcoFacilities")
                        .table(t.getObjectid())
                        .finish();
                picList.add(new TypeCountDTO.InnerPic(t.getFacilitiesName(), picSpaceService.convert(path)));
            });
        }
        if (CollectionUtils.isEmpty(l)) {
            return new TypeCountDTO(index, nameArr[index], 0, 0);
        } else {
            TypeCountDTO dto = new TypeCountDTO(index, nameArr[index], l.size(), 0);
            dto.setImgInfoList(picList);
            return dto;
        }
    }

    /**
     * Same pattern for signboards: the row count for the river plus one named picture entry per
     * signboard, resolved from the riverSignboard path.
     */
    private TypeCountDTO countRiverSignboard(Long riverId, String[] nameArr, int index) {
        RiverSignboardPageRequest request = new RiverSignboardPageRequest();
        request.setRiverId(riverId);
        List<RiverSignboardPage> riverSignboardList = riverSignboardMapper.list(request);
        List<TypeCountDTO.InnerPic> picList = Lists.newArrayList();
        if (!CollectionUtils.isEmpty(riverSignboardList)) {

            riverSignboardList.forEach(t -> {
                String path = new PicPathUtil()
                        .path("river")
                        .table(t.getRiverId())
                        .path("riverFacility")
                        .abst()
                        .path("riverSignboard")
                        .table(t.getObjectid())
                        .finish();
                picList.add(new TypeCountDTO.InnerPic(t.getName(), picSpaceService.convert(path)));
            });
        }

        if (CollectionUtils.isEmpty(riverSignboardList)) {
            return new TypeCountDTO(index, nameArr[index], 0, 0);
        } else {
            TypeCountDTO dto = new TypeCountDTO(index, nameArr[index], riverSignboardList.size(), 0);
            dto.setImgInfoList(picList);
            return dto;
        }
    }

    /**
     * Takes no river id, so the count is what riverDischargePortMapper.count() reports, the same
     * figure riverNetworkCount shows. A null field counts as 0.
     */
    private TypeCountDTO countRiverDischargePort(String[] nameArr, int index) {
        RiverNetworkInfoDTO dto = riverDischargePortMapper.count();
        int count = dto.getRiverDischargePortNum() == null ? 0 : dto.getRiverDischargePortNum();
        return new TypeCountDTO(index, nameArr[index], count, 0);
    }

    /**
     * Overload for attached facilities of the given facType, which gisCount passes as 1 to 4.
     * Pictures come from each item's pics and carry no name.
     */
    private TypeCountDTO countRiverSignboard(Integer facType, Long riverId, String[] nameArr, int index) {
        List<RiverAttachedFacDTO> list = riverAttachedFacService.listByFacType(facType, riverId);
        List<TypeCountDTO.InnerPic> picList = Lists.newArrayList();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(t -> picList.add(new TypeCountDTO.InnerPic(null, t.getPics())));
        }
        if (CollectionUtils.isEmpty(list)) {
            return new TypeCountDTO(index, nameArr[index], 0, 0);
        } else {
            TypeCountDTO dto = new TypeCountDTO(index, nameArr[index], list.size(), 0);
            dto.setImgInfoList(picList);
            return dto;
        }
    }

    /**
     * 城管事件所需条目
     *
     */
    @Override
    public UrbanManagementEventsDTO urbanManagementEvents() {
        //查找河道表河道数量覆盖面积长度
        UrbanManagementEventsDTO urbanManagementEventsDTO = new UrbanManagementEventsDTO();
        // Collects the counts and totals for the urban-management view. Each count is set only
        // when it is non-null.
        Integer shantangNum = shantangReservoirMapper.selectCount(null);
        if (shantangNum != null) {
            urbanManagementEventsDTO.setShantangReservoirNum(shantangNum);
        }

        // MyBatis-Plus notLike wraps the value in % on both sides, so any name containing 导入河道 is
        // excluded from this count. The area and length sums below include every river.
        Integer riverNum = riverMapper.selectCount(new LambdaQueryWrapper<River>().notLike(River::getName,"导入河道"));
        if (riverNum != null) {
            urbanManagementEventsDTO.setRiversNum(riverNum);
        }

        List<River> rivers = riverMapper.selectList(null);
        if (!CollectionUtils.isEmpty(rivers)) {
            Double area = 0.0;
            Double length = 0.0;
            for (int i = 0; i < rivers.size(); i++) {
                if (rivers.get(i).getWaterArea() != null) {
                    area += rivers.get(i).getWaterArea();
                }
                if (rivers.get(i).getLength() != null) {
                    length += rivers.get(i).getLength();
                }
            }
            // Area is summed and divided by 10000, and length by 1000, before
            // DoubleUtils.fixNumber with 2. Areas of 30000 and 12345 give 4.2345 before fixing.
            urbanManagementEventsDTO.setWaterAreaNum(DoubleUtils.fixNumber(area / 10000, 2));
            urbanManagementEventsDTO.setRiverLength(DoubleUtils.fixNumber(length / 1000, 2));
        }
        //设置闸泵站数量
        Integer spNum = stationMapper.selectCount(null);
        if (spNum != null) {
            urbanManagementEventsDTO.setSluicePump(spNum);
        }
        //小微水体数量
        Integer micNum = microWaterMapper.selectCount(null);
        if (micNum != null) {
            urbanManagementEventsDTO.setMicroWaterNum(micNum);
        }
        //道路数量
        urbanManagementEventsDTO.setRoadNum(roadService.count(new LambdaQueryWrapper<>()));
        //桥梁数量
        urbanManagementEventsDTO.setBridgeNum(bridgeService.count(new LambdaQueryWrapper<>()));

        //查询排查设施
        StatisticsDTO statistics = manHoleMapper.statistics();
        // Pipe lengths go through the same fixNumber call. wellNum and grateNum must be non-null
        // whenever statistics is returned, because intValue is called on them.
        if (statistics != null) {
            urbanManagementEventsDTO.setWePipeLineNum(DoubleUtils.fixNumber(statistics.getSewageLine(), 2));
            urbanManagementEventsDTO.setRainPipeLineNum(DoubleUtils.fixNumber(statistics.getRainLine(), 2));
            urbanManagementEventsDTO.setWellNum(statistics.getWellNum().intValue());
            urbanManagementEventsDTO.setADoubleEdgedNum(statistics.getGrateNum().intValue());
        }
        return urbanManagementEventsDTO;
    }

    /**
     * 汇总河道相关层级的事件和预警
     *
     */
    @Override
    public EventAndWarnByRiverDTO countEventAndWarnByRiverId(Long objectId, Integer type) {
        // Asks the event service for unfinished events and the warning service for the warning
        // count of the object and type. A result code of 0 from either call becomes a
        // UnifiedException.
        Result<Long> unCompletedEventNum = eventFeignClient.findUnCompletedEventNum(objectId, type);
        if (0 == unCompletedEventNum.getCode()) {
            throw new UnifiedException("调用事件服务失败");
        }
        Result<Double> countByRiverId = warningRecordApi.getCountByRiverId(objectId, type);
        if (0 == countByRiverId.getCode()) {
            throw new UnifiedException("调用预警服务失败");
        }
        EventAndWarnByRiverDTO eventAndWarnByRiverDTO = new EventAndWarnByRiverDTO();
        // The event count arrives as a Long and is converted through its text to a Double, so 12
        // becomes 12.0 and both numbers in the DTO are Doubles.
        eventAndWarnByRiverDTO.setEventNum(Double.valueOf(unCompletedEventNum.getData().toString()));
        eventAndWarnByRiverDTO.setWarnNum(countByRiverId.getData());
        return eventAndWarnByRiverDTO;
    }

    /**
     * Narrows the warnings for a station type to those raised on this river's stations. Entity
     * type 2 must be a water-level hydrology station related to the river, and entity type 4 a
     * water-quality station belonging to it. Warnings of any other entity type are not returned.
     */
    @Override
    public List<WarningInfoDTO> findListByRiverId(Long riverId, Integer stationType) {
        River river = riverMapper.selectById(riverId);
        if (river == null) {
            throw new UnifiedException("请输入有效riverId");
        }
        List<WarningInfoDTO> warningInfoDTOList = new ArrayList<>();

        Result<List<WarningInfoDTO>> list = warningInfoApi.findList(stationType);
        // A null Result throws, and a Result without data returns an empty list.
        if (list == null) {
            throw new UnifiedException("rpc接口报错");
        }
        if (CollectionUtils.isEmpty(list.getData())) {
            return warningInfoDTOList;
        }
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(
                new LambdaQueryWrapper<HydrologyStation>()
                        .eq(HydrologyStation::getMonitorType, "水位")
                        .eq(HydrologyStation::getBelongObjType, "河道")
                        .eq(HydrologyStation::getRelateObjId, riverId)
        );
        Map<Long, HydrologyStation> hydrologyStationMap = null;
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            // The merge function keeps the first station for a repeated id, so duplicate ids do
            // not make toMap throw.
            hydrologyStationMap = hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, t -> t, (t1, t2) -> t1));
        }

        List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(
                new LambdaQueryWrapper<WaterQualityStation>()
                        .eq(WaterQualityStation::getBelongRiverId, riverId)
        );
        Map<Long, WaterQualityStation> waterQualityStationMap = null;
        if (!CollectionUtils.isEmpty(waterQualityStations)) {
            waterQualityStationMap = waterQualityStations.stream().filter(f -> f.getBelongRiverId() != null).collect(Collectors.toMap(WaterQualityStation::getId, t -> t, (t1, t2) -> t1));
        }
        for (WarningInfoDTO w : list.getData()) {
            if (w.getEntityType() != null && w.getEntityId() != null) {
                // Entity type and id are both required; a warning missing either is skipped.
                if (w.getEntityType() == 2) {
                    if (hydrologyStationMap != null && hydrologyStationMap.containsKey(w.getEntityId())) {
                        warningInfoDTOList.add(w);
                    }
                } else if (w.getEntityType() == 4) {
                    if (waterQualityStationMap != null && waterQualityStationMap.containsKey(w.getEntityId())) {
                        warningInfoDTOList.add(w);
                    }
                }
            }

        }

        return warningInfoDTOList;
    }

    @Override
    public List<RiverBasicInfo> findRiversByDivisionId(Long divisionId) {
        List<RiverBasicInfo> retList = new ArrayList<>();
        // Reads every river row and filters in memory, since the query itself has no division
        // condition.
        List<River> rivers = riverMapper.selectList(null);
        if (CollectionUtils.isEmpty(rivers)) {
            return retList;
        }
        for (River river : rivers) {
            if (river.getDivisionId() != null && river.getDivisionId().length() > 0) {
                // Scans every river. Blank elements are skipped, every other one must parse as a
                // Long, and a river matches when any of its divisions equals divisionId.
                List<Long> divisionIds = Arrays.asList(river.getDivisionId().split(",")).stream().filter(s -> StrUtil.isNotBlank(s)).map(s ->Long.parseLong(s) ).collect(Collectors.toList());
                if(divisionIds.contains(divisionId)){
                    RiverBasicInfo riverBasicInfo = new RiverBasicInfo();
                    // Matching rivers are copied property by property into RiverBasicInfo, with no
                    // dictionary names filled.
                    BeanUtils.copyProperties(river, riverBasicInfo);
                    retList.add(riverBasicInfo);
                }
            }
        }
        return retList;
    }

    @Override
    public void synAllDataToEntity() {
        // Re-saves entity info for every river with its current name. This is the same call
        // saveAndModify makes for a single river.
        List<River> rivers = baseMapper.selectList(null);
        if (!CollectionUtils.isEmpty(rivers)) {
            rivers.forEach(t -> entityInfoHelper.save(t.getObjectId(), t.getName(), EntityTypeCodeEnum.RIVER));
        }
    }

}
