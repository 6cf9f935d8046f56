/*
 * Serves manhole records stored through MyBatis-Plus and enriches them with data from remote
 * warning, rainfall, data-store and geometry services. Create, update and delete calls write the
 * manhole table first, then mirror the change into the entity registry through EntityInfoHelper,
 * keyed by objectid1 and imei. Reporting methods read monitored manholes, join in device rows for
 * position, imei and well depth, and turn hourly or daily aggregate tables into chart series laid
 * on fixed time slots. Warning methods read and write per-entity thresholds, per-level configs and
 * recipient settings through the warning APIs, and check that thresholds stay ordered across
 * message levels before saving. Every field is an injected collaborator, so no state is kept
 * between calls.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.TimeUtils;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleDay;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleHour;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleWatDevice;
import com.valdanix.xihu.basicinfo.dao.entity.Pipeline;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDayMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleHourMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleWatDeviceMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.TableNameValue;
import com.valdanix.xihu.basicinfo.dto.manhole.DistributionDTO;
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
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWaterLevelStcDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.StatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeLineConnectDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PipelineAnalysisRequest;
import com.valdanix.xihu.basicinfo.dto.request.manhole.ManHoleLineChartReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.DataInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleWarningDTO;
import com.valdanix.xihu.basicinfo.dto.response.manhole.ManHoleLineChartResDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.MhWarningParamCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.ManHoleWatDeviceService;
import com.valdanix.xihu.basicinfo.service.PipelineService;
import com.valdanix.xihu.common.api.Result;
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
import com.valdanix.xihu.ewc.api.rpc.WarningPublishApi;
import com.valdanix.xihu.hms.api.dto.response.RainFallAllHourDTO;
import com.valdanix.xihu.hms.api.rpc.RainFallAllHourFeignClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 窨井服务
 *
 */
@Service
public class ManHoleServiceImpl extends ServiceImpl<ManHoleMapper, ManHole> implements ManHoleService {
    /**
     * Supplies pipeline data: the pipeline detail for a manhole's start depth, the connection path
     * between two map numbers for trend lines, and pipelines by start point for road names.
     */
    @Resource
    private PipelineService pipelineService;
    /**
     * Same mapper type as the inherited baseMapper. It also provides the custom statistics,
     * pageWarning, detailWarning and listWarningOnline queries used below.
     */
    @Resource
    private ManHoleMapper manHoleMapper;
    /**
     * Hourly aggregate rows. They are matched by manHoleCode in the trend line and by manHoleId in
     * the hourly line chart.
     */
    @Resource
    private ManHoleHourMapper manHoleHourMapper;
    /**
     * Daily aggregate rows. They feed the day (type 2) and two-day (type 3) line charts.
     */
    @Resource
    private ManHoleDayMapper manHoleDayMapper;
    /**
     * Device rows linking a manhole to its position, imei and well depth. Several methods load the
     * whole table and index it in memory.
     */
    @Resource
    private ManHoleWatDeviceMapper manHoleWatDeviceMapper;
    @Resource
    private ManHoleWatDeviceService manHoleWatDeviceService;

    /**
     * Receives the single-feature edit batches built in updateGeo.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Remote warning records. Each record carries params whose MH_WARNING entry holds the
     * manhole's threshold in upperValue.
     */
    @Resource
    private DataWarningApi dataWarningApi;

    /**
     * Rainfall source for the trend line. It is queried with start and end strings in yyyy-MM-dd
     * HH:mm:ss form.
     */
    @Resource
    private RainFallAllHourFeignClient rainFallAllHourFeignClient;
    /**
     * Recipient settings per entity and message level. Only open settings are queried here.
     */
    @Resource
    private WarningPublishApi warningPublishApi;

    /**
     * Per-level threshold configs. Each config keeps its value as a string in paramValue, which
     * this class parses to a double.
     */
    @Resource
    private DataWarningConfigApi dataWarningConfigApi;
    /**
     * Entity registry kept in step with the manhole table on save, delete, batch delete and full
     * resync.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;

    /**
     * Source of historical manhole readings within a flood-defense time window.
     */
    @Resource
    private DataStoreApi dataStoreApi;

    @Override
    public List<ManHole> listAll() {
        // A null wrapper applies no condition, so every row of the table is loaded into memory.
        return manHoleMapper.selectList(null);
    }

    @Override
    public StatisticsDTO statistics() {
        // The counting is done entirely in the mapper's own query.
        return manHoleMapper.statistics();
    }

    /**
     * Builds the average and a five-bucket histogram of realTimeValue for monitored manholes that
     * have an imei and a reading timestamped today.
     */
    @Override
    public DistributionTwoDTO getLevelDis() {

        // Both time conditions are joined with AND. The one at or after today's midnight is the
        // tighter bound, so only rows updated since today's midnight pass.
        List<ManHole> stationRealTimeDataDTOS = manHoleMapper.selectList(new LambdaQueryWrapper<ManHole>()
                .ge(ManHole::getRealTime, LocalDateTime.now().withHour(0).withMinute(0).withSecond(0))
                .gt(ManHole::getRealTime, LocalDateTime.now().withHour(0).withMinute(0).withSecond(0).minusDays(1))
                .eq(ManHole::getIsMonitor, 1)
                .isNotNull(ManHole::getImei));
        DistributionTwoDTO distributionTwoDTO = new DistributionTwoDTO();

        // Rows with a null value are skipped, and each value is parsed from its string form. A
        // non-numeric value throws NumberFormatException. averagingDouble yields 0.0 for an empty
        // stream. Example: values 0.1 and 0.5 average to 0.3.
        Double avg = stationRealTimeDataDTOS.stream().filter(e -> e.getRealTimeValue() != null).collect(Collectors.averagingDouble(e -> Double.parseDouble(e.getRealTimeValue().toString())));
        //平均值
        if (avg != null) {
            // Rounded to one decimal and kept as a string, so 0.3 becomes "0.3".
            distributionTwoDTO.setAvg(NumberUtil.roundStr(avg, 1));
        } else {
            distributionTwoDTO.setAvg("0");
        }
        //分布
        List<Integer> counts = new ArrayList<>();
        // < 0.2
        List<ManHole> list1 = stationRealTimeDataDTOS.stream().filter(e -> e.getRealTimeValue() != null).filter(e -> Double.valueOf(e.getRealTimeValue()) >= 0 && Double.valueOf(e.getRealTimeValue().toString()) < 0.2).collect(Collectors.toList());
        // Bucket [0, 0.2). Negative values and values of 1.0 or more fall into none of the five
        // buckets.
        counts.add(list1.size());
        //>= 0.2  <0.4
        List<ManHole> list2 = stationRealTimeDataDTOS.stream().filter(e -> e.getRealTimeValue() != null).filter(e -> Double.valueOf(e.getRealTimeValue()) >= 0.2 && Double.valueOf(e.getRealTimeValue()) < 0.4).collect(Collectors.toList());
        counts.add(list2.size());
        //>= 0.4  <0.6
        List<ManHole> list3 = stationRealTimeDataDTOS.stream().filter(e -> e.getRealTimeValue() != null).filter(e -> Double.valueOf(e.getRealTimeValue()) >= 0.4 && Double.valueOf(e.getRealTimeValue()) < 0.6).collect(Collectors.toList());
        counts.add(list3.size());
        //>= 0.6  <0.8
        List<ManHole> list4 = stationRealTimeDataDTOS.stream().filter(e -> e.getRealTimeValue() != null).filter(e -> Double.valueOf(e.getRealTimeValue()) >= 0.6 && Double.valueOf(e.getRealTimeValue()) < 0.8).collect(Collectors.toList());
        counts.add(list4.size());
        //>= 0.8  <1
        List<ManHole> list5 = stationRealTimeDataDTOS.stream().filter(e -> e.getRealTimeValue() != null).filter(e -> Double.valueOf(e.getRealTimeValue()) >= 0.8 && Double.valueOf(e.getRealTimeValue()) < 1.0).collect(Collectors.toList());
        counts.add(list5.size());
        // One DistributionDTO per bucket, in the same order as the counts.
        List<DistributionDTO> distributionDTOS = new ArrayList<>();
        for (int i = 0; i < counts.size(); i++) {
            DistributionDTO distributionDTO = new DistributionDTO();
            distributionDTO.setCount(counts.get(i) + "");
            // Labels come from the bucket index. i=2 gives 0.4 and 0.6000000000000001, which round
            // to "0.4~0.6". i=4 gives "0.8~1.0".
            distributionDTO.setSection(NumberUtil.roundStr(0.2 * i, 1) + "~" + NumberUtil.roundStr(0.2 * (i + 1), 1));
            if (null != stationRealTimeDataDTOS && stationRealTimeDataDTOS.size() > 0) {
                // The ratio divides by all fetched rows, including rows with a null or
                // out-of-range value, so the five ratios can sum to less than 100%. Example: 1 of
                // 4 rows gives "25%".
                distributionDTO.setRatio(NumberUtil.roundStr(counts.get(i) * 100 / (stationRealTimeDataDTOS.size() + 0.0), 0) + "%");
            } else {
                // With no rows fetched, every bucket reports "0%" so that no division by zero
                // happens.
                distributionDTO.setRatio("0%");
            }
            distributionDTOS.add(distributionDTO);
        }
        distributionTwoDTO.setDistributionDTOS(distributionDTOS);
        return distributionTwoDTO;
    }

    @Override
    public Long save(ManHoleSaveRequest req) {
        String subType = "20";
        // subType is the string "20", then the use type, then "0". useType 3 gives "2030", stored
        // as 2030.0. A null useType gives "20null0", and Double.valueOf then throws
        // NumberFormatException.
        subType += req.getUseType() + "0";

        ManHole manHole;
        // A present objectid means update. The row must already exist, or a UnifiedException is
        // thrown.
        if (req.getObjectid() != null) {
            manHole = baseMapper.selectById(req.getObjectid());
            if (manHole == null) {
                throw new UnifiedException("窨井不存在～");
            }
            manHole.setSubType(Double.valueOf(subType));
            // All request properties except "objectid" are copied over the loaded row, so the key
            // is not overwritten by this copy.
            BeanUtils.copyProperties(req, manHole, "objectid");
            baseMapper.updateById(manHole);
        } else {
            manHole = new ManHole();
            BeanUtils.copyProperties(req, manHole, "objectid");
            // New rows start with fixed defaults: typeCode 3.0, not monitored, enabled, and
            // offline.
            manHole.setTypeCode(3.0);
            manHole.setIsMonitor(0);
            manHole.setEnabled(1.0);
            manHole.setIsOnline(0);
            manHole.setSubType(Double.valueOf(subType));
            baseMapper.insert(manHole);
        }
        // Runs after the row is written on both paths, keyed by objectid1 and the row's imei. The
        // same objectid1 is then returned.
        entityInfoHelper.save(manHole.getObjectid1(), manHole.getImei(), EntityTypeCodeEnum.MAN_HOLE);
        return manHole.getObjectid1();
    }

    @Override
    public Boolean delete(Long id) {
        // The registry entry is removed whatever the row count. The result is true only when a row
        // was actually deleted.
        int f = baseMapper.deleteById(id);
        entityInfoHelper.delete(id, EntityTypeCodeEnum.MAN_HOLE);
        return f > 0;
    }

    @Override
    @Transactional
    public Boolean batchDelete(BatchDeleteRequest req) {
        int f = baseMapper.deleteBatchIds(req.getIds());
        entityInfoHelper.batchDelete(req.getIds(), EntityTypeCodeEnum.MAN_HOLE);
        return f > 0;
    }

    @Override
    public ManHoleDTO detail(Long objectid) {
        ManHole manHole = baseMapper.selectById(objectid);
        if (manHole == null) {
            throw new UnifiedException("窨井不存在！");
        }
        ManHoleDTO manHoleDTO = new ManHoleDTO();
        BeanUtils.copyProperties(manHole, manHoleDTO);
        // Use type is read back from the third character of subType's Double text. 2030.0 prints
        // as "2030.0", and substring(2, 3) gives "3". A null subType throws a
        // NullPointerException.
        manHoleDTO.setUseType(Integer.valueOf(manHole.getSubType().toString().substring(2, 3)));
        return manHoleDTO;
    }

    @Override
    public Page<ManHoleDTO> page(ManHolePageRequest req) {
        Page<ManHoleDTO> page = new Page<>();
        LambdaQueryWrapper<ManHole> queryWrapper = new LambdaQueryWrapper<>();
        // Blank or null text filters are skipped, so an empty request pages every type 3/4
        // manhole.
        if (!StringUtils.isEmpty(req.getMapNo())) {
            queryWrapper.like(ManHole::getMapNo, req.getMapNo());
        }
        if (!StringUtils.isEmpty(req.getManHoleName())) {
            queryWrapper.like(ManHole::getManHoleName, req.getManHoleName());
        }
        if (req.getIsMonitor() != null) {
            queryWrapper.eq(ManHole::getIsMonitor, req.getIsMonitor());
        }
        if (req.getUseType() != null) {
            // The same subType encoding as save is used. useType 3 matches the string "2030".
            String subType = "20";
            subType += req.getUseType() + "0";
            queryWrapper.eq(ManHole::getSubType, subType);
        }
        List<Double> typeCodes = Arrays.asList(3.0, 4.0);
        queryWrapper.in(ManHole::getTypeCode, typeCodes);
        queryWrapper.orderByAsc(ManHole::getOrderField, ManHole::getObjectid1);
        // The request's current and size go straight to MyBatis-Plus paging, which runs a count
        // query as well.
        IPage<ManHole> tmp = baseMapper.selectPage(new Page<>(req.getCurrent(), req.getSize()), queryWrapper);
        if (tmp != null) {
            page.setCurrent(tmp.getCurrent());
            page.setSize(tmp.getSize());
            page.setTotal(tmp.getTotal());
            // Records are copied only when the page has any. objectid is filled from objectid1,
            // and useType is decoded from subType as in detail.
            if (!CollectionUtils.isEmpty(tmp.getRecords())) {
                List<ManHoleDTO> dtos = new ArrayList<>();
                page.setRecords(dtos);
                tmp.getRecords().forEach(t -> {
                    ManHoleDTO dto = new ManHoleDTO();
                    BeanUtils.copyProperties(t, dto);
                    dto.setObjectid(t.getObjectid1());
                    dto.setUseType(Integer.valueOf(t.getSubType().toString().substring(2, 3)));
                    dtos.add(dto);
                });
            }
        }
        return page;
    }

    @Override
    public List<ManHoleDTO> listTop10(ManHolePageRequest req) {
        List<ManHoleDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<ManHole> queryWrapper = new LambdaQueryWrapper<>();
        if (!StringUtils.isEmpty(req.getMapNo())) {
            queryWrapper.like(ManHole::getMapNo, req.getMapNo());
        }
        if (req.getIsMonitor() != null) {
            queryWrapper.eq(ManHole::getIsMonitor, req.getIsMonitor());
        }
        if (req.getUseType() != null) {
            String subType = "20";
            subType += req.getUseType() + "0";
            queryWrapper.eq(ManHole::getSubType, subType);
        }
        List<Double> typeCodes = Arrays.asList(3.0, 4.0);
        queryWrapper.in(ManHole::getTypeCode, typeCodes);
        // The first page of ten is taken after the descending sort, so these are the ten newest
        // matching rows.
        queryWrapper.orderByDesc(ManHole::getObjectid1);
        // The third constructor argument, false, turns off the count query, so only the ten
        // records are fetched.
        IPage<ManHole> topPage = baseMapper.selectPage(new Page<>(1, 10, false), queryWrapper);
        List<ManHole> tmp = topPage.getRecords();
        // An empty result yields an empty list, never null.
        if (tmp != null && !CollectionUtils.isEmpty(tmp)) {
            tmp.forEach(t -> {
                ManHoleDTO dto = new ManHoleDTO();
                BeanUtils.copyProperties(t, dto);
                dto.setObjectid(t.getObjectid1());
                dto.setUseType(Integer.valueOf(t.getSubType().toString().substring(2, 3)));
                dtos.add(dto);
            });
        }
        return dtos;
    }

    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> m) {
        // With a null geometry, the feature still carries an empty SinPointSpatial without
        // coordinates or a spatial reference.
        SinPointSpatial s = new SinPointSpatial();
        if (geo.getGeometry() != null) {
            s.setY(geo.getGeometry().getY());
            // A coordinate of exactly 0 is sent as null, and the same is done for Y below. The
            // spatial reference takes the geometry's wkid.
            if (geo.getGeometry().getX() == 0) {
                s.setX(null);
            } else {
                s.setX(geo.getGeometry().getX());
            }
            if (geo.getGeometry().getY() == 0) {
                s.setY(null);
            } else {
                s.setY(geo.getGeometry().getY());
            }

            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }


        // The caller's attribute map is changed in place: OBJECTID_1 is added or overwritten with
        // the geometry model's object id.
        m.put("OBJECTID_1", geo.getObjectId());

        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        // The edit targets the layer index taken from ArcgisLayerIndexEnum.MAN_HOLE.
        geoEdits1.setId(ArcgisLayerIndexEnum.MAN_HOLE.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];

        GeoFeature<SinPointSpatial> r = new GeoFeature<>();
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        // The single feature goes into the edit's updates array, so it updates an existing feature
        // instead of adding one.
        geoEdits1.setUpdates(t);

        geoHelper.edit(geoEdits);

    }

    @Override
    public Page<ManHoleWarningDTO> pageWarning(String mapNo, String manHoleName, Long current, Long size) {
        Page<ManHoleWarningDTO> page = new Page<>();
        page.setSize(size).setCurrent(current);
        Page<ManHoleWarningDTO> manHoleWarningDTOPage = manHoleMapper.pageWarning(page, mapNo, manHoleName);
        if (manHoleWarningDTOPage != null && !CollectionUtils.isEmpty(manHoleWarningDTOPage.getRecords())) {
            List<ManHoleWarningDTO> dtoPageRecords = manHoleWarningDTOPage.getRecords();
            // Remote warnings are fetched only for the ids on the current page, with entity type
            // 5.
            List<Long> ids = dtoPageRecords.stream().map(m -> m.getObjectid()).collect(Collectors.toList());
            DataWarningListRequest request = new DataWarningListRequest();
            request.setEntityIds(ids);
            request.setEntityType(5);
            Result<List<DataWarningDTO>> warningList = dataWarningApi.list(request);
            if (warningList != null && !CollectionUtils.isEmpty(warningList.getData())) {
                // toMap has no merge function here, so two warnings with the same entity id make
                // the collect throw IllegalStateException.
                Map<Long, DataWarningDTO> warningDTOMap = warningList.getData().stream().filter(f -> f.getEntityId() != null).collect(Collectors.toMap(DataWarningDTO::getEntityId, Function.identity()));
                for (ManHoleWarningDTO d : dtoPageRecords) {
                    if (warningDTOMap.containsKey(d.getObjectid())) {
                        DataWarningDTO dataWarningDTO = warningDTOMap.get(d.getObjectid());
                        if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
                            List<DataWarningParamDTO> params = dataWarningDTO.getParams();
                            for (DataWarningParamDTO p : params) {
                                // When several params carry the MH_WARNING code, the last one in
                                // the list sets the threshold.
                                if (p != null && p.getParamCode() != null && p.getParamCode().equals(MhWarningParamCodeEnum.MH_WARNING.getCode())) {
                                    d.setWarningThreshold(p.getUpperValue());
                                }
                            }
                        }
                    }
                    // biaoHigh is computed only inside this branch, that is, only when the remote
                    // call returned at least one warning.
                    Double surfH = d.getSurfH();
                    PipelineDTO pipelineDTO = pipelineService.detailByManHoleId(d.getObjectid());
                    Double startDeep = pipelineDTO.getStartDeep();
                    if (startDeep != null && surfH != null) {
                        // surfH minus the connected pipeline's startDeep, passed to
                        // DoubleUtils.fixNumber with 2. It is skipped when either value is null.
                        // Example: 5.2 minus 1.8 gives 3.4.
                        double biaoHigh = DoubleUtils.fixNumber(surfH - startDeep, 2);
                        d.setBiaoHigh(biaoHigh);
                    }
                }
            }
        }
        return manHoleWarningDTOPage;
    }

    @Override
    public Boolean modify(ManHoleWarningDTO requestDTO) {
        if (requestDTO.getObjectid() == null) {
            throw new UnifiedException("请输入objectId");
        }
        DataWarningListRequest request = new DataWarningListRequest();
        List<Long> ids = new ArrayList<>();
        ids.add(requestDTO.getObjectid());
        request.setEntityIds(ids);
        request.setEntityType(5);
        Result<List<DataWarningDTO>> warningIdList = dataWarningApi.list(request);
        Long warningId = null;
        // When the entity already has warnings, the first one's id is reused, so save updates that
        // warning. Otherwise the id stays null.
        if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
            List<DataWarningDTO> data = warningIdList.getData();
            DataWarningDTO dataWarningDTO = data.get(0);
            warningId = dataWarningDTO.getId();
        }

        DataWarningDTO dto = new DataWarningDTO();
        dto.setEntityId(requestDTO.getObjectid());
        dto.setEntityType(5);
        dto.setNum(1);
        dto.setId(warningId);
        List<DataWarningParamDTO> paramDTOList = new ArrayList<>();
        DataWarningParamDTO mh = new DataWarningParamDTO();
        // With a null threshold, the param is still sent, but without a code or an upper value.
        if (requestDTO.getWarningThreshold() != null) {
            mh.setUpperValue(requestDTO.getWarningThreshold());
            mh.setParamCode(MhWarningParamCodeEnum.MH_WARNING.getCode());
        }

        paramDTOList.add(mh);

        dto.setParams(paramDTOList);
        // The result is true when the saved id is greater than zero.
        Result<Long> result = dataWarningApi.save(dto);
        Long data = result.getData();
        return data > 0;
    }

    @Override
    public ManHoleWarningDTO detailWarning(Long objectId) {
        if (objectId == null) {
            throw new UnifiedException("请输入站点id");
        }
        ManHoleWarningDTO dto = manHoleMapper.detailWarning(objectId);
        if (dto != null) {
            DataWarningListRequest request = new DataWarningListRequest();
            List<Long> ids = new ArrayList<>();
            ids.add(objectId);
            request.setEntityIds(ids);
            request.setEntityType(5);
            Result<List<DataWarningDTO>> warningIdList = dataWarningApi.list(request);
            Long warningId = null;
            // Only the first listed warning's id is used, and its params are reloaded through the
            // detail call.
            if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
                List<DataWarningDTO> data = warningIdList.getData();
                DataWarningDTO dataWarningDTO = data.get(0);
                warningId = dataWarningDTO.getId();
            }
            if (warningId != null) {
                Result<DataWarningDTO> detail = dataWarningApi.detail(warningId);
                if (detail != null && detail.getData() != null) {
                    DataWarningDTO warningDTO = detail.getData();
                    if (!CollectionUtils.isEmpty(warningDTO.getParams())) {
                        for (DataWarningParamDTO p : warningDTO.getParams()) {
                            // As in pageWarning, the last MH_WARNING param wins.
                            if (p.getParamCode() != null && p.getParamCode().equals(MhWarningParamCodeEnum.MH_WARNING.getCode())) {
                                dto.setWarningThreshold(p.getUpperValue());
                            }
                        }
                    }
                }

            }

        }

        return dto;
    }

    @Override
    public ManHoleOnlineDTO onlineStatistic() {
        ManHoleOnlineDTO manHoleOnlineDTO = new ManHoleOnlineDTO();
        // Counts monitored manholes that are online, then all monitored manholes.
        Integer onLineNum = manHoleMapper.selectCount(new LambdaQueryWrapper<ManHole>().eq(ManHole::getIsMonitor, 1).eq(ManHole::getIsOnline, 1));
        Integer monitorNum = manHoleMapper.selectCount(new LambdaQueryWrapper<ManHole>().eq(ManHole::getIsMonitor, 1));

        manHoleOnlineDTO.setOnlineNum(onLineNum);
        // Offline is derived as monitored minus online. Example: 40 monitored and 31 online give 9
        // offline.
        manHoleOnlineDTO.setOfflineNum(monitorNum - onLineNum);
        return manHoleOnlineDTO;
    }

    @Override
    public ManHoleTrendDTO watLevelTrendLine(PipelineAnalysisRequest req) {
        ManHoleTrendDTO result = new ManHoleTrendDTO();

        Duration duration = Duration.between(req.getStartTime(), req.getEndTime());
        // A span longer than 5 days, or an end time before the start time, is rejected.
        if (duration.isNegative() || duration.compareTo(Duration.ofDays(5)) > 0) {
            throw new UnifiedException("日期时间不能超过5天");
        }
        //查询降雨量 雨量 start  yyyy-MM-dd HH:mm:ss    end
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // These strings use the same pattern as the point names set below, so the names sort
        // chronologically as plain strings.
        String start = df.format((req.getStartTime()));
        String end = df.format(req.getEndTime());
        // The epoch milliseconds, taken at a fixed +8 offset, are used only for the same-day check
        // that decides between hourly and daily output.
        Long sTime = req.getStartTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
        Long eTime = req.getEndTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
        Boolean flag = TimeUtils.isSameDay(sTime, eTime);
        Result<List<RainFallAllHourDTO>> rainFallRes = rainFallAllHourFeignClient
                .findList(start, end);
        List<TableNameValue> rains = new ArrayList<>();
        if (rainFallRes != null && CollUtil.isNotEmpty(rainFallRes.getData())) {
            rainFallRes.getData().forEach(r -> {
                TableNameValue t = new TableNameValue();
                t.setName(df.format(r.getStcTime()));
                t.setDoubleCount(r.getAvgValue());
                rains.add(t);
            });
            // Rainfall points are sorted by their formatted name. This is chronological because
            // the pattern is fixed-width and zero-padded.
            Collections.sort(rains, Comparator.comparing(TableNameValue::getName));
        }
        //建立窨井起始位置信息
        List<PipeLineConnectDTO> cdtos = pipelineService.connectAnalysis(req.getStartMapNo(), req.getEndMapNo());
        if (CollUtil.isNotEmpty(cdtos)) {
            // The start point of each path segment, plus the end map number, so the final manhole
            // on the path is included.
            List<String> mapNos = cdtos.stream().map(p -> p.getStartPoin()).collect(Collectors.toList());
            mapNos.add(req.getEndMapNo());
            ManHoleWatDeviceRequest mreq = new ManHoleWatDeviceRequest();
            mreq.setMapNos(mapNos);
            //根据编号查询 设备
            List<ManHoleWatDeviceDTO> manHoleWatDevices = manHoleWatDeviceMapper.findWatDevList(mreq);
            // When several devices share a map number, the first one listed is kept.
            Map<String, ManHoleWatDeviceDTO> strManHoleMap = manHoleWatDevices.stream()
                    .collect(Collectors.toMap(ManHoleWatDeviceDTO::getManHoleMapNo, t -> t, (t1, t2) -> t1));

            // Hourly rows inside the window for these map numbers, grouped next by manHoleCode.
            // Their descending order is replaced by the sort on names further down.
            List<ManHoleHour> manHoleHourList = manHoleHourMapper.selectList(new LambdaQueryWrapper<ManHoleHour>()
                    .ge(ManHoleHour::getStcTime, req.getStartTime())
                    .le(ManHoleHour::getStcTime, req.getEndTime())
                    .in(ManHoleHour::getManHoleCode, mapNos)
                    .orderByDesc(ManHoleHour::getStcTime));
            Map<String, List<ManHoleHour>> strManHoleHourMap = manHoleHourList.stream().collect(Collectors.groupingBy(m -> m.getManHoleCode()));
            //按设备整理小时水位
            List<ManHoleWaterLevelStcDTO> dtos = new ArrayList<>();
            // One series per map number that has a device. Manholes without a device get no
            // series. A device without hourly rows gets a DTO whose list is never set.
            strManHoleMap.entrySet().forEach(e -> {
                ManHoleWaterLevelStcDTO dto = new ManHoleWaterLevelStcDTO();
                dto.setManHoleMapNo(e.getKey());
                dto.setPosition(e.getValue().getPosition());
                List<ManHoleHour> mhhList = strManHoleHourMap.get(e.getKey());
                List<TableNameValue> list = new ArrayList<>();
                if (CollUtil.isNotEmpty(mhhList)) {

                    mhhList.forEach(m -> {
                        TableNameValue t = new TableNameValue();
                        t.setName(df.format(m.getStcTime()));
                        // A null hourly average is plotted as 0.
                        t.setDoubleCount(m.getAvgValue() == null ? 0 : m.getAvgValue());
                        list.add(t);
                    });
                    Collections.sort(list, Comparator.comparing(TableNameValue::getName));
                    dto.setList(list);
                }
                dtos.add(dto);
            });
            if (!flag) {
                // Across days, each rainfall name is cut to its first ten characters, the date
                // part of the pattern, so points from the same day share one group key.
                rains.forEach(r -> r.setName(r.getName().substring(0, 10)));
                //跨天时按天汇总
                List<TableNameValue> dayRains = new ArrayList<>();
                Map<String, List<TableNameValue>> rMap = rains.stream().collect(Collectors.groupingBy(TableNameValue::getName));
                if (rMap != null && rMap.size() > 0) {
                    rMap.entrySet().forEach(e -> {
                        TableNameValue t = new TableNameValue();
                        t.setName(e.getKey());
                        if (!CollectionUtils.isEmpty(e.getValue())) {
                            // The daily rainfall is the mean of the day's non-null values, rounded
                            // to two places. If every value of a day is null, getAsDouble throws
                            // NoSuchElementException.
                            Double val = NumberUtil.round(e.getValue().stream().filter(f -> f.getDoubleCount() != null).mapToDouble(TableNameValue::getDoubleCount).average().getAsDouble(), 2).doubleValue();
                            t.setDoubleCount(val);
                        }
                        dayRains.add(t);
                    });
                }
                // groupingBy returns its groups in no set order, so the daily points are sorted by
                // date string.
                Collections.sort(dayRains, Comparator.comparing(TableNameValue::getName));
                result.setRainFall(dayRains);
                dtos.forEach(dto -> {
                    List<TableNameValue> dayList = new ArrayList<>();
                    List<TableNameValue> list = dto.getList();
                    if (CollUtil.isNotEmpty(list)) {
                        // Water-level names are cut to the date in place on the same objects that
                        // are held in the DTO's list.
                        list.forEach(a -> a.setName(a.getName().substring(0, 10)));
                        Map<String, List<TableNameValue>> lMap = list.stream().collect(Collectors.groupingBy(TableNameValue::getName));
                        lMap.entrySet().forEach(e -> {
                            TableNameValue t = new TableNameValue();
                            t.setName(e.getKey());
                            // No null filter is needed here, because null hourly values were
                            // already replaced by 0. Example: 0.2, 0.3 and 0.5 on one day give
                            // 0.33.
                            Double val = NumberUtil.round(e.getValue().stream().mapToDouble(TableNameValue::getDoubleCount).average().getAsDouble(), 2).doubleValue();
                            t.setDoubleCount(val);
                            dayList.add(t);
                        });
                        Collections.sort(dayList, Comparator.comparing(TableNameValue::getName));
                        dto.setList(dayList);
                    }
                });
                result.setManHoleWaterLevelStcList(dtos);
            } else {
                // Within a single day, the hourly rainfall and hourly water-level points are
                // returned unchanged.
                result.setRainFall(rains);
                result.setManHoleWaterLevelStcList(dtos);
            }

        }
        return result;
    }

    @Override
    public List<ManHoleLineChartResDTO> listLineChart(ManHoleLineChartReqDTO reqDTO) {
        List<ManHoleLineChartResDTO> manHoleLineChartResList = new ArrayList<>();
        // No ids means an empty list. Missing times or a missing type raise a UnifiedException.
        if (CollectionUtils.isEmpty(reqDTO.getManHoleIds())) {
            return manHoleLineChartResList;
        }
        if (reqDTO.getStartTime() == null || reqDTO.getEndTime() == null) {
            throw new UnifiedException("请选择开始和结束时间");
        }
        if (reqDTO.getTimeType() == null) {
            throw new UnifiedException("请选择时间格式");
        }

        List<ManHoleWatDevice> manHoleWatDevices = manHoleWatDeviceMapper.selectList(null);
        Map<Long, String> positionMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(manHoleWatDevices)) {
            for (ManHoleWatDevice m : manHoleWatDevices) {
                // Later devices overwrite earlier ones with the same manHoleId, so the last device
                // listed gives the position.
                positionMap.put(m.getManHoleId(), m.getPosition());
            }
        }
        Map<Long, List<ManHoleDay>> manHoleDayMap = null;
        // Daily rows are loaded for every time type, even though only types 2 and 3 read them.
        List<ManHoleDay> manHoleDayList = manHoleDayMapper.selectList(new LambdaQueryWrapper<ManHoleDay>()
                .ge(ManHoleDay::getStcTime, reqDTO.getStartTime())
                .le(ManHoleDay::getStcTime, reqDTO.getEndTime())
                .in(ManHoleDay::getManHoleId, reqDTO.getManHoleIds()));
        if (!CollectionUtils.isEmpty(manHoleDayList)) {
            manHoleDayMap = manHoleDayList.stream().filter(f -> f.getManHoleId() != null).collect(Collectors.groupingBy(ManHoleDay::getManHoleId));
        }
        //按小时
        if (reqDTO.getTimeType() == 1) {
            List<ManHoleHour> manHoleHourList = manHoleHourMapper.selectList(new LambdaQueryWrapper<ManHoleHour>()
                    .ge(ManHoleHour::getStcTime, reqDTO.getStartTime()).le(ManHoleHour::getStcTime, reqDTO.getEndTime())
                    .in(ManHoleHour::getManHoleId, reqDTO.getManHoleIds()));
            Map<Long, List<ManHoleHour>> manHoleHourMap = null;
            if (!CollectionUtils.isEmpty(manHoleHourList)) {
                manHoleHourMap = manHoleHourList.stream().filter(f -> f.getManHoleId() != null).collect(Collectors.groupingBy(ManHoleHour::getManHoleId));
            }
            if (manHoleHourMap != null) {
                // Only manholes that have hourly rows get a series. Requested ids with no rows in
                // the window are left out of the result.
                for (Map.Entry<Long, List<ManHoleHour>> m : manHoleHourMap.entrySet()) {
                    ManHoleLineChartResDTO lineChartResDTO = new ManHoleLineChartResDTO();
                    lineChartResDTO.setManHoleId(m.getKey());
                    if (positionMap != null && positionMap.get(m.getKey()) != null) {
                        lineChartResDTO.setPosition(positionMap.get(m.getKey()));
                    }
                    // Each manhole gets its own freshly built slot list, so filling values never
                    // leaks between series.
                    List<DataInfoDTO> dataInfoDTOS = timeFormat(reqDTO.getStartTime(), reqDTO.getEndTime(), reqDTO.getTimeType());
                    lineChartResDTO.setDataInfoList(dataInfoDTOS);
                    //查询每一个小时都数据
                    if (!CollectionUtils.isEmpty(m.getValue())) {
                        Map<LocalDateTime, ManHoleHour> hourMap = m.getValue().stream().filter(f -> f.getStcTime() != null)
                                .collect(Collectors.toMap(ManHoleHour::getStcTime, t -> t, (t1, t2) -> t1));
                        for (DataInfoDTO d : dataInfoDTOS) {
                            // Slots are matched by exact LocalDateTime equality, so a row lands in
                            // a slot only if its stcTime equals the slot time. Unmatched slots
                            // keep no value.
                            if (hourMap.containsKey(d.getTime())) {
                                d.setValue(hourMap.get(d.getTime()).getAvgValue());
                            }
                        }
                    }
                    manHoleLineChartResList.add(lineChartResDTO);
                }
            }
        } else if (reqDTO.getTimeType() == 2) {
            if (manHoleDayMap != null) {
                for (Map.Entry<Long, List<ManHoleDay>> m : manHoleDayMap.entrySet()) {
                    ManHoleLineChartResDTO lineChartResDTO = new ManHoleLineChartResDTO();
                    lineChartResDTO.setManHoleId(m.getKey());
                    if (positionMap != null && positionMap.get(m.getKey()) != null) {
                        lineChartResDTO.setPosition(positionMap.get(m.getKey()));
                    }
                    List<DataInfoDTO> dataInfoDTOS = timeFormat(reqDTO.getStartTime(), reqDTO.getEndTime(), reqDTO.getTimeType());
                    lineChartResDTO.setDataInfoList(dataInfoDTOS);
                    if (!CollectionUtils.isEmpty(m.getValue())) {
                        // Daily rows are indexed by stcTime, keeping the first row on duplicates,
                        // and matched to day slots by exact time.
                        Map<LocalDateTime, ManHoleDay> dayMap = m.getValue().stream().filter(f -> f.getStcTime() != null).collect(Collectors.toMap(ManHoleDay::getStcTime, t -> t, (t1, t2) -> t1));
                        for (DataInfoDTO d : dataInfoDTOS) {
                            if (dayMap != null && dayMap.containsKey(d.getTime())) {
                                d.setValue(dayMap.get(d.getTime()).getAvgValue());
                            }
                        }
                    }
                    manHoleLineChartResList.add(lineChartResDTO);
                }
            }
        } else if (reqDTO.getTimeType() == 3) {
            if (manHoleDayMap != null) {
                // Two-day slots: each slot value averages the previous, current and next day's
                // values, counted only when the current day exists. Otherwise the value is 0.
                for (Map.Entry<Long, List<ManHoleDay>> m : manHoleDayMap.entrySet()) {
                    ManHoleLineChartResDTO manHoleLineChartResDTO = new ManHoleLineChartResDTO();
                    manHoleLineChartResDTO.setManHoleId(m.getKey());
                    if (positionMap != null && positionMap.get(m.getKey()) != null) {
                        manHoleLineChartResDTO.setPosition(positionMap.get(m.getKey()));
                    }
                    List<DataInfoDTO> dataInfoDTOS = timeFormat(reqDTO.getStartTime(), reqDTO.getEndTime(), reqDTO.getTimeType());
                    manHoleLineChartResDTO.setDataInfoList(dataInfoDTOS);
                    if (!CollectionUtils.isEmpty(m.getValue())) {
                        Map<LocalDateTime, ManHoleDay> dayMap = m.getValue().stream().filter(f -> f.getStcTime() != null)
                                .collect(Collectors.toMap(ManHoleDay::getStcTime, t -> t, (t1, t2) -> t1));
                        for (DataInfoDTO d : dataInfoDTOS) {
                            Double value = 0.0;
                            List<Double> valueList = new ArrayList<>();
                            if (dayMap != null && dayMap.containsKey(d.getTime())) {
                                Double currentDay = dayMap.get(d.getTime()).getAvgValue();
                                // The previous day is looked up only when the current day has a
                                // row. Its null average is skipped.
                                Double minusDay = dayMap.containsKey(d.getTime().minusDays(1)) ? dayMap.get(d.getTime().minusDays(1)).getAvgValue() : null;
                                if (minusDay != null) {
                                    valueList.add(minusDay);
                                }
                                if (currentDay != null) {
                                    valueList.add(currentDay);
                                }
                            }
                            // The next day also counts only when the current day exists. Example:
                            // previous 0.4, current 0.6 and next 0.8 give 0.6.
                            if (dayMap != null && dayMap.containsKey(d.getTime()) && dayMap.containsKey(d.getTime().plusDays(1))) {
                                Double plusDay = dayMap.get(d.getTime().plusDays(1)).getAvgValue();
                                if (plusDay != null) {
                                    valueList.add(plusDay);
                                }
                            }
                            if (!CollectionUtils.isEmpty(valueList)) {
                                // Averages only the non-null values gathered, then passes the
                                // result to DoubleUtils.fixNumber with 2.
                                value = DoubleUtils.fixNumber(valueList.stream().collect(Collectors.averagingDouble(f -> f)), 2);
                            }
                            d.setValue(value);
                        }
                    }
                    manHoleLineChartResList.add(manHoleLineChartResDTO);
                }
            }
        }
        return manHoleLineChartResList;
    }

    //时间判断
    private List<DataInfoDTO> timeFormat(LocalDateTime startTime, LocalDateTime endTime, Integer type) {
        if (type == null) {
            throw new UnifiedException("时间格式类型不能为空");
        }
        // Both ends are cut to the start of their day, so the times of day in the request are
        // ignored. Example: type 2 from day D 10:00 to D+3 08:00 gives slots D, D+1 and D+2.
        LocalDateTime start = startTime.withHour(0).withMinute(0).withSecond(0);
        LocalDateTime end = endTime.withHour(0).withMinute(0).withSecond(0);
        List<DataInfoDTO> timeList = new ArrayList<>();
        // When start and end fall on the same day, the loop never runs and the list is empty.
        // Example: type 3 from D to D+5 gives slots D, D+2 and D+4.
        while (start.isBefore(end)) {
            DataInfoDTO dto = new DataInfoDTO();
            dto.setTime(start);
            timeList.add(dto);
            if (type == 1) {
                start = start.plusHours(1);
            } else if (type == 2) {
                start = start.plusDays(1);
            } else if (type == 3) {
                start = start.plusDays(2);
            }
        }
        return timeList;
    }

    @Override
    public List<ManHoleDTO> listOverView() {
        LambdaQueryWrapper<ManHole> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ManHole::getIsMonitor, 1);
        List<Double> typeCodes = Arrays.asList(3.0, 4.0);
        queryWrapper.in(ManHole::getTypeCode, typeCodes);
        queryWrapper.orderByDesc(ManHole::getObjectid1);
        List<ManHole> tmp = baseMapper.selectList(queryWrapper);
        List<ManHoleDTO> dtos = new ArrayList<>();
        List<ManHoleWatDevice> manHoleWatDevices = manHoleWatDeviceMapper.selectList(null);
        Map<Long, String> positionMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(manHoleWatDevices)) {
            for (ManHoleWatDevice m : manHoleWatDevices) {
                // As in listLineChart, the last device listed for a manhole id gives the position.
                positionMap.put(m.getManHoleId(), m.getPosition());
            }
        }
        if (!CollectionUtils.isEmpty(tmp)) {
            tmp.forEach(t -> {
                ManHoleDTO dto = new ManHoleDTO();
                BeanUtils.copyProperties(t, dto);
                dto.setObjectid(t.getObjectid1());

                if (positionMap != null && positionMap.get(t.getObjectid1()) != null) {
                    dto.setPosition(positionMap.get(t.getObjectid1()));
                }

                // The same decoding as detail. It needs a non-null subType whose text has at least
                // three characters.
                dto.setUseType(Integer.valueOf(t.getSubType().toString().substring(2, 3)));
                dtos.add(dto);
            });
        }
        return dtos;
    }

    @Override
    public List<ManHoleOnlineRealDTO> listOnlineReal() {
        List<ManHoleOnlineRealDTO> reals = new ArrayList<>();
        LambdaQueryWrapper<ManHole> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ManHole::getIsMonitor, 1);
        List<Double> typeCodes = Arrays.asList(3.0, 4.0);
        queryWrapper.in(ManHole::getTypeCode, typeCodes);
        queryWrapper.orderByDesc(ManHole::getObjectid1);
        List<ManHole> tmp = baseMapper.selectList(queryWrapper);

        Map<String, List<Pipeline>> pipelineMap = new HashMap<>();

        if (!CollectionUtils.isEmpty(tmp)) {
            List<ManHoleWatDevice> devices = manHoleWatDeviceMapper.selectList(null);
            Map<String, ManHoleWatDevice> imeiMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(devices)) {
                // Devices are indexed by imei, keeping the first device on duplicates. Devices
                // without an imei are left out.
                imeiMap.putAll(devices.stream().filter(t -> t.getImei() != null)
                        .collect(Collectors.toMap(ManHoleWatDevice::getImei, t -> t, (t1, t2) -> t1)));
            }
            List<String> mapNos = new ArrayList<>();
            tmp.forEach(t -> {
                // Map numbers are gathered so that one pipeline query covers every listed manhole.
                mapNos.add(t.getMapNo());
                ManHoleOnlineRealDTO realDTO = new ManHoleOnlineRealDTO();
                BeanUtils.copyProperties(t, realDTO);
                realDTO.setObjectid(t.getObjectid1());

                if (t.getImei() != null) {
                    ManHoleWatDevice device = imeiMap.get(t.getImei());
                    if (device != null) {
                        realDTO.setWellDepth(device.getWellDepth());
                    }
                }
                reals.add(realDTO);
            });
            //管线信息
            if (!CollectionUtils.isEmpty(mapNos)) {
                List<Pipeline> pipelines = pipelineService.list(new LambdaQueryWrapper<Pipeline>().in(Pipeline::getStartPoin, mapNos));
                if (!CollectionUtils.isEmpty(pipelines)) {
                    // Only pipelines with a road name are kept, grouped by start point, which is
                    // matched to the manhole's mapNo.
                    pipelineMap.putAll(pipelines.stream().filter(t -> t.getRoadName() != null)
                            .collect(Collectors.groupingBy(Pipeline::getStartPoin)));
                }
            }
        }
        if (!CollectionUtils.isEmpty(reals)) {
            reals.forEach(t -> {
                List<Pipeline> pipelines = pipelineMap.get(t.getMapNo());
                if (!CollectionUtils.isEmpty(pipelines)) {
                    // Road names are joined with commas, and the last comma is cut off. Example:
                    // roads A and B give "A,B".
                    StringBuffer sb = new StringBuffer();
                    pipelines.forEach(k -> {
                        sb.append(k.getRoadName());
                        sb.append(",");
                    });
                    if (sb.length() > 0) {
                        t.setRoadName(sb.substring(0, sb.length() - 1));
                    }
                }
            });
        }

        DataWarningListRequest req = new DataWarningListRequest();
        req.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
        // No entity ids are set, so the request asks for warnings of every entity of the manhole
        // warning type.
        Result<List<DataWarningDTO>> dataWarningR = dataWarningApi.list(req);
        Map<Long, DataWarningDTO> entityDataWarningMap = new HashMap<>();
        if (dataWarningR != null && !CollectionUtils.isEmpty(dataWarningR.getData())) {
            entityDataWarningMap.putAll(dataWarningR.getData().stream().filter(t -> t.getEntityId() != null)
                    .collect(Collectors.toMap(DataWarningDTO::getEntityId, t -> t, (t1, t2) -> t1)));
        }
        reals.forEach(t -> {
            DataWarningDTO dataWarningDTO = entityDataWarningMap.get(t.getObjectid());
            if (dataWarningDTO != null && !CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
                // The warning value comes from the first param, whatever its code.
                DataWarningParamDTO paramDTO = dataWarningDTO.getParams().get(0);
                if (paramDTO != null && paramDTO.getUpperValue() != null) {
                    t.setWarningValue(paramDTO.getUpperValue());
                }
            }
        });

        return reals;
    }

    @Override
    public ManHoleWarningConfigDTO detailWarningConfig(Long entityId, Integer warningMsgLevel) {
        if (entityId == null) {
            throw new UnifiedException("请输入站点id");
        }
        if (warningMsgLevel == null) {
            warningMsgLevel = WarningMsgLevelEnum.REMIND.getLevel();
        }
        ManHoleWarningConfigDTO dto = new ManHoleWarningConfigDTO();
        ManHole manHole = manHoleMapper.selectOne(new LambdaQueryWrapper<ManHole>().in(ManHole::getTypeCode, 3, 4)
                .eq(ManHole::getObjectid1, entityId).eq(ManHole::getIsMonitor, 1));
        // For an unknown or unmonitored manhole, an empty DTO without configs or staff is
        // returned.
        if (manHole != null) {
            BeanUtils.copyProperties(manHole, dto);
            List<ManHoleWarningConfigParamDTO> configs = new ArrayList<>();
            //查询预警配置
            DataWarningConfigListRequest request = new DataWarningConfigListRequest();
            List<Long> ids = new ArrayList<>();
            ids.add(entityId);
            request.setEntityIds(ids);
            request.setEntityType(5);
            request.setMsgLevel(warningMsgLevel);

            Result<List<DataWarningConfigDTO>> warningIdList = dataWarningConfigApi.list(request);
            if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
                List<DataWarningConfigDTO> list = warningIdList.getData();
                for (DataWarningConfigDTO p : list) {
                    ManHoleWarningConfigParamDTO config = new ManHoleWarningConfigParamDTO();
                    BeanUtils.copyProperties(p, config);
                    // paramValue is parsed as a double. A null or non-numeric string throws.
                    config.setValue(Double.valueOf(p.getParamValue()));
                    // The display name is taken from the first MhWarningParamCodeEnum entry whose
                    // code matches. It stays unset when none matches.
                    for (MhWarningParamCodeEnum e : MhWarningParamCodeEnum.values()) {
                        if (e.getCode().equals(p.getParamCode())) {
                            config.setParamCodeName(e.getName());
                            break;
                        }
                    }
                    configs.add(config);
                }
            }
            dto.setConfigs(configs);

            //查询预警接收人员
            WarningPublishListRequest req = new WarningPublishListRequest();
            req.setEntityId(entityId);
            req.setEntityType(5);
            req.setMsgLevel(warningMsgLevel);
            req.setIsOpen(1);
            Result<List<WarningPublishDTO>> publishR = warningPublishApi.list(req);
            if (publishR != null && !CollectionUtils.isEmpty(publishR.getData())) {
                // Staff ids come from the first open publish setting for this entity and level.
                WarningPublishDTO warningPublishDTO = publishR.getData().get(0);
                dto.setStaffIds(warningPublishDTO.getReceiveStaffIds());
            }

        }
        return dto;
    }

    @Override
    public Boolean addWarningConfig(ManHoleWarningConfigParamDTO req) {
        ManHoleWarningConfigParamReqDTO request = new ManHoleWarningConfigParamReqDTO();
        List<ManHoleWarningConfigParamDTO> list = new ArrayList<>();
        list.add(req);
        request.setEntityId(req.getEntityId());
        request.setType(5);
        request.setWarningMsgLevel(req.getWarningMsgLevel());
        request.setConfigs(list);

        return saveOrUpdateWarningConfig(request);
    }

    @Override
    public Boolean saveOrUpdateWarningConfig(ManHoleWarningConfigParamReqDTO req) {
        if (req.getType() == null) {
            throw new UnifiedException("请输入站点类型");
        }
        if (req.getEntityId() == null) {
            throw new UnifiedException("请输入站点id");
        }
        // A null level defaults to REMIND before it is used in the check and as the fallback level
        // of each saved item.
        if (req.getWarningMsgLevel() == null) {
            req.setWarningMsgLevel(WarningMsgLevelEnum.REMIND.getLevel());
        }
        //校验
        boolean flag = true;
        //查询现有的已有的预警配置信息 用于进行校验

        DataWarningConfigListRequest request = new DataWarningConfigListRequest();
        List<Long> ids = new ArrayList<>();
        ids.add(req.getEntityId());
        request.setEntityIds(ids);
        request.setEntityType(req.getType());
        // Existing configs of every level for the entity are loaded. The check compares values
        // only and does not look at paramCode.
        Result<List<DataWarningConfigDTO>> warningIdList = dataWarningConfigApi.list(request);
        // The level switch runs only when the entity already has configs. With none, any level,
        // including one outside 1 to 3, goes straight to saving.
        if (warningIdList != null && CollUtil.isNotEmpty(warningIdList.getData())) {


            switch (req.getWarningMsgLevel()) {
                case 1: {
                    // 1 提醒，提醒超预警 < 其它级别阈值
                    List<DataWarningConfigDTO> upperList = warningIdList.getData().stream()
                            .filter(d -> !WarningMsgLevelEnum.REMIND.getLevel().equals(d.getMsgLevel())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(upperList)) {
                        // For level 1, new values must be strictly below the lowest existing
                        // non-REMIND value. Example: existing 0.5 and 0.8 give an upper bound of
                        // 0.5, so 0.4 passes and 0.6 fails.
                        Double upper = upperList.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).min().getAsDouble();
                        if (CollUtil.isNotEmpty(req.getConfigs())) {
                            // allMatch on an empty configs list is true, so an empty request
                            // passes this check.
                            flag = req.getConfigs().stream().allMatch(h -> h.getValue() < upper);
                        }

                    }
                    break;
                }

                case 2: {
                    //2 准备，准备超预警 > 提醒超预警 准备超预警 < 立即超预警
                    List<DataWarningConfigDTO> upperList = warningIdList.getData().stream()
                            .filter(d -> WarningMsgLevelEnum.REMIND.getLevel().equals(d.getMsgLevel())).collect(Collectors.toList());
                    List<DataWarningConfigDTO> lowerList = warningIdList.getData().stream()
                            .filter(d -> WarningMsgLevelEnum.IMMEDIATELY.getLevel().equals(d.getMsgLevel())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(upperList)) {
                        // Rule for level 2: every new value must be strictly above the highest
                        // existing level-1 threshold.
                        Double upper = upperList.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).max().getAsDouble();
                        if (CollUtil.isNotEmpty(req.getConfigs())) {
                            flag = req.getConfigs().stream().allMatch(h -> h.getValue() > upper);
                        }
                    }
                    if (CollUtil.isNotEmpty(lowerList)) {
                        // It must also be strictly below the lowest existing level-3 threshold.
                        // Example: with level 1 at 0.3 and level 3 at 0.8, 0.5 passes and 0.9
                        // fails.
                        Double lower = lowerList.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).min().getAsDouble();
                        if (CollUtil.isNotEmpty(req.getConfigs())) {
                            flag = flag && req.getConfigs().stream().allMatch(h -> h.getValue() < lower);
                        }
                    }
                    break;
                }

                case 3: {
                    //3 立即 ，立即超预警 > 提醒超预警 和 准备超预警
                    List<DataWarningConfigDTO> lowerList = warningIdList.getData().stream()
                            .filter(d -> !WarningMsgLevelEnum.IMMEDIATELY.getLevel().equals(d.getMsgLevel())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(lowerList)) {
                        // For level 3, new values must be strictly above the highest existing
                        // non-IMMEDIATELY value. Example: existing 0.3 and 0.5 make 0.6 pass and
                        // 0.5 fail.
                        Double lower = lowerList.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).max().getAsDouble();
                        if (CollUtil.isNotEmpty(req.getConfigs())) {
                            flag = req.getConfigs().stream().allMatch(h -> h.getValue() > lower);
                        }
                    }
                    break;
                }
                default:
                    // Only levels 1 to 3 are accepted once the entity has configs. Any other level
                    // raises a UnifiedException before anything is saved.
                    throw new UnifiedException("消息级别错误");
            }
        }

        //校验无误后 进行保存操作
        if (flag) {
            DataWarningConfigBatchSaveRequest saveRequest = new DataWarningConfigBatchSaveRequest();
            List<DataWarningConfigDTO> saves = new ArrayList<>();
            // The configs list must be non-null. Entity id, entity type and message level are taken
            // from each config item, or from the request (its level defaulted and checked above)
            // where the item gives none.
            req.getConfigs().forEach(c -> {
                DataWarningConfigDTO dto = new DataWarningConfigDTO();
                BeanUtils.copyProperties(c, dto);
                dto.setEntityId(c.getEntityId() != null ? c.getEntityId() : req.getEntityId());
                dto.setEntityType(c.getType() != null ? c.getType() : req.getType());
                dto.setMsgLevel(c.getWarningMsgLevel() != null ? c.getWarningMsgLevel() : req.getWarningMsgLevel());
                // The numeric value is stored back as its string form, so 0.5 becomes "0.5".
                dto.setParamValue(String.valueOf(c.getValue()));
                // enable keeps the value copied from the item when present, otherwise it is 0.
                dto.setEnable(dto.getEnable() != null ? dto.getEnable() : 0);
                saves.add(dto);
            });
            saveRequest.setSaves(saves);
            // All items are sent in one batch, and the remote Boolean is returned unchanged.
            Result<Boolean> res = dataWarningConfigApi.batchSave(saveRequest);
            return res.getData();
        } else {
            // When the ordering check fails, this exception is thrown and nothing is saved.
            throw new UnifiedException("低级别的超预警阈值不能高于高级别超预警阈值");
        }

    }

    @Override
    public Boolean batchDeleteWarningConfig(com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest req) {
        // Passed straight through to the config service. The Result's data is returned unchanged.
        Result<Boolean> res = dataWarningConfigApi.batchDelete(req);
        return res.getData();
    }

    @Override
    public Boolean activateWarningConfig(DataWarningConfigActivateRequest req) {
        // Passed straight through. The activation rules live in the config service.
        Result<Boolean> res = dataWarningConfigApi.activate(req);
        return res.getData();
    }

    @Override
    public Boolean modifyWarningStaff(ManHoleWarningStaffDTO requestDTO) {
        if (requestDTO.getId() == null) {
            throw new UnifiedException("请输入站点id");
        }
        WarningPublishDTO warningPublishDTO = new WarningPublishDTO();
        //查询 预警配置 WarningPublishListRequest
        WarningPublishListRequest req = new WarningPublishListRequest();
        req.setEntityId(requestDTO.getId());
        req.setEntityType(5);
        req.setMsgLevel(requestDTO.getWarningMsgLevel());
        req.setIsOpen(1);
        Result<List<WarningPublishDTO>> publishR = warningPublishApi.list(req);
        if (publishR != null && !CollectionUtils.isEmpty(publishR.getData())) {
            // The first open setting found is copied whole, and only its recipients are replaced
            // before the save.
            BeanUtils.copyProperties(publishR.getData().get(0), warningPublishDTO);
            warningPublishDTO.setReceiveStaffIds(requestDTO.getStaffIds());
        } else {
            // The new setting is open, with fixed publishTypes "1,2" and warningType 1. The level
            // is taken as given, null included.
            warningPublishDTO.setPublishTypes("1,2");
            warningPublishDTO.setMsgLevel(requestDTO.getWarningMsgLevel());
            warningPublishDTO.setEntityId(requestDTO.getId());
            warningPublishDTO.setEntityType(5);
            warningPublishDTO.setIsOpen(1);
            warningPublishDTO.setReceiveStaffIds(requestDTO.getStaffIds());
            warningPublishDTO.setWarningType(1);
        }
        Result<Long> rs = warningPublishApi.save(warningPublishDTO);
        // The result is true when the saved id is greater than zero.
        return rs.getData() > 0;
    }

    @Override
    public void synAllDataToEntity() {
        List<ManHole> manHoleList = baseMapper.selectList(new LambdaQueryWrapper<ManHole>().in(ManHole::getTypeCode, 3, 4));
        if (!CollectionUtils.isEmpty(manHoleList)) {
            manHoleList.forEach(t -> {
                entityInfoHelper.save(t.getObjectid1(), t.getImei(), EntityTypeCodeEnum.MAN_HOLE);
            });
        }
    }

    @Override
    public List<ManHoleDTO> listManHoleByDefense(LocalDateTime startTime, LocalDateTime endTime) {
        Map<String, List<ManHoleData>> manHoleMap = null;
        if (startTime != null && endTime != null) {
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            String sTime = dateTimeFormatter.format(startTime);
            String eTime = dateTimeFormatter.format(endTime);

            //查询防汛期内的窨井历史数据

            Result<List<ManHoleData>> listResult = dataStoreApi.hisViewByDefenseTimeMan(sTime, eTime);
            if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                List<ManHoleData> manHoleDataList = listResult.getData();
                // Readings are grouped by imei, and readings without an imei are dropped. A
                // manhole is matched through its own imei.
                manHoleMap = manHoleDataList.stream().filter(f -> f.getImei() != null).collect(Collectors.groupingBy(ManHoleData::getImei));
            }
        }

        LambdaQueryWrapper<ManHole> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ManHole::getIsMonitor, 1);
        List<Double> typeCodes = Arrays.asList(3.0, 4.0);
        queryWrapper.in(ManHole::getTypeCode, typeCodes);
        queryWrapper.orderByDesc(ManHole::getObjectid1);
        List<ManHole> tmp = baseMapper.selectList(queryWrapper);
        List<ManHoleDTO> dtos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(tmp)) {
            for (ManHole t : tmp) {
                ManHoleDTO dto = new ManHoleDTO();
                BeanUtils.copyProperties(t, dto);
                dto.setObjectid(t.getObjectid1());
                if (manHoleMap != null && manHoleMap.containsKey(t.getImei())) {
                    List<ManHoleData> manHoleDataList = manHoleMap.get(t.getImei());
                    if (!CollectionUtils.isEmpty(manHoleDataList)) {
                        // The maximum of the non-null converted levels. When none is non-null, the
                        // value falls back to 2.
                        Double maxValue = manHoleDataList.stream().filter(f -> f.getConvertedLevel() != null).mapToDouble(ManHoleData::getConvertedLevel)
                                .max().orElse(2);
                        dto.setMaxWaterLevel(DoubleUtils.fixNumber(maxValue, 2));
                    }
                }
                // Manholes without readings are still listed, with maxWaterLevel left unset.
                dtos.add(dto);
            }
        }
        return dtos;
    }

    @Override
    public List<ManHoleWarningDistributeDTO> warningDis() {
        List<ManHoleWarningDistributeDTO> distributeDTOS = new ArrayList<>();
        ManHoleWarningDistributeDTO distributeDTO1 = new ManHoleWarningDistributeDTO(1, 0, 0);
        ManHoleWarningDistributeDTO distributeDTO2 = new ManHoleWarningDistributeDTO(2, 0, 0);
        ManHoleWarningDistributeDTO distributeDTO3 = new ManHoleWarningDistributeDTO(3, 0, 0);
        distributeDTOS.add(distributeDTO1);
        distributeDTOS.add(distributeDTO2);
        distributeDTOS.add(distributeDTO3);
        DataWarningConfigListRequest request = new DataWarningConfigListRequest();
        request.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
        // Configs are loaded for every manhole entity and grouped by entity id. With no configs at
        // all, the buckets keep zero totals.
        Result<List<DataWarningConfigDTO>> warningIdList = dataWarningConfigApi.list(request);
        if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())) {
            Map<Long, List<DataWarningConfigDTO>> dataWarningConfigIdMap = warningIdList.getData().stream().filter(t -> t.getEntityId() != null)
                    .collect(Collectors.groupingBy(DataWarningConfigDTO::getEntityId));
            List<ManHoleWarningDTO> manHoleWarningDTOList = manHoleMapper.listWarningOnline();
            if (!CollectionUtils.isEmpty(manHoleWarningDTOList)) {
                // Every bucket's total is the number of online warning rows, whether or not a
                // manhole has configs or a threshold.
                distributeDTO1.setDeviceTotal(manHoleWarningDTOList.size());
                distributeDTO2.setDeviceTotal(manHoleWarningDTOList.size());
                distributeDTO3.setDeviceTotal(manHoleWarningDTOList.size());
                List<Long> ids = manHoleWarningDTOList.stream().map(m -> m.getObjectid()).collect(Collectors.toList());
                DataWarningListRequest dataWarningListRequest = new DataWarningListRequest();
                dataWarningListRequest.setEntityIds(ids);
                dataWarningListRequest.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
                Result<List<DataWarningDTO>> warningList = dataWarningApi.list(dataWarningListRequest);
                if (warningList != null && !CollectionUtils.isEmpty(warningList.getData())) {
                    // As in pageWarning, duplicate entity ids in the warnings make toMap throw
                    // IllegalStateException. The last MH_WARNING param sets each threshold.
                    Map<Long, DataWarningDTO> warningDTOMap = warningList.getData().stream().filter(f -> f.getEntityId() != null)
                            .collect(Collectors.toMap(DataWarningDTO::getEntityId, Function.identity()));
                    for (ManHoleWarningDTO d : manHoleWarningDTOList) {
                        if (warningDTOMap.containsKey(d.getObjectid())) {
                            DataWarningDTO dataWarningDTO = warningDTOMap.get(d.getObjectid());
                            if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
                                List<DataWarningParamDTO> params = dataWarningDTO.getParams();
                                for (DataWarningParamDTO p : params) {
                                    if (p != null && p.getParamCode() != null && p.getParamCode().equals(MhWarningParamCodeEnum.MH_WARNING.getCode())) {
                                        d.setWarningThreshold(p.getUpperValue());
                                    }
                                }
                            }
                        }
                    }
                }

                for (ManHoleWarningDTO d : manHoleWarningDTOList) {
                    List<DataWarningConfigDTO> configDTOS = dataWarningConfigIdMap.get(d.getObjectid());
                    // A manhole is classified only when it has configs, a converted level and a
                    // threshold.
                    if (!CollectionUtils.isEmpty(configDTOS) && d.getConvertedLevel() != null && d.getWarningThreshold() != null) {
                        // Both values are taken from the double's exact binary value and then set
                        // to two places with HALF_DOWN.
                        BigDecimal convertedLevel = new BigDecimal(d.getConvertedLevel()).setScale(2, RoundingMode.HALF_DOWN);
                        BigDecimal warningLevel = new BigDecimal(d.getWarningThreshold()).setScale(2, RoundingMode.HALF_DOWN);
                        Integer msgLevel = 0;
                        for (DataWarningConfigDTO configDTO : configDTOS) {
                            if (configDTO.getEnable().equals(1) && MhWarningParamCodeEnum.MH_WARNING.getCode().equals(configDTO.getParamCode()) && configDTO.getParamValue() != null) {
                                // The trigger line for a config is the threshold plus the config's
                                // value. Only enabled MH_WARNING configs count.
                                BigDecimal warningConfigLevel = warningLevel.add(new BigDecimal(configDTO.getParamValue()).setScale(2, RoundingMode.HALF_DOWN));
                                // The highest level whose line is reached wins. Example: threshold
                                // 1.00 with level values 0.10, 0.30 and 0.50 and a level of 1.35
                                // reaches 1.10 and 1.30, so it counts as level 2.
                                if (convertedLevel.compareTo(warningConfigLevel) >= 0 && configDTO.getMsgLevel() > msgLevel) {
                                    msgLevel = configDTO.getMsgLevel();
                                }
                            }
                        }
                        // Each manhole adds to at most one bucket, the one for its highest level
                        // reached.
                        if (msgLevel > 0) {
                            if (WarningMsgLevelEnum.IMMEDIATELY.getLevel().equals(msgLevel)) {
                                distributeDTO3.setDeviceNum(distributeDTO3.getDeviceNum() + 1);
                            } else if (WarningMsgLevelEnum.PREPARE.getLevel().equals(msgLevel)) {
                                distributeDTO2.setDeviceNum(distributeDTO2.getDeviceNum() + 1);
                            } else if (WarningMsgLevelEnum.REMIND.getLevel().equals(msgLevel)) {
                                distributeDTO1.setDeviceNum(distributeDTO1.getDeviceNum() + 1);
                            }

                        }
                    }
                }

            }
        }


        // The shares are computed after every count is final.
        calManHoleWarningDistribute(distributeDTO1);
        calManHoleWarningDistribute(distributeDTO2);
        calManHoleWarningDistribute(distributeDTO3);

        return distributeDTOS;
    }

    /**
     * Sets the share as the count divided by the total, to two places with HALF_DOWN. Example: 3
     * of 8 is 0.375, which gives 0.37. A zero total gives 0.0, so no division by zero happens.
     */
    private void calManHoleWarningDistribute(ManHoleWarningDistributeDTO distributeDTO) {
        if (distributeDTO.getDeviceTotal() == 0) {
            distributeDTO.setDevicePer(0.0);
        } else {
            distributeDTO.setDevicePer(new BigDecimal(distributeDTO.getDeviceNum())
                    .divide(new BigDecimal(distributeDTO.getDeviceTotal()), 2, RoundingMode.HALF_DOWN)
                    .doubleValue());
        }
    }

}
