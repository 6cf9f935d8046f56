/*
 * Manages discharge-port records through RiverDischargePortMapper and turns their integer codes
 * into display names by reading dictionaries from DictionaryService. add, update and importData
 * write the table row first and then send the point to a geo layer through GeoHelper, because the
 * feature's OBJECTID attribute is read from the saved row. add and update also store a converted
 * X/Y pair next to the raw longitude and latitude. importData works the other way round from the
 * readers: it maps spreadsheet display names back to ids and checks every row before it writes any
 * of them. The only shared state is the injected collaborators, so calls do not depend on each
 * other's order.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.converter.FileRecordDtoConverter;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDischargePort;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverDischargePortMapper;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.OrgPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverDischargePortPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortExportDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortPage;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PictureHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.basicinfo.service.RiverDischargePortService;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 入河排污口 服务实现类
 * </p>
 *
 */
@Service
public class RiverDischargePortServiceImpl extends ServiceImpl<RiverDischargePortMapper, RiverDischargePort> implements RiverDischargePortService {

    /**
     * Used only by importData, to log date-parse failures and each geo-layer sync.
     */
    private static final Logger log = LoggerFactory.getLogger(RiverDischargePortServiceImpl.class);

    /**
     * Same mapper type that ServiceImpl holds as baseMapper; every method except countStatistics
     * goes through this field.
     */
    @Resource
    private RiverDischargePortMapper riverDischargePortMapper;

    /**
     * Lookups are fetched fresh on every call and nothing is cached here, so a dictionary change
     * shows up on the next request.
     */
    @Resource
    private DictionaryService dictionaryService;

    /**
     * Receives a single-point edit after add, after update, and after each imported row that has
     * both longitude and latitude.
     */
    @Resource
    private GeoHelper geoHelper;

    /**
     * Used only by detail, to resolve stored picture ids into file records.
     */
    @Resource
    private PictureHelper pictureHelper;

    /**
     * This service, the division service and the org service below are used only by importData, to
     * resolve names in imported rows into ids.
     */
    @Resource
    private RiverService riverService;

    @Resource
    private DivisionService divisionService;

    @Resource
    private OrgService orgService;

    /**
     * Returns every record for the river, not a page, with the drain-type name and three yes/no
     * labels filled in; the other dictionary names are left unset.
     */
    @Override
    public Result<List<RiverDischargePortPage>> list(Long riverId) {
        RiverDischargePortPageRequest request = new RiverDischargePortPageRequest();
        request.setRiverId(riverId);
        List<RiverDischargePortPage> l = riverDischargePortMapper.list(request);

        // Collectors.toMap with no merge function throws IllegalStateException when two entries
        // share a value, and NullPointerException when a name is null, so this dictionary must
        // have unique values and non-null names or the whole call fails.
        List<DictionaryDTO> drainTypes = dictionaryService.listByDicTypeCode("DTRF0002");
        Map<Integer, String> drainTypeMap = drainTypes.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));

        // A null or empty result skips the labelling and goes back as it is.
        if (!CollectionUtils.isEmpty(l)) {
            l.forEach(t -> {
                //排水类型，名称
                t.setDrainName(drainTypeMap.get(t.getDrainType()));
                //是否已完成排口治理 0 否，1 是
                if (t.getState() != null) {
                    // 0 gives 否 and any other non-null value, for example 2, gives 是; a null state
                    // leaves the label unset. The two flags below follow the same rule.
                    if (t.getState() == 0) {
                        t.setStateName("否");
                    } else {
                        t.setStateName("是");
                    }
                }
                //是否已受纳水体管控 0 否，1 是
                if (t.getWaterOutFlow() != null) {
                    if (t.getWaterOutFlow() == 0) {
                        t.setWaterOutFlowName("否");
                    } else {
                        t.setWaterOutFlowName("是");
                    }
                }
                //是否设置标识牌 0 否，1 是
                if (t.getIsSignBoard() != null) {
                    if (t.getIsSignBoard() == 0) {
                        t.setIsSignBoardName("否");
                    } else {
                        t.setIsSignBoardName("是");
                    }

                }
            });

        }
        return Result.success(l);
    }

    @Override
    public Result<IPage<RiverDischargePortPage>> page(RiverDischargePortPageRequest request) {
        Page<RiverDischargePortPage> page = new Page<>();
        // Paging and sort columns are copied from the request into a MyBatis-Plus Page; the mapper
        // fills its records and total, and only the records are then labelled.
        page.setCurrent(request.getCurrent()).setSize(request.getSize())
                .setAsc(request.getAscs())
                .setDesc(request.getDescs());
        IPage<RiverDischargePortPage> pageResult = riverDischargePortMapper.page(page, request);
        // Area and drain-type maps use plain toMap, so these two dictionaries must have unique
        // values and non-null names or the page request throws.
        List<DictionaryDTO> areas = dictionaryService.listByDicTypeCode("DTRB0004");
        Map<Integer, String> areaMap = areas.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));

        List<DictionaryDTO> drainTypes = dictionaryService.listByDicTypeCode("DTRF0002");
        Map<Integer, String> drainTypeMap = drainTypes.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));

        List<DictionaryDTO> dischargerTypeDic = dictionaryService.listByDicTypeCode("DTDS0001");
        // This map drops entries whose value is null and keeps the first entry on duplicate
        // values, so the discharge-method dictionary can contain repeats without failing. The
        // containsKey check below leaves the name null when the code is missing or unknown.
        Map<Integer, DictionaryDTO> disTypeMap = dischargerTypeDic.stream().filter(f -> f.getValue() != null).collect(Collectors.toMap(DictionaryDTO::getValue, Function.identity(), (f1, f2) -> f1));
        for (RiverDischargePortPage dto : pageResult.getRecords()) {
            // The maps are HashMaps, where get(null) returns null, so a record with no district or
            // drain type gets a null name rather than an error.
            dto.setDistrictName(areaMap.get(dto.getDistrictId()));
            dto.setDrainName(drainTypeMap.get(dto.getDrainType()));
            if (dto.getDischargeMenthod() != null && disTypeMap.containsKey(dto.getDischargeMenthod())) {
                dto.setDischargeMenthodName(disTypeMap.get(dto.getDischargeMenthod()).getName());
            }
        }
        return Result.success(pageResult);
    }

    @Override
    public Result<Long> add(RiverDischargePortDTO dto) {
        // Missing required fields come back as a failed Result, but a duplicate code throws
        // UnifiedException, so callers see two different failure styles.
        if (StringUtils.isBlank(dto.getCode())) {
            return Result.fail("编码不能为空");
        }
        if (StringUtils.isBlank(dto.getName())) {
            return Result.fail("名称不能为空");
        }
        if (null == dto.getRiverId()) {
            return Result.fail("河道ID不能为空");
        }
        if (null == dto.getDistrictId()) {
            return Result.fail("片区id不能为空！");
        }
        // With a null id, any existing row that already has this code counts as a conflict.
        if (!validateCode(dto.getCode(), null)) {
            throw new UnifiedException("入河排污口编号重复！");
        }

        RiverDischargePort entity = new RiverDischargePort();
        // Copies every same-named property from the request; the coordinate fields are then
        // overwritten below.
        BeanUtils.copyProperties(dto, entity);

        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            // The stored X/Y come from MillierConvertionUtil applied to the parsed longitude and
            // latitude, while the geo edit below receives the raw values. If the converter returns
            // fewer than two numbers, the coordinate fields keep whatever copyProperties put
            // there.
            double[] doubles = MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(dto.getLongitude()), DoubleUtils.parseDouble(dto.getLatitude()));
            if (doubles.length > 1) {
                entity.setCoordinateX(String.valueOf(doubles[0]));
                entity.setCoordinateY(String.valueOf(doubles[1]));
            }
        } else {
            // If either longitude or latitude is missing, both stored coordinates become empty
            // strings and no geo edit is sent.
            entity.setCoordinateX("");
            entity.setCoordinateY("");
        }

        // Must run before the geo edit, because the feature's OBJECTID attribute and the returned
        // id are both read from the entity after this insert.
        riverDischargePortMapper.insert(entity);


        // 保存坐标
        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            // Builds a one-feature edit for the discharge-port layer index. The point goes into
            // the updates array and is keyed only by OBJECTID, which is the same shape that update
            // and importData send.
            GeoEdits geoEdits = new GeoEdits();
            geoEdits.setId(ArcgisLayerIndexEnum.RIVER_DISCHARGE_PORT.getIndex());
            SinPointSpatial point = new SinPointSpatial();
            point.setX(Double.valueOf(dto.getLongitude()));
            point.setY(Double.valueOf(dto.getLatitude()));
            GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
            geoFeature.setGeometry(point);
            Map<String, Object> m = new HashMap<>();
            m.put("OBJECTID", entity.getObjectid());
            geoFeature.setAttributes(m);
            geoEdits.setUpdates(new GeoFeature[]{geoFeature});
            geoHelper.edit(new GeoEdits[]{geoEdits});
        }

        return Result.success(entity.getObjectid());
    }

    @Override
    public Result<Long> update(RiverDischargePortDTO dto) {
        // The id is checked first; after that the field rules match add.
        if (null == dto.getObjectid()) {
            return Result.fail("ID不能为空");
        }
        if (StringUtils.isBlank(dto.getCode())) {
            return Result.fail("编码不能为空");
        }
        if (StringUtils.isBlank(dto.getName())) {
            return Result.fail("名称不能为空");
        }
        if (null == dto.getRiverId()) {
            return Result.fail("河道ID不能为空");
        }
        if (null == dto.getDistrictId()) {
            return Result.fail("片区id不能为空！");
        }
        // Passing the record's own id lets it keep its code. For example, updating id 7 with code
        // A passes when code A is held only by row 7, and fails when it is held by row 9.
        if (!validateCode(dto.getCode(), dto.getObjectid())) {
            throw new UnifiedException("入河排污口编号重复！");
        }
        RiverDischargePort entity = new RiverDischargePort();
        BeanUtils.copyProperties(dto, entity);

        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            double[] doubles = MillierConvertionUtil.millierConvertion(DoubleUtils.parseDouble(dto.getLongitude()), DoubleUtils.parseDouble(dto.getLatitude()));
            if (doubles.length > 1) {
                entity.setCoordinateX(String.valueOf(doubles[0]));
                entity.setCoordinateY(String.valueOf(doubles[1]));
            }
        } else {
            entity.setCoordinateX("");
            entity.setCoordinateY("");
        }
        // Under MyBatis-Plus's default field strategy, update(entity, wrapper) skips null entity
        // properties. These explicit set(..., null) calls make the listed columns clear when the
        // request leaves them null. For example, a null remark becomes SET remark = NULL, while
        // any other null property keeps its stored value.
        LambdaUpdateWrapper<RiverDischargePort> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(RiverDischargePort::getObjectid, entity.getObjectid());
        if (entity.getOrderField() == null) {
            updateWrapper.set(RiverDischargePort::getOrderField, null);
        }
        if (entity.getAreaId() == null) {
            updateWrapper.set(RiverDischargePort::getAreaId, null);
        }
        if (entity.getDrainType() == null) {
            updateWrapper.set(RiverDischargePort::getDrainType, null);
        }
        if (entity.getDealCompletionTime() == null) {
            updateWrapper.set(RiverDischargePort::getDealCompletionTime, null);
        }
        if (entity.getDisposalMethod() == null) {
            updateWrapper.set(RiverDischargePort::getDisposalMethod, null);
        }
        if (entity.getMonOrgContractPhone() == null) {
            updateWrapper.set(RiverDischargePort::getMonOrgContractPhone, null);
        }
        if (entity.getDutyOrgContractPhone() == null) {
            updateWrapper.set(RiverDischargePort::getDutyOrgContractPhone, null);
        }
        if (entity.getRemark() == null) {
            updateWrapper.set(RiverDischargePort::getRemark, null);
        }
        // Non-null entity properties plus the forced nulls are written to the row matched by
        // objectid.
        riverDischargePortMapper.update(entity, updateWrapper);

        // The layer point is only re-sent when both raw coordinates are present; clearing the
        // coordinates empties X/Y in the table but leaves the layer point unchanged.
        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            GeoEdits geoEdits = new GeoEdits();
            geoEdits.setId(ArcgisLayerIndexEnum.RIVER_DISCHARGE_PORT.getIndex());
            SinPointSpatial point = new SinPointSpatial();
            point.setX(Double.valueOf(dto.getLongitude()));
            point.setY(Double.valueOf(dto.getLatitude()));
            GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
            geoFeature.setGeometry(point);
            Map<String, Object> m = new HashMap<>();
            m.put("OBJECTID", entity.getObjectid());
            geoFeature.setAttributes(m);
            geoEdits.setUpdates(new GeoFeature[]{geoFeature});
            geoHelper.edit(new GeoEdits[]{geoEdits});
        }

        return Result.success(entity.getObjectid());
    }

    @Override
    public Result delete(List<Long> ids) {
        // A null or empty list is rejected before anything reaches the mapper.
        if (null == ids || ids.isEmpty()) {
            return Result.fail("ID不能为空");
        }
        // Removes only the table rows by primary key; no geo edit is sent for them.
        riverDischargePortMapper.deleteBatchIds(ids);
        return Result.success();
    }

    @Override
    public List<RiverDischargePortPage> export(RiverDischargePortPageRequest request) {
        // Unpaged and filtered by the same mapper query as list(); unlike page, the
        // discharge-method name is not filled in here.
        List<RiverDischargePortPage> records = riverDischargePortMapper.list(request);
        List<DictionaryDTO> areas = dictionaryService.listByDicTypeCode("DTRB0004");
        Map<Integer, String> areaMap = areas.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));

        List<DictionaryDTO> drainTypes = dictionaryService.listByDicTypeCode("DTRF0002");
        Map<Integer, String> drainTypeMap = drainTypes.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
        // Each record's objectid is overwritten with a 1-based sequence number, so the first
        // record gets 1 and the third gets 3. The returned ids are therefore export row numbers,
        // not database keys.
        long i = 1L;
        for (RiverDischargePortPage dto : records) {
            dto.setObjectid(i);
            dto.setDistrictName(areaMap.get(dto.getDistrictId()));
            dto.setDrainName(drainTypeMap.get(dto.getDrainType()));
            i++;
        }

        return records;
    }

    /**
     * Returns true when the code is free to use; a null id means a new record and a non-null id
     * means an update of that record.
     */
    private boolean validateCode(String code, Long id) {
        int i = 0;
        if (id != null) {
            // For an update, it looks up the row that holds this code and flags a conflict only
            // when that row's objectid differs from the record being saved.
            RiverDischargePort riverDischargePort = riverDischargePortMapper.selectOne(new LambdaQueryWrapper<RiverDischargePort>()
                    .eq(RiverDischargePort::getCode, code));
            if (riverDischargePort != null && !riverDischargePort.getObjectid().equals(id)) {
                i = 1;
            }
        } else {
            // For a new record, any count above zero means the code is already taken; for example,
            // a count of 1 makes this return false.
            i = riverDischargePortMapper.selectCount(new LambdaQueryWrapper<RiverDischargePort>()
                    .eq(RiverDischargePort::getCode, code));
        }
        return (i <= 0);
    }

    @Override
    public RiverDischargePortDTO detail(Long id) {
        // A null result falls through to the UnifiedException at the end instead of returning
        // null.
        RiverDischargePortDTO dto = riverDischargePortMapper.detail(id);
        if (dto != null) {
            // Each dictionary is fetched only when its code is present, so a sparse record makes
            // fewer dictionary calls; the discharge-method dictionary below is always fetched.
            if (dto.getDistrictId() != null) {
                List<DictionaryDTO> areas = dictionaryService.listByDicTypeCode("DTRB0004");
                Map<Integer, String> areaMap = areas.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
                dto.setDistrictName(areaMap.get(dto.getDistrictId()));
            }
            if (dto.getDrainType() != null) {
                List<DictionaryDTO> drainTypes = dictionaryService.listByDicTypeCode("DTRF0002");
                Map<Integer, String> drainTypeMap = drainTypes.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
                dto.setDrainName(drainTypeMap.get(dto.getDrainType()));
            }
            // Uses the same null-dropping, first-wins map as page, so an unknown discharge method
            // simply leaves the name unset.
            List<DictionaryDTO> dischargerTypeDic = dictionaryService.listByDicTypeCode("DTDS0001");
            Map<Integer, DictionaryDTO> disTypeMap = dischargerTypeDic.stream().filter(f -> f.getValue() != null).collect(Collectors.toMap(DictionaryDTO::getValue, Function.identity(), (f1, f2) -> f1));
            if (dto.getDischargeMenthod() != null && disTypeMap.containsKey(dto.getDischargeMenthod())) {
                dto.setDischargeMenthodName(disTypeMap.get(dto.getDischargeMenthod()).getName());
            }

            //排口拍门材质
            if (dto.getClapDoorMaterial() != null) {
                List<DictionaryDTO> clapDoorMaterial = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_CLAP_DOOR_MATERIAL.getCode());
                Map<Integer, String> clapDoorMaterialMao = clapDoorMaterial.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
                dto.setClapDoorMaterialName(clapDoorMaterialMao.get(dto.getClapDoorMaterial()));
            }
            //数据来源
            if (dto.getDataSource() != null) {
                List<DictionaryDTO> datasource = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_DATA_SOURCE.getCode());
                Map<Integer, String> datasourceMap = datasource.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
                dto.setDataSourceName(datasourceMap.get(dto.getDataSource()));
            }
            //设施状态
            if (dto.getFacilitiesStatus() != null) {
                List<DictionaryDTO> facilities = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_FACILITIES_STATUS.getCode());
                Map<Integer, String> facilitiesMap = facilities.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
                dto.setFacilitiesStatusName(facilitiesMap.get(dto.getFacilitiesStatus()));
            }
            //出流形式
            if (dto.getOutflowForm() != null) {
                List<DictionaryDTO> outflowForm = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_OUTFLOW_FORM.getCode());
                Map<Integer, String> outflowFormMap = outflowForm.stream().collect(Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
                dto.setOutflowFormName(outflowFormMap.get(dto.getOutflowForm()));
            }

            //图片
            if (!StringUtils.isEmpty(dto.getPortPics())) {
                // The stored value is a comma-separated id list. For example, "11,12" becomes ids
                // "11" and "12", which are loaded in one call and converted for the response.
                String[] pics = dto.getPortPics().split(",");
                List<String> picIdList = Lists.list(pics);
                List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(picIdList);
                dto.setPortPicList(FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos));
            }

            if (!StringUtils.isEmpty(dto.getPortSignBoardPics())) {
                String[] pics = dto.getPortSignBoardPics().split(",");
                List<String> picIdList = Lists.list(pics);
                List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(picIdList);
                dto.setPortSignBoardPicList(FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos));
            }

            // Each of the seven numeric fields below is passed through DoubleUtils.fixNumber with
            // 3 only when it is non-null, so missing values stay null.
            if (dto.getBottomElevation() != null) {
                dto.setBottomElevation(DoubleUtils.fixNumber(dto.getBottomElevation(), 3));
            }
            if (dto.getFloodConWatLevel() != null) {
                dto.setFloodConWatLevel(DoubleUtils.fixNumber(dto.getFloodConWatLevel(), 3));
            }
            if (dto.getClapDoorDiameter() != null) {
                dto.setClapDoorDiameter(DoubleUtils.fixNumber(dto.getClapDoorDiameter(), 3));
            }
            if (dto.getClapDoorTopElevation() != null) {
                dto.setClapDoorTopElevation(DoubleUtils.fixNumber(dto.getClapDoorTopElevation(), 3));
            }
            if (dto.getClapDoorBottomElevation() != null) {
                dto.setClapDoorBottomElevation(DoubleUtils.fixNumber(dto.getClapDoorBottomElevation(), 3));
            }
            if (dto.getPortTopElevation() != null) {
                dto.setPortTopElevation(DoubleUtils.fixNumber(dto.getPortTopElevation(), 3));
            }
            if (dto.getPortSurfaceElevation() != null) {
                dto.setPortSurfaceElevation(DoubleUtils.fixNumber(dto.getPortSurfaceElevation(), 3));
            }
            return dto;
        } else {
            throw new UnifiedException("记录不存在～");
        }
    }

    @Override
    public List<RiverDischargePortPage> listByType(Integer type) {
        // Returns the mapper rows directly, without filling any dictionary names.
        return riverDischargePortMapper.listByType(type);
    }

    @Override
    public Integer importData(List<RiverDischargePortExportDataDTO> dataList) {
        //片区
        List<DictionaryDTO> districtList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
        Map<String, DictionaryDTO> districtNameMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(districtList)) {
            List<DictionaryDTO> districtNameNotNullList = districtList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(districtNameNotNullList)){
                districtNameMap.putAll(districtNameNotNullList.stream()
                        .collect(Collectors.toMap(DictionaryDTO::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //河道
        List<River> riverList = riverService.list();
        Map<String, River> riverMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(riverList)) {
            List<River> riverNameNotNullList = riverList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(riverNameNotNullList)){
                riverMap.putAll(riverNameNotNullList.stream().collect(Collectors.toMap(River::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //行政区域
        List<DivisionDetailDTO> divisionList = divisionService.listByLevel(1);
        Map<String, DivisionDetailDTO> divisionNameMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(divisionList)) {
            List<DivisionDetailDTO> divisionNameNotNullList = divisionList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(divisionNameNotNullList)){
                divisionNameMap.putAll(divisionNameNotNullList.stream().collect(Collectors.toMap(DivisionDetailDTO::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //排水类型
        List<DictionaryDTO> drainList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.DRAIN_TYPE.getCode());
        Map<String, DictionaryDTO> drainNameMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(drainList)){
            List<DictionaryDTO> drainNameNotNullList = drainList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(drainNameNotNullList)){
                drainNameMap.putAll(drainNameNotNullList.stream().collect(Collectors.toMap(DictionaryDTO::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //监管单位
        OrgPageRequest request = new OrgPageRequest();
        // Supervisor-type orgs resolve the monitor-org column and manage-type orgs resolve the
        // duty-org column, so the same name cannot be matched across the two.
        request.setType(OrgTypeValueEnum.SUPERVISOR.getValue());
        List<OrgPage> orgPages = orgService.list(request);
        Map<String, OrgPage> monOrgMap = new HashMap();
        if (!CollectionUtils.isEmpty(orgPages)) {
            List<OrgPage> monOrgNameNotNullList = orgPages.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(monOrgNameNotNullList)){
                monOrgMap.putAll(monOrgNameNotNullList.stream().collect(Collectors.toMap(OrgPage::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //责任单位
        OrgPageRequest request1 = new OrgPageRequest();
        request1.setType(OrgTypeValueEnum.MANAGE.getValue());
        List<OrgPage> dutyOrgList = orgService.list(request1);
        Map<String, OrgPage> dutyOrgMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(dutyOrgList)) {
            List<OrgPage> dutyOrgnNameNotNullList = dutyOrgList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(dutyOrgnNameNotNullList)){
                dutyOrgMap.putAll(dutyOrgnNameNotNullList.stream().collect(Collectors.toMap(OrgPage::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //出流形式
        List<DictionaryDTO> outflowFormList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_OUTFLOW_FORM.getCode());
        Map<String, DictionaryDTO> outflowFormNameMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(outflowFormList)){
            List<DictionaryDTO> outflowFormNameNotNullList = outflowFormList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(outflowFormNameNotNullList)){
                outflowFormNameMap.putAll(outflowFormNameNotNullList.stream().collect(Collectors.toMap(DictionaryDTO::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //数据来源
        List<DictionaryDTO> portDataSourceList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_DATA_SOURCE.getCode());
        Map<String, DictionaryDTO> portDataSourceNameMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(portDataSourceList)){
            List<DictionaryDTO> oportDataSourceNameNotNullList = portDataSourceList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(oportDataSourceNameNotNullList)){
                portDataSourceNameMap.putAll(oportDataSourceNameNotNullList.stream().collect(Collectors.toMap(DictionaryDTO::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //设施状态
        List<DictionaryDTO> portFacilitiesStatusList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_FACILITIES_STATUS.getCode());
        Map<String, DictionaryDTO> portFacilitiesStatusNameMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(portFacilitiesStatusList)){
            List<DictionaryDTO> portFacilitiesStatusNameNotNullList = portFacilitiesStatusList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(portFacilitiesStatusNameNotNullList)){
                portFacilitiesStatusNameMap.putAll(portFacilitiesStatusNameNotNullList.stream().collect(Collectors.toMap(DictionaryDTO::getName, t -> t, (t1, t2) -> t1)));
            }
        }

        //拍门材质
        List<DictionaryDTO> portClapDoorMaterialList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_CLAP_DOOR_MATERIAL.getCode());
        Map<String, DictionaryDTO> portClapDoorMaterialNameMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(portClapDoorMaterialList)){
            List<DictionaryDTO> portClapDoorMaterialNameNotNullList = portClapDoorMaterialList.stream().filter(t -> t.getName() != null).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(portClapDoorMaterialNameNotNullList)){
                portClapDoorMaterialNameMap.putAll(portClapDoorMaterialNameNotNullList.stream().collect(Collectors.toMap(DictionaryDTO::getName, t -> t, (t1, t2) -> t1)));
            }
        }
        //导入的数据
        List<RiverDischargePort> saves = new ArrayList<>();
        // 首次过滤，标识编号不能为空
        for (int i = 0; i < dataList.size(); i++) {
            // Messages report list index i as spreadsheet row i + 5, so index 0 is reported as row
            // 5.
            Integer rowNum = i + 5;
            if (StringUtils.isEmpty(dataList.get(i).getCode())) {
                throw new UnifiedException("导入失败！第" + rowNum + "行'标识编号（区级）'不能为空，请修改后重新导入。");
            }
        }
        // 过滤生成导入
        for (int i = 0; i < dataList.size(); i++) {
            Integer rowNum = i + 5;
            RiverDischargePortExportDataDTO exportItem = dataList.get(i);
            RiverDischargePort riverDischargePort = new RiverDischargePort();
            // Copies same-named columns such as code, name, longitude and latitude; the id fields
            // are then resolved from names below.
            BeanUtils.copyProperties(exportItem, riverDischargePort);
            //片区
            if (StringUtils.isEmpty(exportItem.getDistrictName())) {
                throw new UnifiedException("导入失败！第" + rowNum + "行'片区'不符合要求，请修改后重新导入。");
            }
            DictionaryDTO district = districtNameMap.get(exportItem.getDistrictName());
            if (district == null) {
                throw new UnifiedException("导入失败！第" + rowNum + "行'片区'不符合要求，请修改后重新导入。");
            }
            // A district resolves to its dictionary value, a river to its objectId, and an area to
            // the division's objectid.
            riverDischargePort.setDistrictId(district.getValue());
            //河道id
            if (StringUtils.isEmpty(exportItem.getRiverName())) {
                throw new UnifiedException("导入失败！第" + rowNum + "行'所属河道'不符合要求，请修改后重新导入。");
            }
            River river = riverMap.get(exportItem.getRiverName());
            if (river == null) {
                throw new UnifiedException("导入失败！第" + rowNum + "行'所属河道'不符合要求，请修改后重新导入。");
            }
            riverDischargePort.setRiverId(river.getObjectId());
            //排放口名称
            if (StringUtils.isEmpty(exportItem.getName())) {
                throw new UnifiedException("导入失败！第" + rowNum + "行'排放口名称'不符合要求，请修改后重新导入。");
            }
            //行政区域
            if (StringUtils.isEmpty(exportItem.getAreaName())) {
                throw new UnifiedException("导入失败！第" + rowNum + "行'所属区域'不符合要求，请修改后重新导入。");
            }
            DivisionDetailDTO division = divisionNameMap.get(exportItem.getAreaName());
            if (division == null) {
                throw new UnifiedException("导入失败！第" + rowNum + "行'所属区域'不符合要求，请修改后重新导入。");
            }
            riverDischargePort.setAreaId(division.getObjectid());
            //排水类型
            if (!StringUtils.isEmpty(exportItem.getDrainName())) {
                DictionaryDTO dictionaryDTO = drainNameMap.get(exportItem.getDrainName());
                if (dictionaryDTO == null) {
                    throw new UnifiedException("导入失败！第" + rowNum + "行'排水类型'不符合要求，请修改后重新导入。");
                }
                riverDischargePort.setDrainType(dictionaryDTO.getValue());
            }
            //治理时间
            if (!StringUtils.isEmpty(exportItem.getDealCompletionTime())) {
                try {
                    // The pattern needs a four-digit year and a two-digit month and day, separated
                    // by 年, 月 and 日. A single-digit month fails to parse, and a valid date is
                    // stored at midnight.
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
                    LocalDate dealCompletionDate = LocalDate.parse(exportItem.getDealCompletionTime().trim(), dtf);
                    LocalDateTime dealCompletionTime = LocalDateTime.of(dealCompletionDate, LocalTime.MIN);
                    if(dealCompletionTime == null){
                        throw new UnifiedException("导入失败！第" + rowNum + "行, '治理完成时间'不符合要求，请修改后重新导入。");
                    }
                    riverDischargePort.setDealCompletionTime(dealCompletionTime);
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                    throw new UnifiedException("导入失败！第" + rowNum + "行, '治理完成时间'不符合要求，请修改后重新导入。");
                }
            }
            //监督管理单位
            if (!StringUtils.isEmpty(exportItem.getMonitorOrgName())) {
                OrgPage org = monOrgMap.get(exportItem.getMonitorOrgName().trim());
                if (org == null) {
                    throw new UnifiedException("导入失败！第" + rowNum + "行, '监管单位'不符合要求，请修改后重新导入。");
                }
                riverDischargePort.setMonitorOrgId(org.getId());
            }
            //责任单位
            if (!StringUtils.isEmpty(exportItem.getDutyOrgName())) {
                OrgPage org = dutyOrgMap.get(exportItem.getDutyOrgName().trim());
                if (org == null) {
                    throw new UnifiedException("导入失败！第" + rowNum + "行, '责任单位'不符合要求，请修改后重新导入。");
                }
                riverDischargePort.setDutyOrgId(org.getId());
            }
            //出流形式
            if (!StringUtils.isEmpty(exportItem.getOutflowFormName())) {
                DictionaryDTO outflowForm = outflowFormNameMap.get(exportItem.getOutflowFormName().trim());
                if (outflowForm == null) {
                    throw new UnifiedException("导入失败！第" + rowNum + "行, '出流形式'不符合要求，请修改后重新导入。");
                }
                riverDischargePort.setOutflowForm(outflowForm.getValue());
            }
            //是否有拍门
            if (!StringUtils.isEmpty(exportItem.getHaveClapDoorStr())) {
                // Only 是 maps to 1 and 否 maps to 0; any other text leaves the flag as
                // copyProperties set it.
                if (exportItem.getHaveClapDoorStr().trim().equals("是")) {
                    riverDischargePort.setHaveClapDoor(1);
                } else if (exportItem.getHaveClapDoorStr().trim().equals("否")) {
                    riverDischargePort.setHaveClapDoor(0);
                }
            }
            //数据获取时间
            if (!StringUtils.isEmpty(exportItem.getDataTimeStr())) {
                try {
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
                    LocalDate dataDate = LocalDate.parse(exportItem.getDataTimeStr().trim(), dtf);
                    LocalDateTime dataTime = LocalDateTime.of(dataDate, LocalTime.MIN);
                    if(dataTime == null){
                        throw new UnifiedException("导入失败！第" + rowNum + "行, '数据获取时间'不符合要求，请修改后重新导入。");
                    }
                    riverDischargePort.setDataTime(dataTime);
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                    throw new UnifiedException("导入失败！第" + rowNum + "行, '数据获取时间'不符合要求，请修改后重新导入。");
                }
            }
            //数据来源
            if (!StringUtils.isEmpty(exportItem.getDataSourceName())) {
                DictionaryDTO dataSource = portDataSourceNameMap.get(exportItem.getDataSourceName().trim());
                if (dataSource == null) {
                    throw new UnifiedException("导入失败！第" + rowNum + "行, '数据来源'不符合要求，请修改后重新导入。");
                }
                riverDischargePort.setDataSource(dataSource.getValue());
            }
            //排序号
            if (riverDischargePort.getOrderField() == null || riverDischargePort.getOrderField() <= 0) {
                riverDischargePort.setOrderField(9999L);
            }
            //设施状态
            if (!StringUtils.isEmpty(exportItem.getFacilitiesStatusName())) {
                DictionaryDTO facilities = portFacilitiesStatusNameMap.get(exportItem.getFacilitiesStatusName().trim());
                if (facilities == null) {
                    throw new UnifiedException("导入失败！第" + rowNum + "行, '设施状态'不符合要求，请修改后重新导入。");
                }
                riverDischargePort.setFacilitiesStatus(facilities.getValue());
            }
            //拍门材质
            if (!StringUtils.isEmpty(exportItem.getClapDoorMaterialName())) {
                DictionaryDTO material = portClapDoorMaterialNameMap.get(exportItem.getClapDoorMaterialName().trim());
                if (material == null) {
                    throw new UnifiedException("导入失败！第" + rowNum + "行, '拍门材质'不符合要求，请修改后重新导入。");
                }
                riverDischargePort.setClapDoorMaterial(material.getValue());
            }

            saves.add(riverDischargePort);
        }
        // 保存
        if (!CollectionUtils.isEmpty(saves)) {
            // Rows are saved one at a time as an upsert by code. If one file repeats a code, the
            // first row inserts and the later row finds it and overwrites it, so the last
            // occurrence wins.
            saves.stream().forEach((t) -> {
                // code 存在则更新，不存在则保存
                RiverDischargePort exist = riverDischargePortMapper.selectOne(new LambdaQueryWrapper<RiverDischargePort>()
                        .eq(RiverDischargePort::getCode, t.getCode()));
                if (exist != null) {
                    t.setObjectid(exist.getObjectid());
                    // The existing objectid is reused. Under MyBatis-Plus's default strategy,
                    // updateById skips null properties, so blank cells do not erase values already
                    // stored on an existing row.
                    riverDischargePortMapper.updateById(t);
                } else {
                    riverDischargePortMapper.insert(t);
                }
                // 保存位置信息到图层
                if (null != t.getLongitude() && null != t.getLatitude()) {
                    log.info("同步排口信息到图层");
                    GeoEdits geoEdits = new GeoEdits();
                    geoEdits.setId(ArcgisLayerIndexEnum.RIVER_DISCHARGE_PORT.getIndex());
                    SinPointSpatial point = new SinPointSpatial();
                    point.setX(Double.valueOf(t.getLongitude()));
                    point.setY(Double.valueOf(t.getLatitude()));
                    GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
                    geoFeature.setGeometry(point);
                    Map<String, Object> m = new HashMap<>();
                    m.put("OBJECTID", t.getObjectid());
                    geoFeature.setAttributes(m);
                    geoEdits.setUpdates(new GeoFeature[]{geoFeature});
                    geoHelper.edit(new GeoEdits[]{geoEdits});
                }
            });
        }
        // The count is every row in the input, because any rejected row throws before this line.
        return saves.size();
    }

    @Override
    public List<NameValueDTO> countStatistics() {
        // baseMapper is the mapper ServiceImpl holds for this entity, so this is a direct
        // pass-through of the mapper's aggregate query.
        return baseMapper.countStatistics();
    }
}
