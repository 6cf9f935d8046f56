/*
 * Stores warning records, lists and pages them back as DTOs, and summarises active warnings, using
 * MyBatis-Plus for persistence. Saving inserts the rows first and then hands each record to the
 * publish service on the injected executor, so callers get the result without waiting for
 * publication. The read paths build optional filters on the same record columns, copy entities
 * into DTOs, and some attach a station code looked up from the remote hydrology and water-quality
 * station lists. Entity type codes 1 to 4 are read throughout as rainfall, water level, flow and
 * water quality stations.
 */
package com.valdanix.xihu.ewc.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.api.WaterQualityFeignClient;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarnInfoNumDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordPageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordReq;
import com.valdanix.xihu.ewc.api.enums.WarningMsgLevelEnum;
import com.valdanix.xihu.ewc.common.UnifiedException;
import com.valdanix.xihu.ewc.dao.entity.WarningInfo;
import com.valdanix.xihu.ewc.dao.entity.WarningRecord;
import com.valdanix.xihu.ewc.dao.entity.WarningRecordExtend;
import com.valdanix.xihu.ewc.dao.mapper.WarningInfoMapper;
import com.valdanix.xihu.ewc.dao.mapper.WarningRecordExtendMapper;
import com.valdanix.xihu.ewc.dao.mapper.WarningRecordMapper;
import com.valdanix.xihu.ewc.service.WarningEventService;
import com.valdanix.xihu.ewc.service.WarningInfoService;
import com.valdanix.xihu.ewc.service.WarningPublishService;
import com.valdanix.xihu.ewc.service.WarningRecordService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class WarningRecordServiceImpl extends ServiceImpl<WarningRecordMapper, WarningRecord> implements WarningRecordService {
    private static final Logger log = LoggerFactory.getLogger(WarningRecordServiceImpl.class);

    @Resource
    private WarningEventService warningEventService;

    @Resource
    private WarningInfoService warningInfoService;

    @Resource
    private HydrologyStationApi hydrologyStationApi;

    @Resource
    private WaterQualityFeignClient waterQualityFeignClient;

    /**
     * Runs warning publication off the caller's thread, so a slow or failing publish does not
     * delay or fail a save.
     */
    @Resource(name = "taskExecutor")
    private Executor executor;

    @Resource
    private WarningPublishService warningPublishService;

    /**
     * Serves the custom queries keyed by warning info id, alongside the inherited baseMapper used
     * for the generic CRUD calls.
     */
    @Resource
    private WarningRecordMapper warningRecordMapper;


    /**
     * Loads the extension rows attached to a record, matched on their record id, for
     * lastDataByInfoId.
     */
    @Resource
    private WarningRecordExtendMapper warningRecordExtendMapper;

    /**
     * Read only by warnInfoNum, which counts warning info rows rather than records.
     */
    @Resource
    private WarningInfoMapper warningInfoMapper;


    @Override
    public Long save(WarningRecordDTO req) {
        // A missing message level falls back to the remind level, and the DTO is changed in place,
        // so the caller sees the default too.
        if (req.getMsgLevel() == null) {
            req.setMsgLevel(WarningMsgLevelEnum.REMIND.getLevel());
        }
        WarningRecord warningRecord = new WarningRecord();
        BeanUtils.copyProperties(req, warningRecord);
        log.info(warningRecord.toString());
        // Any value below 1e-11, including every negative value, is stored as zero; all other
        // values are rounded to four decimals.
        if (warningRecord.getValue() != null && warningRecord.getValue() < 0.00000000001) {
            warningRecord.setValue(0.0000D);
        } else if (warningRecord.getValue() != null) {
            // BigDecimal of the double keeps its exact binary value before rounding, e.g. 2.71828
            // becomes 2.7183 with half-down rounding.
            warningRecord.setValue(new BigDecimal(warningRecord.getValue()).setScale(4, RoundingMode.HALF_DOWN).doubleValue());
        }

        // Unlike value, the real value is rounded but never clamped, so negatives are kept as they
        // are after rounding.
        if (warningRecord.getRealValue() != null) {
            warningRecord.setRealValue(new BigDecimal(warningRecord.getRealValue()).setScale(4, RoundingMode.HALF_DOWN).doubleValue());
        }


        log.info("after convert," + warningRecord.toString());
        // The insert fills the generated id on the entity, which is what the method returns below.
        baseMapper.insert(warningRecord);

        /*
         * 发布预警信息
         * 采用线程池方式异步发布
         */
        executor.execute(() -> warningPublishService.publishWarning(warningRecord.getEntityId(), warningRecord.getEntityType(), warningRecord.getMsgLevel(), warningRecord.getContent()));

        return warningRecord.getId();
    }

    @Override
    public Boolean batchSave(List<WarningRecordDTO> req) {
        if (!CollectionUtils.isEmpty(req)) {
            List<WarningRecord> records = new ArrayList<>();
            req.forEach(t -> {
                if (t.getMsgLevel() == null) {
                    t.setMsgLevel(WarningMsgLevelEnum.REMIND.getLevel());
                }
                WarningRecord record = new WarningRecord();
                BeanUtils.copyProperties(t, record);
                records.add(record);
            });
            // saveBatch inserts the whole converted list, and its result is returned as is.
            boolean flag = this.saveBatch(records);

            /*
             * 发布预警信息
             * 采用线程池方式异步发布
             */
            executor.execute(() -> {
                records.forEach(warningRecord -> warningPublishService.publishWarning(warningRecord.getEntityId(), warningRecord.getEntityType(), warningRecord.getMsgLevel(), warningRecord.getContent()));
            });

            return flag;
        }
        return false;
    }

    @Override
    public Page<WarningRecordDTO> page(WarningRecordPageRequest req) {
        Page<WarningRecordDTO> dtoPage = new Page<>();
        List<WarningRecordDTO> dtos = new ArrayList<>();
        // The DTO list is attached before it is filled, so the rows added below appear in the
        // returned page.
        dtoPage.setRecords(dtos);


        LambdaQueryWrapper<WarningRecord> queryWrapper = new LambdaQueryWrapper<>();

        if (req.getEntityId() != null) {
            queryWrapper.eq(WarningRecord::getEntityId, req.getEntityId());
        }

        if (!CollectionUtils.isEmpty(req.getEntityIdList())) {
            queryWrapper.in(WarningRecord::getEntityId, req.getEntityIdList());
        }

        if (!CollectionUtils.isEmpty(req.getEntityType())) {
            queryWrapper.in(WarningRecord::getEntityType, req.getEntityType());
        }

        if (req.getWarningType() != null) {
            queryWrapper.eq(WarningRecord::getWarningType, req.getWarningType());
        }

        if (req.getStartTime() != null) {
            queryWrapper.ge(WarningRecord::getTime, req.getStartTime());
        }


        if (req.getEndTime() != null) {
            queryWrapper.lt(WarningRecord::getTime, req.getEndTime());
        }

        if (req.getMsgLevel() != null) {
            queryWrapper.eq(WarningRecord::getMsgLevel, req.getMsgLevel());
        }


        // Pages sort by creation time, newest first, whereas list sorts by the record's own time
        // field.
        queryWrapper.orderByDesc(WarningRecord::getCreateTime);
        Page<WarningRecord> recordPage = new Page<>(req.getCurrent(), req.getSize());


        // selectPage writes the total and the rows back into recordPage, which is then copied into
        // the DTO page.
        baseMapper.selectPage(recordPage, queryWrapper);


        if (recordPage != null) {
            dtoPage.setTotal(recordPage.getTotal());
            dtoPage.setCurrent(recordPage.getCurrent());
            dtoPage.setSize(recordPage.getSize());

            if (!CollectionUtils.isEmpty(recordPage.getRecords())) {
                recordPage.getRecords().forEach(t -> {
                    WarningRecordDTO dto = new WarningRecordDTO();
                    BeanUtils.copyProperties(t, dto);
                    dtos.add(dto);
                });
            }
        }

        return dtoPage;
    }

    @Override
    public WarningRecordDTO detail(Long id) {
        WarningRecordDTO dto = new WarningRecordDTO();

        WarningRecord record = baseMapper.selectById(id);
        if (record == null) {
            throw new UnifiedException("数据不存在～");
        }
        BeanUtil.copyProperties(record, dto);

        return dto;
    }

    @Override
    public List<WarningRecordDTO> list(WarningRecordListRequest req) {

        List<WarningRecordDTO> dtos = new ArrayList<>();


        LambdaQueryWrapper<WarningRecord> queryWrapper = new LambdaQueryWrapper<>();

        if (req.getEntityId() != null) {
            queryWrapper.eq(WarningRecord::getEntityId, req.getEntityId());
        }

        if (!CollectionUtils.isEmpty(req.getEntityIdList())) {
            queryWrapper.in(WarningRecord::getEntityId, req.getEntityIdList());
        }

        if (!CollectionUtils.isEmpty(req.getEntityType())) {
            queryWrapper.in(WarningRecord::getEntityType, req.getEntityType());
        }

        if (req.getWarningType() != null) {
            queryWrapper.eq(WarningRecord::getWarningType, req.getWarningType());
        }

        if (req.getStartTime() != null) {
            queryWrapper.ge(WarningRecord::getTime, req.getStartTime());
        }


        if (req.getEndTime() != null) {
            queryWrapper.lt(WarningRecord::getTime, req.getEndTime());
        }

        if (req.getMsgLevel() != null) {
            queryWrapper.eq(WarningRecord::getMsgLevel, req.getMsgLevel());
        }


        queryWrapper.orderByDesc(WarningRecord::getTime);


        List<WarningRecord> records = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(records)) {
            records.forEach(t -> {
                WarningRecordDTO dto = new WarningRecordDTO();
                BeanUtils.copyProperties(t, dto);
                dtos.add(dto);
            });
        }


        return dtos;
    }

    @Override
    public List<WarningRecordDTO> listTOP10(WarningRecordListRequest req) {

        //查询站点
        Map<Long, HydrologyStationDTO> rainStationMap = null;
        Map<Long, HydrologyStationDTO> levelStationMap = null;
        Map<Long, HydrologyStationDTO> flowStationMap = null;
        // Hydrology stations are split into three maps by the Chinese monitor-type labels for
        // rainfall, water level and flow; a duplicate id keeps the first station seen.
        Result<List<HydrologyStationDTO>> hy = hydrologyStationApi.findList();
        // A null result or an empty data list leaves the maps null, and the type checks below then
        // skip the code lookup.
        if (hy != null && !CollectionUtils.isEmpty(hy.getData())) {
            rainStationMap = hy.getData().stream().filter(f -> f.getMonitorType() != null && "雨量".equals(f.getMonitorType()))
                    .collect(Collectors.toMap(HydrologyStationDTO::getId, t -> t, (t1, t2) -> t1));
            levelStationMap = hy.getData().stream().filter(f -> f.getMonitorType() != null && "水位".equals(f.getMonitorType()))
                    .collect(Collectors.toMap(HydrologyStationDTO::getId, t -> t, (t1, t2) -> t1));
            flowStationMap = hy.getData().stream().filter(f -> f.getMonitorType() != null && "流量".equals(f.getMonitorType()))
                    .collect(Collectors.toMap(HydrologyStationDTO::getId, t -> t, (t1, t2) -> t1));
        }

        Map<Long, WaterQualityStationDTO> wqStationMap = null;
        Result<List<WaterQualityStationDTO>> wq = waterQualityFeignClient.findList();
        if (wq != null && !CollectionUtils.isEmpty(wq.getData())) {
            wqStationMap = wq.getData().stream()
                    .collect(Collectors.toMap(WaterQualityStationDTO::getId, t -> t, (t1, t2) -> t1));
        }


        List<WarningRecordDTO> dtos = new ArrayList<>();
        List<WarningRecord> records = baseMapper.listTop10(req);
        if (!CollectionUtils.isEmpty(records)) {
            for (WarningRecord t : records) {
                WarningRecordDTO dto = new WarningRecordDTO();
                BeanUtils.copyProperties(t, dto);
                // The type code picks which station map to search, e.g. a record with type 2 and
                // entity id 7 takes the code of water-level station 7.
                if (dto.getEntityType() == 1 && rainStationMap != null) {
                    // 雨情
                    if (rainStationMap.containsKey(t.getEntityId())) {
                        dto.setEntityCode(rainStationMap.get(t.getEntityId()).getCode());
                    }
                } else if (dto.getEntityType() == 2 && levelStationMap != null) {
                    // 水位
                    if (levelStationMap.containsKey(t.getEntityId())) {
                        dto.setEntityCode(levelStationMap.get(t.getEntityId()).getCode());
                    }
                } else if (dto.getEntityType() == 3 && flowStationMap != null) {
                    // 流量
                    if (flowStationMap.containsKey(t.getEntityId())) {
                        dto.setEntityCode(flowStationMap.get(t.getEntityId()).getCode());
                    }
                } else if (dto.getEntityType() == 4 && wqStationMap != null) {
                    // 水质
                    if (wqStationMap.containsKey(t.getEntityId())) {
                        // Water-quality stations give their site code, while hydrology stations
                        // give their code field.
                        dto.setEntityCode(wqStationMap.get(t.getEntityId()).getSiteCode());
                    }
                }
                dtos.add(dto);
            }
        }


        return dtos;
    }

    @Override
    @Transactional
    public Boolean addEvent(Long warningRecordId, Long eventId) {
        return warningInfoService.addEvent(warningRecordId, eventId);
    }


    @Override
    public WarnInfoNumDTO warnInfoNum() {
        WarnInfoNumDTO dto = new WarnInfoNumDTO();
        List<WarningInfo> warningInfos = warningInfoMapper.selectList(new LambdaQueryWrapper<WarningInfo>()
                .eq(WarningInfo::getStatus, 1));
        if (!CollectionUtils.isEmpty(warningInfos)) {
            // Converting the int size through a string yields the same number as a long, e.g. 5
            // becomes 5L.
            dto.setWarnTotalNum(Long.parseLong(Integer.toString(warningInfos.size())));

            List<WarningInfo> rainMap = warningInfos.stream()
                    .filter(f -> f.getEntityId() != null && f.getEntityType() != null && f.getEntityType() == 1).collect(Collectors.toList());
            dto.setWarnRainNum(Long.parseLong(Integer.toString(rainMap.size())));

            List<WarningInfo> levelMap = warningInfos.stream()
                    .filter(f -> f.getEntityId() != null && f.getEntityType() != null && f.getEntityType() == 2).collect(Collectors.toList());
            dto.setWarnLevelNum(Long.parseLong(Integer.toString(levelMap.size())));

            List<WarningInfo> flowMap = warningInfos.stream()
                    .filter(f -> f.getEntityId() != null && f.getEntityType() != null && f.getEntityType() == 3).collect(Collectors.toList());
            dto.setWarnFlowNum(Long.parseLong(Integer.toString(flowMap.size())));

            List<WarningInfo> qualityMap = warningInfos.stream()
                    .filter(f -> f.getEntityId() != null && f.getEntityType() != null && f.getEntityType() == 4).collect(Collectors.toList());
            dto.setWarnQualityNum(Long.parseLong(Integer.toString(qualityMap.size())));
        } else {
            dto.setWarnFlowNum(0L);
            dto.setWarnLevelNum(0L);
            dto.setWarnQualityNum(0L);
            dto.setWarnRainNum(0L);
            dto.setWarnTotalNum(0L);
        }


        return dto;
    }

    @Override
    public List<WarningRecordDTO> findList(WarningRecordListRequest req) {


        // The defaults are written back into the request, so the caller and the mapper both see
        // the filled-in range.
        if (req.getEndTime() == null) {
            req.setEndTime(LocalDateTime.now());
        }
        if (req.getStartTime() == null) {
            // A missing start time becomes midnight of the end date, e.g. an end of 14:30 gives a
            // range from 00:00 that day.
            req.setStartTime(LocalDateTime.of(req.getEndTime().toLocalDate(), LocalTime.MIN));
        }
        Duration duration = Duration.between(req.getStartTime(), req.getEndTime());
        // toDays truncates, so only spans of two full days or more are rejected; a span of 1 day
        // 23 hours gives 1 and passes, and a start after the end gives a negative value and
        // passes.
        if (duration.toDays() > 1) {
            throw new UnifiedException("日期时间不能超过1天");
        }


        //查询站点
        Map<Long, HydrologyStationDTO> rainStationMap = null;
        Map<Long, HydrologyStationDTO> levelStationMap = null;
        Map<Long, HydrologyStationDTO> flowStationMap = null;
        // Station maps are built exactly as in listTOP10, with the same first-wins handling of
        // duplicate ids.
        Result<List<HydrologyStationDTO>> hy = hydrologyStationApi.findList();
        if (hy != null && !CollectionUtils.isEmpty(hy.getData())) {
            rainStationMap = hy.getData().stream().filter(f -> f.getMonitorType() != null && "雨量".equals(f.getMonitorType()))
                    .collect(Collectors.toMap(HydrologyStationDTO::getId, t -> t, (t1, t2) -> t1));
            levelStationMap = hy.getData().stream().filter(f -> f.getMonitorType() != null && "水位".equals(f.getMonitorType()))
                    .collect(Collectors.toMap(HydrologyStationDTO::getId, t -> t, (t1, t2) -> t1));
            flowStationMap = hy.getData().stream().filter(f -> f.getMonitorType() != null && "流量".equals(f.getMonitorType()))
                    .collect(Collectors.toMap(HydrologyStationDTO::getId, t -> t, (t1, t2) -> t1));
        }

        Map<Long, WaterQualityStationDTO> wqStationMap = null;
        Result<List<WaterQualityStationDTO>> wq = waterQualityFeignClient.findList();
        if (wq != null && !CollectionUtils.isEmpty(wq.getData())) {
            wqStationMap = wq.getData().stream()
                    .collect(Collectors.toMap(WaterQualityStationDTO::getId, t -> t, (t1, t2) -> t1));
        }


        List<WarningRecordDTO> dtos = new ArrayList<>();
        List<WarningRecordDTO> tempDtos = new ArrayList<>();
        List<WarningRecord> records = baseMapper.findList(req);
        if (!CollectionUtils.isEmpty(records)) {
            for (WarningRecord e : records) {
                WarningRecordDTO temp = new WarningRecordDTO();
                BeanUtils.copyProperties(e, temp);
                if (temp.getEntityType() == 1 && rainStationMap != null) {
                    // 雨情
                    if (rainStationMap.containsKey(e.getEntityId())) {
                        temp.setEntityCode(rainStationMap.get(e.getEntityId()).getCode());
                    }
                } else if (temp.getEntityType() == 2 && levelStationMap != null) {
                    // 水位
                    if (levelStationMap.containsKey(e.getEntityId())) {
                        temp.setEntityCode(levelStationMap.get(e.getEntityId()).getCode());
                    }
                } else if (temp.getEntityType() == 3 && flowStationMap != null) {
                    // 流量
                    if (flowStationMap.containsKey(e.getEntityId())) {
                        temp.setEntityCode(flowStationMap.get(e.getEntityId()).getCode());
                    }
                } else if (temp.getEntityType() == 4 && wqStationMap != null) {
                    // 水质
                    if (wqStationMap.containsKey(e.getEntityId())) {
                        temp.setEntityCode(wqStationMap.get(e.getEntityId()).getSiteCode());
                    }
                }
                tempDtos.add(temp);
            }

            // Groups are keyed by entity id, so one DTO comes out per station, in the map's
            // iteration order, not sorted.
            Map<Long, List<WarningRecordDTO>> longListMap = tempDtos.stream()
                    .collect(Collectors.groupingBy(WarningRecordDTO::getEntityId));

            for (Map.Entry<Long, List<WarningRecordDTO>> e : longListMap.entrySet()) {
                WarningRecordDTO dto = new WarningRecordDTO();
                // Every record is converted with the same +8 offset, so the latest is simply the
                // greatest local time; each group holds at least one record, so the optional is
                // always present.
                WarningRecordDTO latest = e.getValue().stream().max(Comparator.comparingLong(w -> w.getTime().toInstant(ZoneOffset.of("+8")).toEpochMilli())).get();
                BeanUtils.copyProperties(latest, dto);
                // The summary DTO copies the latest record's fields and also carries the group
                // size and the full list of that station's records.
                dto.setMsgCount((int) e.getValue().stream().count());
                dto.setMsgList(e.getValue());
                dtos.add(dto);
            }
        }

        return dtos;
    }

    @Override
    public Page<WarningRecordDTO> pageByInfoId(WarningRecordReq recordReq) {
        // Paging comes from the request's current and size, and the mapper fills the rows and
        // total into this page.
        Page<WarningRecordDTO> page = new Page<WarningRecordDTO>().setCurrent(recordReq.getCurrent())
                .setSize(recordReq.getSize());
        return warningRecordMapper.pageByInfoId(page, recordReq);
    }

    @Override
    public WarningRecordDTO lastDataByInfoId(Long infoId) {
        // Returns null when the mapper finds no record for this info id.
        WarningRecordDTO dto = warningRecordMapper.lastDataByInfoId(infoId);
        if (dto == null) {
            return null;
        }
        List<WarningRecordExtend> list = warningRecordExtendMapper.selectList(new LambdaQueryWrapper<WarningRecordExtend>()
                .eq(WarningRecordExtend::getRecordId, dto.getId()));
        List<WarningRecordExtendDTO> extendList = new ArrayList<>();
        // The extend list is set only when extension rows exist; otherwise the field is left as
        // the mapper returned it.
        if (CollUtil.isNotEmpty(list)) {
            list.forEach(w -> {
                WarningRecordExtendDTO temp = new WarningRecordExtendDTO();
                BeanUtils.copyProperties(w, temp);
                extendList.add(temp);
            });
            dto.setExtendList(extendList);
        }
        return dto;
    }

}
