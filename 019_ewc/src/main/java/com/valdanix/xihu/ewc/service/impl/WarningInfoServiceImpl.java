/*
 * Builds, stores and reads warning subjects, the ongoing or ended warnings raised against a
 * monitored entity such as a hydrology station, water-quality station, manhole or video camera,
 * and shapes them into DTOs for screens. Reads join the warning-info table with its warning
 * records, trend extensions, configured thresholds, video alarm pictures and entity data fetched
 * from remote basic-info services. Writes go through save, which merges into an ongoing subject
 * when lastData finds one and then appends a snapshot row to the situation table, and through
 * relieveWarn, which ends a subject and resets the warn state in the owning module. Entity types
 * 2, 4, 5 and 7 take their own branches in most methods.
 */
package com.valdanix.xihu.ewc.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.CommonRealationApi;
import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.api.ManHoleApi;
import com.valdanix.xihu.basicinfo.api.RiverFeignClient;
import com.valdanix.xihu.basicinfo.api.VideoApi;
import com.valdanix.xihu.basicinfo.api.WaterQualityFeignClient;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataInfo;
import com.valdanix.xihu.ewc.api.dto.ParamData;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmResDTO;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmSearDTO;
import com.valdanix.xihu.ewc.api.dto.VideoWarningDetailListRequest;
import com.valdanix.xihu.ewc.api.dto.VideoWarningDetailRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoMessageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoPageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendRes;
import com.valdanix.xihu.ewc.api.dto.WarningRecordGroup;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningMsgLevelEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeAIKindEnum;
import com.valdanix.xihu.ewc.common.UnifiedException;
import com.valdanix.xihu.ewc.common.util.DoubleUtils;
import com.valdanix.xihu.ewc.dao.entity.DataWarning;
import com.valdanix.xihu.ewc.dao.entity.DataWarningConfig;
import com.valdanix.xihu.ewc.dao.entity.DataWarningParam;
import com.valdanix.xihu.ewc.dao.entity.VideoAlarm;
import com.valdanix.xihu.ewc.dao.entity.WarningEvent;
import com.valdanix.xihu.ewc.dao.entity.WarningInfo;
import com.valdanix.xihu.ewc.dao.entity.WarningInfoSituation;
import com.valdanix.xihu.ewc.dao.entity.WarningRecord;
import com.valdanix.xihu.ewc.dao.entity.WarningRecordExtend;
import com.valdanix.xihu.ewc.dao.mapper.DataWarningConfigMapper;
import com.valdanix.xihu.ewc.dao.mapper.DataWarningMapper;
import com.valdanix.xihu.ewc.dao.mapper.DataWarningParamMapper;
import com.valdanix.xihu.ewc.dao.mapper.VideoAlarmMapper;
import com.valdanix.xihu.ewc.dao.mapper.WarningInfoMapper;
import com.valdanix.xihu.ewc.dao.mapper.WarningInfoSituationMapper;
import com.valdanix.xihu.ewc.dao.mapper.WarningRecordExtendMapper;
import com.valdanix.xihu.ewc.dao.mapper.WarningRecordMapper;
import com.valdanix.xihu.ewc.service.WarningEventService;
import com.valdanix.xihu.ewc.service.WarningInfoService;
import com.valdanix.xihu.ewc.service.WarningPublishService;
import com.valdanix.xihu.message.api.dto.MessageBatchDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.enums.MessageSendTypeEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 预警主体信息表 服务实现类
 * </p>
 *
 */
@Service
public class WarningInfoServiceImpl extends ServiceImpl<WarningInfoMapper, WarningInfo> implements WarningInfoService {

    private static final Logger log = LoggerFactory.getLogger(WarningInfoServiceImpl.class);

    @Resource
    private WarningEventService warningEventService;
    @Resource
    private HydrologyStationApi hydrologyStationApi;
    @Resource
    private WaterQualityFeignClient waterQualityFeignClient;
    /**
     * Injected by bean name, so startup fails unless a bean called taskExecutor exists.
     */
    @Resource(name = "taskExecutor")
    private Executor executor;
    @Resource
    private WarningPublishService warningPublishService;
    /**
     * Same mapper type as the inherited baseMapper; the methods use either one to query the
     * warning-info table.
     */
    @Resource
    private WarningInfoMapper warningInfoMapper;
    @Resource
    private WarningRecordMapper warningRecordMapper;
    @Resource
    private WarningRecordExtendMapper warningRecordExtendMapper;
    @Resource
    private DataWarningConfigMapper dataWarningConfigMapper;
    @Resource
    private ManHoleApi manHoleApi;
    @Resource
    private DataWarningMapper dataWarningMapper;
    @Resource
    private DataWarningParamMapper dataWarningParamMapper;
    @Resource
    private VideoApi videoApi;
    @Resource
    private VideoAlarmMapper videoAlarmMapper;

    @Resource
    private CommonRealationApi commonRealationApi;

    @Resource
    private RiverFeignClient riverFeignClient;
    @Resource
    private WarningInfoSituationMapper warningInfoSituationMapper;
    @Resource
    private MessageApi messageApi;

    /**
     * Assembles the full detail view of the ongoing subject (status 1) for one station. It adds
     * configured limits and the three level thresholds, then groups the subject's records. Type 7
     * gets a single group built from every subject of the same camera and event. Other types get
     * groups split by level, with types 2, 4 and 5 also filtered by trend. It then adds the chart
     * points and type-specific extras: maximum and overshoot for 2, per-parameter values and river
     * control quality for 4, and river, duration, type name and pictures for 7.
     */
    @Override
    public WarningInfoDTO detail(Long stationId, Integer stationType, String eventVideoId) {
        // Both keys are required because the lookup below matches on entity id and entity type
        // together.
        if (stationId == null || stationType == null) {
            throw new UnifiedException("站点id或者类型为空");
        }
        WarningInfo warningInfo = null;
        // A camera can carry several ongoing subjects at once, one per detected event, so type 7
        // also needs the event id to pick a single row.
        if (stationType != 7) {
            warningInfo = warningInfoMapper.selectOne(new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getEntityId, stationId).eq(WarningInfo::getEntityType, stationType).eq(WarningInfo::getStatus, 1));
        } else {
            warningInfo = warningInfoMapper.selectOne(new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getEntityId, stationId).eq(WarningInfo::getEntityType, stationType).eq(WarningInfo::getVideoEventId, eventVideoId).eq(WarningInfo::getStatus, 1));
        }
        // Only an ongoing subject qualifies; an ended one for the same station also ends up here
        // as not found.
        if (warningInfo == null) {
            throw new UnifiedException("预警主体记录不存在");
        }

        // Spring's copyProperties copies the readable/writable properties whose names match, so
        // every same-named field of the entity seeds the DTO before the derived values are added.
        WarningInfoDTO warningInfoDTO = new WarningInfoDTO();
        BeanUtils.copyProperties(warningInfo, warningInfoDTO);
        //获取设置的预警值
        DataWarning dataWarning = dataWarningMapper.selectOne(new LambdaQueryWrapper<DataWarning>().eq(DataWarning::getEntityId, stationId).eq(DataWarning::getEntityType, stationType));
        // The configured upper limit comes from one parameter row per entity type, each keyed by
        // its own fixed param code. Type 7 and any other type leave configValue unset.
        if (dataWarning != null) {
            DataWarningParam dataWarningParam = null;
            if (stationType == 2) {
                dataWarningParam = dataWarningParamMapper.selectOne(new LambdaQueryWrapper<DataWarningParam>().eq(DataWarningParam::getDataWarningId, dataWarning.getId()).eq(DataWarningParam::getParamCode, "WL000002"));
            } else if (stationType == 4) {
                dataWarningParam = dataWarningParamMapper.selectOne(new LambdaQueryWrapper<DataWarningParam>().eq(DataWarningParam::getDataWarningId, dataWarning.getId()).eq(DataWarningParam::getParamCode, "WQ000004"));
            } else if (stationType == 5) {
                dataWarningParam = dataWarningParamMapper.selectOne(new LambdaQueryWrapper<DataWarningParam>().eq(DataWarningParam::getDataWarningId, dataWarning.getId()).eq(DataWarningParam::getParamCode, "MH000001"));
            }
            if (dataWarningParam != null) {
                // For type 2 this value is later subtracted from realValue to give the overshoot,
                // and for type 4 it may be replaced by the river's control quality.
                warningInfoDTO.setConfigValue(DoubleUtils.fixNumber(dataWarningParam.getUpperValue(), 2));
            }
        }
        //获取预警阈值
        List<DataWarningConfig> dataWarningConfigs = dataWarningConfigMapper.selectList(new LambdaQueryWrapper<DataWarningConfig>().eq(DataWarningConfig::getEntityId, stationId).eq(DataWarningConfig::getEntityType, stationType).eq(DataWarningConfig::getEnable, 1));
        // Only enabled threshold rows count. Level 1 fills remindValue, 2 fills prepareValue and 3
        // fills immediateValue; rows with another or null level are ignored. If two enabled rows
        // share a level, the later one in the list wins.
        if(!CollectionUtils.isEmpty(dataWarningConfigs)){
            for(DataWarningConfig d:dataWarningConfigs){
                if(d.getMsgLevel()!=null){
                    if(d.getMsgLevel()==1){
                        warningInfoDTO.setRemindValue(Double.valueOf(d.getParamValue()));
                    }else if(d.getMsgLevel()==2){
                        warningInfoDTO.setPrepareValue(Double.valueOf(d.getParamValue()));
                    }else if(d.getMsgLevel()==3){
                        warningInfoDTO.setImmediateValue(Double.valueOf(d.getParamValue()));
                    }
                }
            }
        }



        // Called with null time bounds here, whereas trendChart passes a start/end window to the
        // same query.
        List<WarningRecordDTO> warningRecordDTOS = warningRecordMapper.listByInfoId(warningInfo.getId(), null, null);
        WarningRecordDTO warningRecordDTO = null;
        List<DataInfo> dataInfos = new ArrayList<>();
        List<WarningRecordGroup> warningRecordGroupList = new ArrayList<>();
        //视频预警
        if (stationType == 7) {
            // No status filter, so ended and ongoing subjects of the same camera and event are
            // merged into one history. The in-query below uses their ids, and the list is
            // non-empty because the subject found above matches these conditions.
            List<WarningInfo> warningInfos = warningInfoMapper.selectList(new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getEntityType, WarningEntityTypeEnum.VIDEO_ALARM.getType()).eq(WarningInfo::getEntityId, warningInfo.getEntityId()).eq(WarningInfo::getVideoEventId, warningInfo.getVideoEventId()));
            if (!CollectionUtils.isEmpty(warningInfos)) {
                List<Long> ids = warningInfos.stream().map(WarningInfo::getId).collect(Collectors.toList());
                List<WarningRecord> warningRecords = warningRecordMapper.selectList(new LambdaQueryWrapper<WarningRecord>().in(WarningRecord::getInfoId, ids));
                List<WarningRecordDTO> warningRecordDTOList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(warningRecords)) {
                    warningRecords.forEach(f -> {
                        WarningRecordDTO warningRecordDTO1 = new WarningRecordDTO();
                        BeanUtils.copyProperties(f, warningRecordDTO1);
                        warningRecordDTOList.add(warningRecordDTO1);
                    });
                }
                WarningRecordGroup warningRecordGroup = new WarningRecordGroup();
                // Newest first. The group gets no order or level, unlike the groups built for
                // other types.
                warningRecordGroup.setWarningRecordList(warningRecordDTOList.stream().sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList()));
                warningRecordGroupList.add(warningRecordGroup);
                warningInfoDTO.setWarningRecordGroupList(warningRecordGroupList);
            }
        }

        // Type 7 skips this block entirely, so it also gets no chart points and dataInfoNum 0
        // further down.
        if (!CollectionUtils.isEmpty(warningRecordDTOS)&&stationType!=7) {
            //获取最高水位
            List<WarningRecordDTO> warningRecordDTOList = warningRecordDTOS.stream().filter(f -> f.getRealValue() != null).sorted((e1, e2) -> e2.getRealValue().compareTo(e1.getRealValue())).collect(Collectors.toList());
            // The highest realValue among records that have one; used only by the type 2 branch as
            // maxValue and maxValueTime.
            warningRecordDTO = warningRecordDTOList.isEmpty() ? null : warningRecordDTOList.get(0);

            // Newest first; records without createTime are dropped here and so never reach any
            // group.
            List<WarningRecordDTO> recordSortedList = warningRecordDTOS.stream().filter(f -> f.getCreateTime() != null).sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(recordSortedList)) {
                // The subject's updateTime is overwritten with the newest record's createTime, not
                // the stored value.
                warningInfoDTO.setUpdateTime(recordSortedList.get(0).getCreateTime());
            }
            Map<Integer, List<WarningRecordDTO>> recordDTOMap = new HashMap<>();
            //预警主体类型为2、4、5时只显示一组预警记录，其他类型按预警等级分组
            if (stationType == 2 || stationType == 4 || stationType == 5) {
                // Types 2, 4 and 5 keep all records in one group with key 0; their splitting
                // happens later through the trend filter.
                recordDTOMap.put(0, recordSortedList);
            } else {

                // Splits the newest-first list into runs of equal msgLevel, keyed 0, 1, 2... in
                // order. Example: levels [3, 3, 2, 3] give {0: [3, 3], 1: [2], 2: [3]}. The first
                // record always opens group 0.
                Integer j = Integer.valueOf("0");
                recordDTOMap.put(j, new ArrayList<>());
                for (int i = 0; i < recordSortedList.size(); i++) {
                    WarningRecordDTO recordDTO = recordSortedList.get(i);
                    if (i == 0) {
                        recordDTOMap.get(j).add(recordSortedList.get(0));
                    }
                    // A record whose own or preceding level is null joins no group and is silently
                    // skipped; it also does not trigger a new group.
                    if (i >= 1 && recordDTO.getMsgLevel() != null && recordSortedList.get(i - 1).getMsgLevel() != null) {
                        if (recordDTO.getMsgLevel().equals(recordSortedList.get(i - 1).getMsgLevel())) {
                            recordDTOMap.get(j).add(recordDTO);
                        } else {
                            // A level change moves to the next key and starts a fresh list for it.
                            j++;
                            if (recordDTOMap.get(j) != null && recordDTOMap.get(j).size() >= 1) {
                                recordDTOMap.get(j).add(recordDTO);
                            } else {
                                recordDTOMap.put(j, new ArrayList<>());
                                recordDTOMap.get(j).add(recordDTO);
                            }
                        }
                    }
                }
            }

            // Each map entry becomes a group whose order is the key and whose level is that of its
            // first (newest) record. Every list here has at least one record, so get(0) succeeds.
            for (Map.Entry<Integer, List<WarningRecordDTO>> l : recordDTOMap.entrySet()) {
                WarningRecordGroup warningRecordGroup = new WarningRecordGroup();
                warningRecordGroupList.add(warningRecordGroup);
                warningRecordGroup.setOrder(l.getKey());
                List<WarningRecordDTO> recordDTOList = new ArrayList<>();
                warningRecordGroup.setWarningRecordList(recordDTOList);
                recordDTOList.addAll(l.getValue());
                warningRecordGroup.setLevel(l.getValue().get(0).getMsgLevel());
            }
            List<WarningRecordGroup> warningRecordGroupListRet = new ArrayList<>();
            if (!CollectionUtils.isEmpty(warningRecordGroupList)) {
                // HashMap iteration order is not guaranteed, so groups are re-sorted by order to
                // restore newest-run-first. A second set of groups is then built, so the lists can
                // be replaced without touching the first.
                warningRecordGroupList = warningRecordGroupList.stream().filter(f -> f.getOrder() != null).sorted(Comparator.comparing(WarningRecordGroup::getOrder)).collect(Collectors.toList());
                for (WarningRecordGroup w : warningRecordGroupList) {
                    WarningRecordGroup warningRecordGroup = new WarningRecordGroup();
                    warningRecordGroupListRet.add(warningRecordGroup);
                    warningRecordGroup.setOrder(w.getOrder());
                    warningRecordGroup.setLevel(w.getLevel());
                    if (!CollectionUtils.isEmpty(w.getWarningRecordList())) {
                        //预警主体类型为2、4、5时按趋势过滤预警记录
                        if (stationType == 2 || stationType == 4 || stationType == 5) {
                            // For types 2, 4 and 5 the group's records are replayed oldest first
                            // against their trend rows, and only the records the loop below keeps
                            // remain.
                            List<WarningRecordDTO> warningRecordList = new ArrayList<>();
                            List<Long> collect = w.getWarningRecordList().stream().map(WarningRecordDTO::getId).collect(Collectors.toList());
                            List<WarningRecordDTO> sorted = w.getWarningRecordList().stream().sorted(Comparator.comparing(WarningRecordDTO::getCreateTime)).collect(Collectors.toList());
                            List<WarningRecordExtend> warningRecordExtendList = new ArrayList<>();
                            //过滤趋势
                            if(collect.size()<1000) {
                                // Types 4 and 5 restrict the trend rows to one param code each;
                                // type 2 takes every trend row of its records. Ids are sent in one
                                // IN list only when there are fewer than 1000 of them.
                                warningRecordExtendList = warningRecordExtendMapper.selectList(new LambdaQueryWrapper<WarningRecordExtend>().in(WarningRecordExtend::getRecordId, collect)
                                        .eq(stationType == 4, WarningRecordExtend::getParamCode, "WQ000000")
                                        .eq(stationType == 5, WarningRecordExtend::getParamCode, "MH000002")
                                        .orderByDesc(WarningRecordExtend::getId));
                            }else{
                                // Larger id lists are cut into slices of at most 1000 and queried
                                // slice by slice. Example: 2500 ids give slices [0,1000),
                                // [1000,2000) and [2000,2500); exactly 1000 ids give a single
                                // slice.
                                List<List<Long>> listGroup = new ArrayList<>();
                                int listSize = collect.size();
                                int toIndex = 1000;
                                for (int i = 0; i < collect.size(); i += 1000) {
                                    if (i + 1000 > listSize) {
                                        toIndex = listSize - i;
                                    }
                                    List<Long> newList = collect.subList(i, i + toIndex);
                                    listGroup.add(newList);
                                }
                                for (List<Long> ids : listGroup) {
                                    List<WarningRecordExtend> warningRecordExtends = warningRecordExtendMapper.selectList(new LambdaQueryWrapper<WarningRecordExtend>().in(WarningRecordExtend::getRecordId, ids)
                                            .eq(stationType == 4, WarningRecordExtend::getParamCode, "WQ000000")
                                            .eq(stationType == 5, WarningRecordExtend::getParamCode, "MH000002")
                                            .orderByDesc(WarningRecordExtend::getId));
                                    if(!CollectionUtils.isEmpty(warningRecordExtends)){
                                        warningRecordExtendList.addAll(warningRecordExtends);
                                    }
                                }
                            }
                            Map<Long, WarningRecordExtend> warningRecordExtendMap = new HashMap<>();
                            if (!CollectionUtils.isEmpty(warningRecordExtendList)) {
                                // One trend row per record id. Rows arrive ordered by id
                                // descending and the merge keeps the first, so for a record with
                                // several rows the one with the highest id wins (within one
                                // slice's results).
                                warningRecordExtendMap.putAll(warningRecordExtendList.stream().filter(f -> f.getRecordId() != null).collect(Collectors.toMap(WarningRecordExtend::getRecordId, t -> t, (t1, t2) -> t1)));
                            }
                            List<WarningRecordDTO> warningRecordDTOArrayList = new ArrayList<>();
                            WarningRecordDTO firstWarningRecord = null;
                            // Walks records oldest first. A record whose trend is 2 or 3 is always
                            // kept, joins the current run and becomes firstWarningRecord. Any
                            // other trend is kept only when its level differs from the run's first
                            // record, and then it starts a new run. Records without a trend row or
                            // trend are dropped. Each trend 2/3 record resets the duration's
                            // starting point even inside a run.
                            for (int i = 0; i < sorted.size(); i++) {
                                WarningRecordDTO recordDTO = sorted.get(i);
                                WarningRecordExtend warningRecordExtend = warningRecordExtendMap.get(recordDTO.getId());
                                if(warningRecordExtend!=null&&warningRecordExtend.getRealValueTrend()!=null){
                                    // Records here have a trend other than 2 or 3; while the run
                                    // list is still empty they are dropped.
                                    if(warningRecordExtend.getRealValueTrend()!=2&&warningRecordExtend.getRealValueTrend()!=3) {
                                        if (!CollectionUtils.isEmpty(warningRecordDTOArrayList)) {
                                            WarningRecordDTO warningRecordDTO1 = warningRecordDTOArrayList.get(0);

                                            // A level change is always shown and resets the run to
                                            // this record alone.
                                            if (!recordDTO.getMsgLevel().equals(warningRecordDTO1.getMsgLevel())) {
                                                warningRecordList.add(recordDTO);
                                                warningRecordDTOArrayList = new ArrayList<>();
                                                warningRecordDTOArrayList.add(recordDTO);

                                            } else {
                                                //最后一条同等级记录追加已持续的时长
                                                if (i == sorted.size() - 1 && recordDTO.getMsgLevel().equals(warningRecordDTO1.getMsgLevel())) {
                                                    // The duration is counted from the latest trend 2 or
                                                    // 3 record up to now, not from the run's first
                                                    // record. The suffix is added only when this
                                                    // same-level record is the last one overall. That
                                                    // record is not itself added to the kept list; only
                                                    // the subject's content shows the text.
                                                    Duration duration = Duration.between(firstWarningRecord.getCreateTime(), LocalDateTime.now());

                                                    long l = duration.toMinutes();
                                                    long hour = 0;
                                                    // Whole minutes from toMinutes. Example: 135 gives
                                                    // "2小时15分钟". Exactly 60 falls to the next branch and
                                                    // gives "1小时". Anything under 60 is shown in minutes
                                                    // only.
                                                    if (l > 60) {
                                                        hour = Math.toIntExact(l / 60);
                                                        l = l % 60;
                                                        recordDTO.setContent(recordDTO.getContent() + "已持续" + hour + "小时" + l + "分钟");
                                                    } else if (l > 59) {
                                                        recordDTO.setContent(recordDTO.getContent() + "已持续" + (l / 60) + "小时");
                                                    } else {
                                                        recordDTO.setContent(recordDTO.getContent() + "已持续" + l + "分钟");
                                                    }
                                                    //更新content
                                                    warningInfoDTO.setContent(recordDTO.getContent());
                                                }
                                            }
                                        }

                                    }else{
                                        // This record is kept and appended to the current run, and
                                        // it also becomes the new starting point for the duration.
                                        warningRecordList.add(recordDTO);
                                        warningRecordDTOArrayList.add(recordDTO);
                                        firstWarningRecord = recordDTO;
                                    }
                                }
                            }
                            // The kept records are shown newest first again, matching the
                            // non-filtered groups.
                            warningRecordGroup.setWarningRecordList(warningRecordList.stream().filter(f -> f.getCreateTime() != null).sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList()));
                        } else {
                            // Other types keep every record of their level run, newest first.
                            warningRecordGroup.setWarningRecordList(w.getWarningRecordList().stream().filter(f -> f.getCreateTime() != null).sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList()));
                        }
                    }
                }
            }
            // This replaces any group list set earlier; for non-video types only this list is
            // returned.
            warningInfoDTO.setWarningRecordGroupList(warningRecordGroupListRet);

            // Every record becomes a chart point, including those dropped from groups, with time
            // and realValue taken as they are.
            for (WarningRecordDTO w : warningRecordDTOS) {
                DataInfo dataInfo = new DataInfo();
                dataInfo.setTime(w.getTime());
                dataInfo.setValue(w.getRealValue());
                dataInfos.add(dataInfo);
            }
        }
        // Points without time are removed before sorting newest first.
        warningInfoDTO.setDataInfo(!CollectionUtils.isEmpty(dataInfos) ? dataInfos.stream().filter(f -> f.getTime() != null).sorted((e1, e2) -> e2.getTime().compareTo(e1.getTime())).collect(Collectors.toList()) : dataInfos);
        // The count is taken before the null-time filter, so it can exceed the number of points
        // returned.
        if (!CollectionUtils.isEmpty(dataInfos)) {
            warningInfoDTO.setDataInfoNum(dataInfos.size());
        } else {
            warningInfoDTO.setDataInfoNum(0);
        }
        // entityType was copied from the subject, so it equals stationType here.
        if (warningInfoDTO.getEntityType() == 2) {
            if (warningRecordDTO != null) {
                warningInfoDTO.setMaxValue(warningRecordDTO.getRealValue());
                warningInfoDTO.setMaxValueTime(warningRecordDTO.getTime());

            }
            // realValue minus configValue; example 3.25 real against 3.00 configured gives 0.25.
            // value must also be non-null even though it is not used in the formula. The overshoot
            // trend reuses the subject's realValueTrend.
            if (warningInfoDTO.getRealValue() != null && warningInfoDTO.getValue() != null && warningInfoDTO.getConfigValue() != null) {
                Double overWarningValue = DoubleUtils.fixNumber(warningInfoDTO.getRealValue() - warningInfoDTO.getConfigValue(), 2);
                warningInfoDTO.setOverWarnValue(overWarningValue);
                warningInfoDTO.setOverWarnValueTrend(warningInfoDTO.getRealValueTrend());
            }
        } else if (warningInfoDTO.getEntityType() == 4) {
            // For type 4 each parameter gets its current value and trend from findListMax and its
            // maximum from the in-memory scan of findList. The six maxima are matched by Chinese
            // parameter name.
            List<ParamData> paramDataList = new ArrayList<>();
            log.info("预警主体信息=======================" + warningInfo.toString());
            List<WarningRecordExtendRes> resList = null;
            if (warningInfo.getId() != null) {
                // findList is called only when the subject has an id; with no rows the params list
                // stays empty.
                resList = warningRecordExtendMapper.findList(warningInfo.getId());
            }
            if (!CollectionUtils.isEmpty(resList)) {
                // Each maximum ignores null values; with no matching rows the maximum is null. The
                // null check on the Optional cannot fail, since max always returns an Optional.
                Optional<Double> zlMax = resList.stream().filter(f -> f.getRealValue() != null && f.getParamName() != null && "总磷".equals(f.getParamName())).map(f -> f.getRealValue()).max(Comparator.comparingDouble(f -> f));
                Double zl = zlMax != null && zlMax.isPresent() ? zlMax.get() : null;
                Optional<Double> rjyMax = resList.stream().filter(f -> f.getRealValue() != null && f.getParamName() != null && "溶解氧".equals(f.getParamName())).map(f -> f.getRealValue()).max(Comparator.comparingDouble(f -> f));
                Double rjy = rjyMax != null && rjyMax.isPresent() ? rjyMax.get() : null;
                Optional<Double> phMax = resList.stream().filter(f -> f.getRealValue() != null && f.getParamName() != null && "PH".equals(f.getParamName())).map(f -> f.getRealValue()).max(Comparator.comparingDouble(f -> f));
                Double ph = phMax != null && phMax.isPresent() ? phMax.get() : null;
                Optional<Double> ndMax = resList.stream().filter(f -> f.getRealValue() != null && f.getParamName() != null && "氨氮".equals(f.getParamName())).map(f -> f.getRealValue()).max(Comparator.comparingDouble(f -> f));
                Double nd = ndMax != null && ndMax.isPresent() ? ndMax.get() : null;
                Optional<Double> ddlMax = resList.stream().filter(f -> f.getRealValue() != null && f.getParamName() != null && "电导率".equals(f.getParamName())).map(f -> f.getRealValue()).max(Comparator.comparingDouble(f -> f));
                Double ddl = ddlMax != null && ddlMax.isPresent() ? ddlMax.get() : null;
                Optional<Double> codMax = resList.stream().filter(f -> f.getRealValue() != null && f.getParamName() != null && "COD".equals(f.getParamName())).map(f -> f.getRealValue()).max(Comparator.comparingDouble(f -> f));
                Double cod = codMax != null && codMax.isPresent() ? codMax.get() : null;
                // A row whose parameter name is none of the six still yields a ParamData, but its
                // maxValue stays null.
                List<WarningRecordExtendRes> warningRecordExtendResList = warningRecordExtendMapper.findListMax(warningInfo.getId());
                if (!CollectionUtils.isEmpty(warningRecordExtendResList)) {
                    warningRecordExtendResList.forEach(w ->{
                        ParamData paramData = new ParamData();
                        if("总磷".equals(w.getParamName())){
                            paramData.setMaxValue(zl);
                        }else if("溶解氧".equals(w.getParamName())){
                            paramData.setMaxValue(rjy);
                        }else if("PH".equals(w.getParamName())){
                            paramData.setMaxValue(ph);
                        }else if("氨氮".equals(w.getParamName())){
                            paramData.setMaxValue(nd);
                        }else if("电导率".equals(w.getParamName())){
                            paramData.setMaxValue(ddl);
                        }else if("COD".equals(w.getParamName())){
                            paramData.setMaxValue(cod);
                        }
                        paramData.setCurrentValue(w.getRealValue());
                        paramData.setTrend(w.getRealValueTrend());
                        paramData.setParamName(w.getParamName());
                        paramDataList.add(paramData);
                    } );
                }
            }
            warningInfoDTO.setParams(paramDataList);
            // Both remote lists are loaded in full and turned into id maps, with the first entry
            // kept on duplicate ids. A null result or empty data leaves the map null, so the
            // control-quality step is skipped.
            Result<List<RiverBasicInfo>> list = riverFeignClient.list();
            Map<Long, RiverBasicInfo> riverBasicInfoMap = null;
            if (list != null && !CollectionUtils.isEmpty(list.getData())) {
                riverBasicInfoMap = list.getData().stream().collect(Collectors.toMap(RiverBasicInfo::getObjectId, t -> t, (t1, t2) -> t1));
            }
            Result<List<WaterQualityStationDTO>> stationList = waterQualityFeignClient.findList();
            Map<Long, WaterQualityStationDTO> stationDTOMap = null;
            if (stationList != null && !CollectionUtils.isEmpty(stationList.getData())) {
                stationDTOMap = stationList.getData().stream().collect(Collectors.toMap(WaterQualityStationDTO::getId, t -> t, (t1, t2) -> t1));
            }
            // When the station and its river are both found, the river's integer control quality
            // replaces the configured upper limit read earlier. Example: controlQua 3 gives
            // configValue 3.0.
            if (stationDTOMap != null && riverBasicInfoMap != null && stationDTOMap.containsKey(warningInfoDTO.getEntityId())) {
                Long belongRiverId = stationDTOMap.get(warningInfoDTO.getEntityId()).getBelongRiverId();
                //设置控制水质
                if (belongRiverId != null && riverBasicInfoMap.containsKey(belongRiverId)) {
                    Integer controlQua = riverBasicInfoMap.get(belongRiverId).getControlQua();
                    if (controlQua != null) {
                        warningInfoDTO.setConfigValue(Double.valueOf(controlQua.toString()));
                    }

                }

            }
        } else if (warningInfoDTO.getEntityType() == 7) {

            //设置归属河道
            Result<List<VideoDTO>> list = videoApi.list();
            // A result code of 0 counts as a failed call here. A null result throws before getData
            // is reached.
            if (list == null || list.getCode() == 0) {
                throw new UnifiedException("rpc接口调用失败");
            }
            // Only cameras bound to a river with a non-null entity id enter the map, keyed by
            // objectid. Collectors.toMap without a merge function throws IllegalStateException if
            // two such cameras share an objectid.
            Map<Long, VideoDTO> videoDTOMap = list.getData().stream().filter(f -> f.getEntityId() != null && f.getEntityType() != null && BusinessTypeEnum.RIVER.equals(f.getEntityType())).collect(Collectors.toMap(VideoDTO::getObjectid, Function.identity()));
            // The camera's bound entity id becomes riverId; the river name is then fetched by that
            // id and left unset if the lookup returns nothing.
            if (videoDTOMap.containsKey(warningInfoDTO.getEntityId())) {
                warningInfoDTO.setRiverId(videoDTOMap.get(warningInfoDTO.getEntityId()).getEntityId());
                if(videoDTOMap.get(warningInfoDTO.getEntityId()).getEntityId()!=null){
                    Result<RiverDTO> oneById = riverFeignClient.findOneById(videoDTOMap.get(warningInfoDTO.getEntityId()).getEntityId());
                    if(oneById!=null&&oneById.getData()!=null){
                        warningInfoDTO.setRiverName(oneById.getData().getName());
                    }
                }
            }
            //设置预警持续时间
            if (warningInfoDTO.getStartTime() != null) {
                // Both ends use the same fixed +8 offset, so the offset cancels and only the
                // wall-clock gap counts. An ongoing subject without endTime is measured up to now.
                long end = 0;
                if (warningInfoDTO.getEndTime() != null) {
                    end = warningInfoDTO.getEndTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                } else {
                    end = LocalDateTime.now().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                }
                long start = warningInfoDTO.getStartTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                long minusValue = end - start;
                // Integer division by 3600 happens first and the division by 1000.0 second.
                // Example: 5,400,000 ms gives 1500 then 1.5 hours.
                double hour = minusValue / 3600 / 1000.0;
                Double houri = DoubleUtils.fixNumber(hour, 2);
                // Over 24 hours the output is split into whole days plus remaining hours. Example:
                // 50.25 gives day 2 and 2.25, so "2天2.25小时". Exactly 24 stays "24.0小时", since a
                // Double concatenates with a decimal point.
                if (houri > 24) {
                    int day = (int) (houri / 24);
                    double yu = houri - day * 24;
                    warningInfoDTO.setDuration(day + "天" + DoubleUtils.fixNumber(yu, 2) + "小时");
                } else {
                    warningInfoDTO.setDuration(houri + "小时");
                }

            }
            //设置预警类型的名称
            if (warningInfoDTO.getWarningType() != null) {
                // Types 1 to 9 get fixed display names; any other value leaves warningTypeName
                // unset. The same table is repeated in detailByNotExist, findList and
                // pageByWarningVideo.
                if (warningInfoDTO.getWarningType() == 1) {
                    warningInfoDTO.setWarningTypeName("垃圾堆积");
                } else if (warningInfoDTO.getWarningType() == 2) {
                    warningInfoDTO.setWarningTypeName("出店经营");
                } else if (warningInfoDTO.getWarningType() == 3) {
                    warningInfoDTO.setWarningTypeName("游商");
                } else if (warningInfoDTO.getWarningType() == 4) {
                    warningInfoDTO.setWarningTypeName("机动车违停");
                } else if (warningInfoDTO.getWarningType() == 5) {
                    warningInfoDTO.setWarningTypeName("非机动车违停");
                } else if (warningInfoDTO.getWarningType() == 6) {
                    warningInfoDTO.setWarningTypeName("违规广告");
                } else if (warningInfoDTO.getWarningType() == 7) {
                    warningInfoDTO.setWarningTypeName("沿街晾挂");
                } else if (warningInfoDTO.getWarningType() == 8) {
                    warningInfoDTO.setWarningTypeName("人员聚集");
                } else if (warningInfoDTO.getWarningType() == 9) {
                    warningInfoDTO.setWarningTypeName("河道漂浮物");
                }
            }
            // Every alarm of the subject's video event, newest first, supplies at most one
            // picture.
            List<VideoAlarm> alarms = videoAlarmMapper.selectList(new LambdaQueryWrapper<VideoAlarm>().eq(VideoAlarm::getEvent_id, warningInfoDTO.getVideoEventId()).orderByDesc(VideoAlarm::getTimestamp));
            if (CollUtil.isNotEmpty(alarms)) {
                List<String> pics = new ArrayList<>();
                for (VideoAlarm c : alarms) {
                    // Pictures whose path contains /home/data/ are left out, so pics can be empty
                    // even when alarms exist.
                    if (null != c.getPicture() && !c.getPicture().contains("/home/data/")) {
                        pics.add(c.getPicture());
                    }
                }
                warningInfoDTO.setPics(pics);
            }
        }
        return warningInfoDTO;
    }

    /**
     * 预警主体数据   预警记录的信息
     *
     * @param id
     * @return
     */
    @Override
    public WarningInfoDTO detailByNotExist(Long id) {
        // Looks up by primary key regardless of status, so it also serves ended subjects that
        // detail cannot reach. It returns the camera-event record history and the type 7 extras
        // but no thresholds, grouping by level or chart data.
        if (id == null) {
            throw new UnifiedException("id不能为空");
        }
        WarningInfo warningInfo = warningInfoMapper.selectById(id);
        if (warningInfo == null) {
            throw new UnifiedException("预警主体记录不存在");
        }
        WarningInfoDTO warningInfoDTO = new WarningInfoDTO();
        BeanUtils.copyProperties(warningInfo, warningInfoDTO);
        List<WarningRecordGroup> warningRecordGroupList = new ArrayList<>();
        // Like the type 7 branch of detail: every subject of the same entity and video event, of
        // any status, contributes its records to one newest-first group.
        List<WarningInfo> warningInfos = warningInfoMapper.selectList(new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getEntityType, WarningEntityTypeEnum.VIDEO_ALARM.getType()).eq(WarningInfo::getEntityId, warningInfo.getEntityId()).eq(WarningInfo::getVideoEventId, warningInfo.getVideoEventId()));
        if (!CollectionUtils.isEmpty(warningInfos)) {
            List<Long> ids = warningInfos.stream().map(WarningInfo::getId).collect(Collectors.toList());
            List<WarningRecord> warningRecords = warningRecordMapper.selectList(new LambdaQueryWrapper<WarningRecord>().in(WarningRecord::getInfoId, ids));
            List<WarningRecordDTO> warningRecordDTOList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(warningRecords)) {
                warningRecords.forEach(f -> {
                    WarningRecordDTO warningRecordDTO1 = new WarningRecordDTO();
                    BeanUtils.copyProperties(f, warningRecordDTO1);
                    warningRecordDTOList.add(warningRecordDTO1);
                });
            }
            WarningRecordGroup warningRecordGroup = new WarningRecordGroup();
            warningRecordGroup.setWarningRecordList(warningRecordDTOList.stream().sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList()));
            warningRecordGroupList.add(warningRecordGroup);
            warningInfoDTO.setWarningRecordGroupList(warningRecordGroupList);
        }
        // For type 7 this repeats detail's river lookup, duration text, type name and picture list
        // unchanged; other types return just the copied fields and the record group.
        if (warningInfoDTO.getEntityType() == 7) {
            //设置归属河道
            Result<List<VideoDTO>> list = videoApi.list();
            if (list == null || list.getCode() == 0) {
                throw new UnifiedException("rpc接口调用失败");
            }
            Map<Long, VideoDTO> videoDTOMap = list.getData().stream().filter(f -> f.getEntityId() != null && f.getEntityType() != null && BusinessTypeEnum.RIVER.equals(f.getEntityType())).collect(Collectors.toMap(VideoDTO::getObjectid, Function.identity()));
            if (videoDTOMap.containsKey(warningInfoDTO.getEntityId())) {
                warningInfoDTO.setRiverId(videoDTOMap.get(warningInfoDTO.getEntityId()).getEntityId());
                if(videoDTOMap.get(warningInfoDTO.getEntityId()).getEntityId()!=null){
                    Result<RiverDTO> oneById = riverFeignClient.findOneById(videoDTOMap.get(warningInfoDTO.getEntityId()).getEntityId());
                    if(oneById!=null&&oneById.getData()!=null){
                        warningInfoDTO.setRiverName(oneById.getData().getName());
                    }
                }
            }
            //设置预警持续时间
            if (warningInfoDTO.getStartTime() != null) {
                long end = 0;
                if (warningInfoDTO.getEndTime() != null) {
                    end = warningInfoDTO.getEndTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                } else {
                    end = LocalDateTime.now().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                }
                long start = warningInfoDTO.getStartTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                long minusValue = end - start;
                double hour = minusValue / 3600 / 1000.0;
                Double houri = DoubleUtils.fixNumber(hour, 2);
                if (houri > 24) {
                    int day = (int) (houri / 24);
                    double yu = houri - day * 24;
                    warningInfoDTO.setDuration(day + "天" + DoubleUtils.fixNumber(yu, 2) + "小时");
                } else {
                    warningInfoDTO.setDuration(houri + "小时");
                }

            }
            //设置预警类型的名称
            if (warningInfoDTO.getWarningType() != null) {
                if (warningInfoDTO.getWarningType() == 1) {
                    warningInfoDTO.setWarningTypeName("垃圾堆积");
                } else if (warningInfoDTO.getWarningType() == 2) {
                    warningInfoDTO.setWarningTypeName("出店经营");
                } else if (warningInfoDTO.getWarningType() == 3) {
                    warningInfoDTO.setWarningTypeName("游商");
                } else if (warningInfoDTO.getWarningType() == 4) {
                    warningInfoDTO.setWarningTypeName("机动车违停");
                } else if (warningInfoDTO.getWarningType() == 5) {
                    warningInfoDTO.setWarningTypeName("非机动车违停");
                } else if (warningInfoDTO.getWarningType() == 6) {
                    warningInfoDTO.setWarningTypeName("违规广告");
                } else if (warningInfoDTO.getWarningType() == 7) {
                    warningInfoDTO.setWarningTypeName("沿街晾挂");
                } else if (warningInfoDTO.getWarningType() == 8) {
                    warningInfoDTO.setWarningTypeName("人员聚集");
                } else if (warningInfoDTO.getWarningType() == 9) {
                    warningInfoDTO.setWarningTypeName("河道漂浮物");
                }
            }
            List<VideoAlarm> alarms = videoAlarmMapper.selectList(new LambdaQueryWrapper<VideoAlarm>().eq(VideoAlarm::getEvent_id, warningInfoDTO.getVideoEventId()).orderByDesc(VideoAlarm::getTimestamp));
            if (CollUtil.isNotEmpty(alarms)) {
                List<String> pics = new ArrayList<>();
                for (VideoAlarm c : alarms) {
                    if (null != c.getPicture() && !c.getPicture().contains("/home/data/")) {
                        pics.add(c.getPicture());
                    }
                }
                warningInfoDTO.setPics(pics);
            }
        }
        return warningInfoDTO;
    }

    /**
     * 新增或者修改 预警主体信息
     *
     * @param req
     */
    @Override
    public Long save(WarningInfoDTO req) {
        // A missing level defaults to the REMIND level before lastData is queried, so the lookup
        // sees that default too.
        req.setMsgLevel(req.getMsgLevel() == null ? WarningMsgLevelEnum.REMIND.getLevel() : req.getMsgLevel());
        WarningInfoRequest request = new WarningInfoRequest();
        BeanUtils.copyProperties(req, request);
        // lastData receives the request built from the DTO's matching properties; lastestInfo
        // calls the same mapper query.
        WarningInfoDTO dto = baseMapper.lastData(request);
        //已存在持续中的预警主体时更新该条记录
        if (dto != null && dto.getStatus() == 1 && !dto.getId().equals(req.getId())) {
            // If an ongoing subject exists and the caller gave a different id or none, the save is
            // redirected onto that subject. Repeated warnings then update one row instead of
            // opening new ones. An existing ended subject is not reused.
            req.setId(dto.getId());
        }
        WarningInfo warningInfo = new WarningInfo();
        BeanUtils.copyProperties(req, warningInfo);
        log.info(warningInfo.toString());
        // Values below 1e-11, negatives included, are stored as 0. Others are kept to 4 places
        // with HALF_DOWN, for example 2.71828 becomes 2.7183.
        if(warningInfo.getValue()!=null&&warningInfo.getValue()<1e-11){
            warningInfo.setValue(0D);
        }else if(warningInfo.getValue()!=null){
            warningInfo.setValue(new BigDecimal(warningInfo.getValue()).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue());
        }
        if(warningInfo.getRealValue()!=null){
            // realValue gets the same 4-place rounding but no clamp to zero, so negative readings
            // keep their sign.
            warningInfo.setRealValue(new BigDecimal(warningInfo.getRealValue()).setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue());
        }
        log.info("after convert," + warningInfo.toString());
        // Inserts when the id is null and updates otherwise. It must run before the snapshot
        // below, which needs the resulting id.
        this.saveOrUpdate(warningInfo);

        // Each save also appends a history snapshot of the values just written. Clearing the
        // copied id forces an insert instead of overwriting an earlier snapshot.
        WarningInfoSituation warningInfoSituation = new WarningInfoSituation();
        BeanUtils.copyProperties(warningInfo, warningInfoSituation);
        warningInfoSituation.setInfoId(warningInfo.getId());
        warningInfoSituation.setId(null);
        warningInfoSituationMapper.insert(warningInfoSituation);
        return warningInfo.getId();
    }

    /**
     * 批量新增预警主体信息
     *
     * @param req
     */
    @Override
    public Boolean batchSave(List<WarningInfoDTO> req) {
        // Null or empty input returns false without touching the database.
        if (!CollectionUtils.isEmpty(req)) {
            List<WarningInfo> infos = new ArrayList<>();
            req.forEach(t -> {
                t.setMsgLevel(t.getMsgLevel() == null ? WarningMsgLevelEnum.REMIND.getLevel() : t.getMsgLevel());
                WarningInfo info = new WarningInfo();
                BeanUtils.copyProperties(t, info);
                infos.add(info);
            });
            // Unlike save, this inserts every item as new: there is no merge into an ongoing
            // subject, no value rounding and no situation snapshot.
            return saveBatch(infos);
        }
        return false;
    }

    /**
     * 分页查询
     *
     * @param req
     * @return
     */
    @Override
    public Page<WarningInfoDTO> page(WarningInfoPageRequest req) {
        // The result page is filled with DTO copies of the entity page. Total, current and size
        // are copied so the caller can page normally.
        Page<WarningInfoDTO> dtoPage = new Page<>();
        List<WarningInfoDTO> dtos = new ArrayList<>();
        dtoPage.setRecords(dtos);
        LambdaQueryWrapper<WarningInfo> queryWrapper = new LambdaQueryWrapper();
        if (req.getEntityId() != null) {
            queryWrapper.eq(WarningInfo::getEntityId, req.getEntityId());
        }
        // entityId and entityIdList can both be set; both conditions are then ANDed.
        if (!CollectionUtils.isEmpty(req.getEntityIdList())) {
            queryWrapper.in(WarningInfo::getEntityId, req.getEntityIdList());
        }
        if (!CollectionUtils.isEmpty(req.getEntityType())) {
            queryWrapper.in(WarningInfo::getEntityType, req.getEntityType());
        }
        if (req.getWarningType() != null) {
            queryWrapper.eq(WarningInfo::getWarningType, req.getWarningType());
        }
        if (req.getStatus() != null) {
            queryWrapper.eq(WarningInfo::getStatus, req.getStatus());
        }
        if (req.getStartTime() != null) {
            queryWrapper.ge(WarningInfo::getStartTime, req.getStartTime());
        }
        // startTime and endTime both bound the subject's startTime: the lower bound is inclusive
        // and the upper bound exclusive.
        if (req.getEndTime() != null) {
            queryWrapper.lt(WarningInfo::getStartTime, req.getEndTime());
        }
        if (req.getMsgLevel() != null) {
            queryWrapper.eq(WarningInfo::getMsgLevel, req.getMsgLevel());
        }
        // Pages are ordered by createTime, newest first; the non-paged list below orders by
        // startTime instead.
        queryWrapper.orderByDesc(WarningInfo::getCreateTime);
        Page<WarningInfo> infoPage = new Page<>(req.getCurrent(), req.getSize());
        baseMapper.selectPage(infoPage, queryWrapper);
        // The page object is created just above, so it is never null here.
        if (infoPage != null) {
            dtoPage.setTotal(infoPage.getTotal());
            dtoPage.setCurrent(infoPage.getCurrent());
            dtoPage.setSize(infoPage.getSize());
            if (!CollectionUtils.isEmpty(infoPage.getRecords())) {
                infoPage.getRecords().forEach(t -> {
                    WarningInfoDTO dto = new WarningInfoDTO();
                    BeanUtils.copyProperties(t, dto);
                    dtos.add(dto);
                });
            }
        }
        return dtoPage;
    }

    /**
     * 详情
     *
     * @param id
     * @return
     */
    @Override
    public WarningInfoDTO detail(Long id) {
        // Reads a single subject by primary key with no derived fields; it throws when the row
        // does not exist.
        WarningInfoDTO dto = new WarningInfoDTO();
        WarningInfo record = baseMapper.selectById(id);
        if (record == null) {
            throw new UnifiedException("数据不存在～");
        }
        // Hutool's BeanUtil copies here, while most other methods use Spring's BeanUtils; both map
        // same-named properties.
        BeanUtil.copyProperties(record, dto);
        return dto;
    }

    /**
     * 根据条件查询数据
     *
     * @param req 查询条件请求
     * @return
     */
    @Override
    public List<WarningInfoDTO> list(WarningInfoListRequest req) {
        List<WarningInfoDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<WarningInfo> queryWrapper = new LambdaQueryWrapper();
        if (req.getEntityId() != null) {
            queryWrapper.eq(WarningInfo::getEntityId, req.getEntityId());
        }
        if (!CollectionUtils.isEmpty(req.getEntityIdList())) {
            queryWrapper.in(WarningInfo::getEntityId, req.getEntityIdList());
        }
        if (!CollectionUtils.isEmpty(req.getEntityType())) {
            queryWrapper.in(WarningInfo::getEntityType, req.getEntityType());
        }
        if (req.getWarningType() != null) {
            queryWrapper.eq(WarningInfo::getWarningType, req.getWarningType());
        }
        if (req.getStatus() != null) {
            queryWrapper.eq(WarningInfo::getStatus, req.getStatus());
        }
        if (req.getStartTime() != null) {
            queryWrapper.ge(WarningInfo::getStartTime, req.getStartTime());
        }
        if (req.getEndTime() != null) {
            queryWrapper.lt(WarningInfo::getStartTime, req.getEndTime());
        }
        if (req.getMsgLevel() != null) {
            queryWrapper.eq(WarningInfo::getMsgLevel, req.getMsgLevel());
        }
        // Same filters as page but unpaged and ordered by startTime, newest first; empty input
        // criteria return every subject.
        queryWrapper.orderByDesc(WarningInfo::getStartTime);
        List<WarningInfo> records = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(records)) {
            records.forEach(t -> {
                WarningInfoDTO dto = new WarningInfoDTO();
                BeanUtils.copyProperties(t, dto);
                dtos.add(dto);
            });
        }
        return dtos;
    }

    /**
     * 创建预警事件关系表
     *
     * @param warningInfoId
     * @param eventId
     * @return
     */
    @Override
    @Transactional
    public Boolean addEvent(Long warningInfoId, Long eventId) {
        // The subject must exist before the link row is written, otherwise nothing is saved.
        WarningInfo warningInfo = baseMapper.selectById(warningInfoId);
        if (warningInfo == null) {
            throw new UnifiedException("预警主体不存在！");
        }
        WarningEvent warningEvent = new WarningEvent();
        warningEvent.setEventId(eventId);
        warningEvent.setWarningInfoId(warningInfoId);
        // The link row is written first, then the subject is flagged with existEvent 1.
        boolean f = warningEventService.save(warningEvent);
        //修改预警主体信息
        warningInfo.setExistEvent(1);
        int f1 = baseMapper.updateById(warningInfo);
        // If either write fails, an exception is thrown; it is unchecked (no throws clause), so
        // the transaction rolls back both writes.
        if (f && f1 > 0) {
            return true;
        }
        throw new UnifiedException("生成预警事件失败");
    }

    /**
     * 详情
     *
     * @param id
     * @return
     */
    @Override
    public WarningInfoDTO detailInfo(Long id) {
        // Same behaviour as detail(Long): a plain copy of the stored row, throwing when it is
        // absent.
        WarningInfoDTO dto = new WarningInfoDTO();
        WarningInfo info = baseMapper.selectById(id);
        if (info == null) {
            throw new UnifiedException("数据不存在～");
        }
        BeanUtil.copyProperties(info, dto);
        return dto;
    }

    @Override
    @Transactional
    public Boolean relieveWarn(Long id) {
        // Ends an ongoing subject and tells the owning module to reset its warn state.
        WarningInfo info = baseMapper.selectById(id);
        if (info == null) {
            throw new UnifiedException("数据不存在～");
        }
        // Relieving twice is rejected rather than silently ignored.
        if (info.getStatus() == 0) {
            throw new UnifiedException("状态已解除");
        }
        // endTime is stamped now, which also freezes the durations computed by the video views.
        info.setStatus(0);
        info.setEndTime(LocalDateTime.now());
        int s = baseMapper.updateById(info);
        Result<Boolean> booleanResult;
        //修改各个模块的State状态
        if (info.getEntityType() != null && info.getEntityType() == 2) {
            // Type 2 resets through the hydrology station service, 5 through the manhole service,
            // 4 through the water-quality service and 7 through the video service. Any other type
            // only updates the local row. A null result or code 0 throws, which rolls back the
            // status change.
            booleanResult = hydrologyStationApi.updateWarnState(info.getEntityId());
            if (booleanResult == null || booleanResult.getCode() == 0) {
                throw new UnifiedException("接口调用失败");
            }
        } else if (info.getEntityType() != null && info.getEntityType() == 5) {
            booleanResult = manHoleApi.updateWarnState(info.getEntityId());
            if (booleanResult == null || booleanResult.getCode() == 0) {
                throw new UnifiedException("接口调用失败");
            }
        } else if (info.getEntityType() != null && info.getEntityType() == 4) {
            booleanResult = waterQualityFeignClient.updateWarnState(info.getEntityId());
            if (booleanResult == null || booleanResult.getCode() == 0) {
                throw new UnifiedException("接口调用失败");
            }
        }else if(info.getEntityType() != null && info.getEntityType() == 7){
            VideoDTO videoDTO = new VideoDTO();
            videoDTO.setObjectid(info.getEntityId());
            videoDTO.setWarnState(0);
            // For cameras the warn state is written explicitly as 0 on the camera with the
            // subject's entity id.
            booleanResult = videoApi.modifyWarnStateById(videoDTO);
            if (booleanResult == null || booleanResult.getCode() == 0) {
                throw new UnifiedException("接口调用失败");
            }
        }
        // Reports only whether the local row was updated; the remote calls either succeeded or
        // threw.
        return s > 0;
    }

    /**
     * 查找最近一条预警主体
     *
     * @param req
     * @return
     */
    @Override
    public WarningInfoDTO lastestInfo(WarningInfoRequest req) {
        // Returns the most recent subject as chosen by the mapper query; save relies on the same
        // query to find an ongoing subject to merge into.
        return baseMapper.lastData(req);
    }

    /**
     * 查询持续中的预警主体列表
     *
     * @param stationType
     * @return
     */
    @Override
    public List<WarningInfoDTO> findList(Integer stationType) {
        // Lists every ongoing subject, optionally of one entity type, most recent lastTime first.
        // Types 2, 4 and 5 take their content and updateTime from the trend-filtered record
        // history. Other types take updateTime from their newest record.
        List<WarningInfoDTO> retList = new ArrayList<>();
        List<WarningInfo> warningInfos = null;
        // Without a type every ongoing subject is listed.
        if (stationType == null) {
            warningInfos = warningInfoMapper.selectList(new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getStatus, 1).orderByDesc(WarningInfo::getLastTime));
        } else {
            warningInfos = warningInfoMapper.selectList(new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getEntityType, stationType).eq(WarningInfo::getStatus, 1).orderByDesc(WarningInfo::getLastTime));
        }
        if (!CollectionUtils.isEmpty(warningInfos)) {
            warningInfos.forEach(warningInfo -> {
                WarningInfoDTO warningInfoDTO = new WarningInfoDTO();
                BeanUtils.copyProperties(warningInfo, warningInfoDTO);
                if (warningInfoDTO.getWarningType() != null) {
                    if (warningInfoDTO.getWarningType() == 1) {
                        warningInfoDTO.setWarningTypeName("垃圾堆积");
                    } else if (warningInfoDTO.getWarningType() == 2) {
                        warningInfoDTO.setWarningTypeName("出店经营");
                    } else if (warningInfoDTO.getWarningType() == 3) {
                        warningInfoDTO.setWarningTypeName("游商");
                    } else if (warningInfoDTO.getWarningType() == 4) {
                        warningInfoDTO.setWarningTypeName("机动车违停");
                    } else if (warningInfoDTO.getWarningType() == 5) {
                        warningInfoDTO.setWarningTypeName("非机动车违停");
                    } else if (warningInfoDTO.getWarningType() == 6) {
                        warningInfoDTO.setWarningTypeName("违规广告");
                    } else if (warningInfoDTO.getWarningType() == 7) {
                        warningInfoDTO.setWarningTypeName("沿街晾挂");
                    } else if (warningInfoDTO.getWarningType() == 8) {
                        warningInfoDTO.setWarningTypeName("人员聚集");
                    } else if (warningInfoDTO.getWarningType() == 9) {
                        warningInfoDTO.setWarningTypeName("河道漂浮物");
                    }
                }
                // Types 2, 4 and 5 replay their records through the same trend filter as detail,
                // one set of database queries per subject.
                if (warningInfo.getEntityType() == 2||warningInfo.getEntityType() == 4||warningInfo.getEntityType() == 5) {
                    List<WarningRecord> warningRecords = warningRecordMapper.selectList(new LambdaQueryWrapper<WarningRecord>().eq(WarningRecord::getInfoId, warningInfo.getId()));
                    List<WarningRecord> warningRecordList = new ArrayList<>();
                    // Record ids drive the trend lookup; records are replayed oldest first.
                    List<Long> collect = warningRecords.stream().map(WarningRecord::getId).collect(Collectors.toList());
                    List<WarningRecord> sorted = warningRecords.stream().sorted(Comparator.comparing(WarningRecord::getCreateTime)).collect(Collectors.toList());
                    List<WarningRecordExtend> warningRecordExtendList = new ArrayList<>();
                    //过滤趋势
                    if (!collect.isEmpty() && collect.size() < 1000) {
                        // An empty id list goes to the else branch, where the slicing loop runs
                        // zero times, so no query is issued and nothing is kept.
                        warningRecordExtendList = warningRecordExtendMapper.selectList(new LambdaQueryWrapper<WarningRecordExtend>().in(WarningRecordExtend::getRecordId, collect)
                                .eq(warningInfo.getEntityType() == 4, WarningRecordExtend::getParamCode, "WQ000000")
                                .eq(warningInfo.getEntityType() == 5, WarningRecordExtend::getParamCode, "MH000002")
                                .orderByDesc(WarningRecordExtend::getId));
                    } else {
                        // Slices of at most 1000 ids, as in detail: 2500 ids give three queries of
                        // 1000, 1000 and 500.
                        List<List<Long>> listGroup = new ArrayList<>();
                        int listSize = collect.size();
                        int toIndex = 1000;
                        for (int i = 0; i < collect.size(); i += 1000) {
                            if (i + 1000 > listSize) {
                                toIndex = listSize - i;
                            }
                            List<Long> newList = collect.subList(i, i + toIndex);
                            listGroup.add(newList);
                        }
                        for (List<Long> ids : listGroup) {
                            List<WarningRecordExtend> warningRecordExtends = warningRecordExtendMapper.selectList(new LambdaQueryWrapper<WarningRecordExtend>().in(WarningRecordExtend::getRecordId, ids)
                                    .eq(warningInfo.getEntityType() == 4, WarningRecordExtend::getParamCode, "WQ000000")
                                    .eq(warningInfo.getEntityType() == 5, WarningRecordExtend::getParamCode, "MH000002")
                                    .orderByDesc(WarningRecordExtend::getId));
                            if (!CollectionUtils.isEmpty(warningRecordExtends)) {
                                warningRecordExtendList.addAll(warningRecordExtends);
                            }
                        }
                    }
                    Map<Long, WarningRecordExtend> warningRecordExtendMap = new HashMap<>();
                    if (!CollectionUtils.isEmpty(warningRecordExtendList)) {
                        warningRecordExtendMap.putAll(warningRecordExtendList.stream().filter(f -> f.getRecordId() != null).collect(Collectors.toMap(WarningRecordExtend::getRecordId, t -> t, (t1, t2) -> t1)));
                    }
                    List<WarningRecord> warningRecordDTOArrayList = new ArrayList<>();
                    WarningRecord firstWarningRecord = null;
                    // Same state machine as in detail. Unlike detail, the final same-level record
                    // is kept here with its duration suffix.
                    for (int i = 0; i < sorted.size(); i++) {
                        WarningRecord recordDTO = sorted.get(i);
                        WarningRecordExtend warningRecordExtend = warningRecordExtendMap.get(recordDTO.getId());
                        if (warningRecordExtend != null && warningRecordExtend.getRealValueTrend() != null) {
                            if (warningRecordExtend.getRealValueTrend() != 2 && warningRecordExtend.getRealValueTrend() != 3) {
                                if (!CollectionUtils.isEmpty(warningRecordDTOArrayList)) {
                                    WarningRecord warningRecordDTO1 = warningRecordDTOArrayList.get(0);

                                    if (!recordDTO.getMsgLevel().equals(warningRecordDTO1.getMsgLevel())) {
                                        warningRecordList.add(recordDTO);
                                        warningRecordDTOArrayList = new ArrayList<>();
                                        warningRecordDTOArrayList.add(recordDTO);

                                    } else {
                                        //最后一条同等级记录追加已持续的时长，并显示该条预警记录
                                        if (i == sorted.size() - 1 && recordDTO.getMsgLevel().equals(warningRecordDTO1.getMsgLevel())) {
                                            // Elapsed time since the latest record with trend 2 or
                                            // 3, formatted as in detail: 135 minutes gives
                                            // "2小时15分钟".
                                            Duration duration = Duration.between(firstWarningRecord.getCreateTime(), LocalDateTime.now());

                                            long l = duration.toMinutes();
                                            long hour = 0;
                                            if (l > 60) {
                                                hour = Math.toIntExact(l / 60);
                                                l = l % 60;
                                                recordDTO.setContent(recordDTO.getContent() + "已持续" + hour + "小时" + l + "分钟");
                                            } else if (l > 59) {
                                                recordDTO.setContent(recordDTO.getContent() + "已持续" + (l / 60) + "小时");
                                            } else {
                                                recordDTO.setContent(recordDTO.getContent() + "已持续" + l + "分钟");
                                            }
                                            // Adding the record here makes it the last kept
                                            // element, so its suffixed content becomes the
                                            // subject's content below.
                                            warningRecordList.add(recordDTO);
                                        }
                                    }
                                }
                            } else {
                                // Trend 2 or 3 records are always kept and restart the duration's
                                // starting point.
                                warningRecordList.add(recordDTO);
                                warningRecordDTOArrayList.add(recordDTO);
                                firstWarningRecord = recordDTO;
                            }
                        }
                    }
                    // The kept list is in oldest-first order, so its last element is the newest
                    // kept record. It supplies the content and updateTime shown in the list.
                    WarningRecord warningRecord = null;
                    if (!CollectionUtils.isEmpty(warningRecordList)) {
                        warningRecord = warningRecordList.get(warningRecordList.size() - 1);
                    }
                    if (warningRecord != null) {
                        warningInfoDTO.setContent(warningRecord.getContent());
                        warningInfoDTO.setUpdateTime(warningRecord.getCreateTime());
                    }
                    retList.add(warningInfoDTO);
                } else {

                    // Non-trend types only refresh updateTime from their newest record; content
                    // stays as stored.
                    WarningRecordDTO warningRecordDTO = warningRecordMapper.lastDataByInfoId(warningInfoDTO.getId());
                    if (warningRecordDTO != null) {
                        warningInfoDTO.setUpdateTime(warningRecordDTO.getCreateTime());
                    }
                    retList.add(warningInfoDTO);
                }
            });
        }
        return retList;
    }

    /**
     * 分页查询持续中的预警主体
     *
     * @param req
     * @return
     */
    @Override
    public Page<WarningInfoDTO> latestPage(WarningInfoPageRequest req) {
        // Paged view of ongoing subjects only, optionally limited to a set of entity types, newest
        // createTime first, without derived fields.
        Page<WarningInfoDTO> dtoPage = new Page<>();
        List<WarningInfoDTO> dtos = new ArrayList<>();
        dtoPage.setRecords(dtos);
        LambdaQueryWrapper<WarningInfo> queryWrapper = new LambdaQueryWrapper();
        queryWrapper.eq(WarningInfo::getStatus, 1);
        if (!CollectionUtils.isEmpty(req.getEntityType())) {
            queryWrapper.in(WarningInfo::getEntityType, req.getEntityType());
        }
        queryWrapper.orderByDesc(WarningInfo::getCreateTime);
        Page<WarningInfo> infoPage = new Page<>(req.getCurrent(), req.getSize());
        baseMapper.selectPage(infoPage, queryWrapper);
        if (infoPage != null) {
            dtoPage.setTotal(infoPage.getTotal());
            dtoPage.setCurrent(infoPage.getCurrent());
            dtoPage.setSize(infoPage.getSize());
            if (!CollectionUtils.isEmpty(infoPage.getRecords())) {
                infoPage.getRecords().forEach(t -> {
                    WarningInfoDTO dto = new WarningInfoDTO();
                    BeanUtils.copyProperties(t, dto);
                    dtos.add(dto);
                });
            }
        }
        return dtoPage;
    }

    /**
     * 获取图表数据
     *
     * @param stationId
     * @param stationType
     * @return
     */
    @Override
    public List<DataInfo> trendChart(Long stationId, Integer stationType, LocalDateTime start, LocalDateTime end) {
        // Returns an ongoing subject's readings as chart points, oldest first, within a window of
        // at most seven days.
        if (stationId == null || stationType == null) {
            throw new UnifiedException("站点id或者类型为空");
        }
        //未指定时间范围时默认查询当天8点至今
        if (start == null || end == null) {
            // If either bound is missing, both are replaced by today 08:00 up to now, so a lone
            // supplied bound is discarded.
            start = LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0, 0));
            end = LocalDateTime.now();
        }
        if (start != null && end != null) {
            // toDays truncates, so a span of 7 days 23 hours counts as 7 and passes; 8 full days
            // are rejected.
            long days = Duration.between(start, end).toDays();
            if (days > 7) {
                throw new UnifiedException("查询时间范围不能超过七天");
            }
        }

        // The window applies only to records; the subject itself must currently be ongoing.
        WarningInfo warningInfo = warningInfoMapper.selectOne(new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getEntityId, stationId).eq(WarningInfo::getEntityType, stationType).eq(WarningInfo::getStatus, 1));
        if (warningInfo == null) {
            throw new UnifiedException("预警主体记录不存在");
        }
        WarningInfoDTO warningInfoDTO = new WarningInfoDTO();
        BeanUtils.copyProperties(warningInfo, warningInfoDTO);
        // Points come only from this subject's records inside the window.
        List<WarningRecordDTO> warningRecordDTOS = warningRecordMapper.listByInfoId(warningInfo.getId(), start, end);
        List<DataInfo> dataInfos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(warningRecordDTOS)) {
            for (WarningRecordDTO w : warningRecordDTOS) {
                DataInfo dataInfo = new DataInfo();
                dataInfo.setTime(w.getTime());
                dataInfo.setValue(w.getRealValue());
                dataInfos.add(dataInfo);
            }
        }
        // Ascending time order suits a chart, the opposite of detail's newest-first dataInfo;
        // points without time are dropped.
        return !CollectionUtils.isEmpty(dataInfos) ? dataInfos.stream().filter(f -> f.getTime() != null).sorted(Comparator.comparing(f -> f.getTime())).collect(Collectors.toList()) : dataInfos;
    }

    /**
     * 预警联动视频分页查询
     *
     * @return
     */
    @Override
    public Page<VideoAlarmResDTO> pageByWarningVideo(VideoAlarmSearDTO searDTO) {
        // The search object is told to sort descending by endTime and then time before it reaches
        // the mapper query.
        String[] order = {"endTime", "time"};
        searDTO.setDescs(order);
        Page<VideoAlarmResDTO> page = new Page<>();
        // setSize returns the same page, so page and page1 are one object configured with the
        // caller's size and current page.
        Page<VideoAlarmResDTO> page1 = page.setSize(searDTO.getSize()).setCurrent(searDTO.getCurrent());
        // The paging query is custom, and every returned row is then enriched in place with status
        // text, duration, kind name and pictures.
        Page<VideoAlarmResDTO> videoAlarmResDTOPage = warningInfoMapper.pageByWarningVideo(page1, searDTO);
        if (videoAlarmResDTOPage != null && !CollectionUtils.isEmpty(videoAlarmResDTOPage.getRecords())) {
            for (VideoAlarmResDTO v : videoAlarmResDTOPage.getRecords()) {
                // Status 1 reads as ongoing; any other non-null status reads as ended, and a null
                // status leaves the text unset.
                if (v.getStatus() != null) {
                    if (v.getStatus() == 1) {
                        v.setFinishName("持续中");
                    } else {
                        v.setFinishName("已结束");
                    }
                }
                if (v.getStartTime() != null) {
                    long end = 0;
                    if (v.getEndTime() != null) {
                        end = v.getEndTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    } else {
                        end = LocalDateTime.now().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    }
                    long start = v.getStartTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    long minusValue = end - start;
                    // Same duration rule as detail: whole hours with decimals, switching to days
                    // plus hours above 24. A missing endTime counts up to now.
                    double hour = minusValue / 3600 / 1000.0;
                    Double houri = DoubleUtils.fixNumber(hour, 2);
                    if (houri > 24) {
                        int day = (int) (houri / 24);
                        double yu = houri - day * 24;
                        v.setDuration(day + "天" + DoubleUtils.fixNumber(yu, 2) + "小时");
                    } else {
                        v.setDuration(houri + "小时");
                    }

                }
                // Kind names use the same 1 to 9 table as detail, held inline here rather than
                // taken from the enum used by the two methods below.
                if (v.getKind() != null) {
                    if (v.getKind() == 1) {
                        v.setKindName("垃圾堆积");
                    } else if (v.getKind() == 2) {
                        v.setKindName("出店经营");
                    } else if (v.getKind() == 3) {
                        v.setKindName("游商");
                    } else if (v.getKind() == 4) {
                        v.setKindName("机动车违停");
                    } else if (v.getKind() == 5) {
                        v.setKindName("非机动车违停");
                    } else if (v.getKind() == 6) {
                        v.setKindName("违规广告");
                    } else if (v.getKind() == 7) {
                        v.setKindName("沿街晾挂");
                    } else if (v.getKind() == 8) {
                        v.setKindName("人员聚集");
                    } else if (v.getKind() == 9) {
                        v.setKindName("河道漂浮物");
                    }
                }
                //查询图片
                List<VideoAlarm> alarms = videoAlarmMapper.selectList(new LambdaQueryWrapper<VideoAlarm>().eq(VideoAlarm::getEvent_id, v.getEvent_id()).orderByDesc(VideoAlarm::getTimestamp));
                if (CollUtil.isNotEmpty(alarms)) {
                    // One picture query per row. The HashSet removes duplicate paths but loses the
                    // newest-first order from the query.
                    Set<String> pics = new HashSet<>();
                    for (VideoAlarm c : alarms) {
                        if (null != c.getPicture() && !c.getPicture().contains("/home/data/")) {
                            pics.add(c.getPicture());
                        }
                    }
                    // Rows whose alarms yield no usable picture get an empty list; rows with no
                    // alarms keep pics unset.
                    v.setPics(new ArrayList<>(pics));
                }
            }

        }
        return videoAlarmResDTOPage;
    }

    /**
     * 获取视频预警历史分页数据
     *
     * @param req
     * @return
     */
    @Override
    public Page<VideoAlarmResDTO> pageHisVideoWarningByEntityId(VideoWarningDetailRequest req) {
        // History view of ended camera subjects (status 0) for one camera, newest start first,
        // mapped to the video alarm response shape.
        Page<VideoAlarmResDTO> page = new Page<>(req.getCurrent(), req.getSize());
        List<VideoAlarmResDTO> dtos = new ArrayList<>();
        page.setRecords(dtos);
        // Because only status 0 rows are read, every row below gets the ended text and a duration
        // frozen at its endTime.
        LambdaQueryWrapper<WarningInfo> queryWrapper = new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getEntityId, req.getEntityId()).eq(WarningInfo::getEntityType, WarningEntityTypeEnum.VIDEO_ALARM.getType()).eq(WarningInfo::getStatus, 0).orderByDesc(WarningInfo::getStartTime);
        IPage<WarningInfo> warningInfoPage = baseMapper.selectPage(new Page<>(req.getCurrent(), req.getSize()), queryWrapper);
        if (warningInfoPage != null&&!CollectionUtils.isEmpty(warningInfoPage.getRecords())) {
            // Total is set only when the page has rows; an empty result returns total 0 with the
            // requested current and size.
            page.setTotal(warningInfoPage.getTotal());
            warningInfoPage.getRecords().stream().forEach(t -> {
                VideoAlarmResDTO resDTO = new VideoAlarmResDTO();
                resDTO.setCode(t.getCode());
                resDTO.setVideoId(t.getEntityId());
                resDTO.setVideoName(t.getEntityName());
                resDTO.setKind(t.getWarningType());
                resDTO.setContent(t.getContent());
                resDTO.setStartTime(t.getStartTime());
                resDTO.setEndTime(t.getEndTime());
                resDTO.setEvent_id(t.getVideoEventId());
                resDTO.setStatus(t.getStatus());
                // The status, duration and picture steps repeat those of pageByWarningVideo but
                // read the warning-info fields directly.
                if (t.getStatus() != null) {
                    if (t.getStatus() == 1) {
                        resDTO.setFinishName("持续中");
                    } else {
                        resDTO.setFinishName("已结束");
                    }
                }
                if (t.getStartTime() != null) {
                    long end = 0;
                    if (t.getEndTime() != null) {
                        end = t.getEndTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    } else {
                        end = LocalDateTime.now().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    }
                    long start = t.getStartTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    long minusValue = end - start;
                    double hour = minusValue / 3600 / 1000.0;
                    Double houri = DoubleUtils.fixNumber(hour, 2);
                    if (houri > 24) {
                        int day = (int) (houri / 24);
                        double yu = houri - day * 24;
                        resDTO.setDuration(day + "天" + DoubleUtils.fixNumber(yu, 2) + "小时");
                    } else {
                        resDTO.setDuration(houri + "小时");
                    }

                }

                if (resDTO.getKind() != null) {
                    // Unlike pageByWarningVideo, the kind name is looked up through
                    // WarningTypeAIKindEnum.
                    resDTO.setKindName(WarningTypeAIKindEnum.getNameByType(resDTO.getKind()));
                }
                //查询图片
                List<VideoAlarm> alarms = videoAlarmMapper.selectList(new LambdaQueryWrapper<VideoAlarm>().eq(VideoAlarm::getEvent_id, resDTO.getEvent_id()).orderByDesc(VideoAlarm::getTimestamp));
                if (CollUtil.isNotEmpty(alarms)) {
                    List<String> pics = new ArrayList<>();
                    for (VideoAlarm c : alarms) {
                        if (null != c.getPicture() && !c.getPicture().contains("/home/data/")) {
                            pics.add(c.getPicture());
                        }
                        // Pictures keep the query's newest-first order and may repeat. The list is
                        // attached whenever any alarm exists, even if every path was filtered out.
                        resDTO.setPics(pics);
                    }
                }
                dtos.add(resDTO);
            });
        }
        return page;
    }

    /**
     * 获取视频当前持续中的预警列表
     *
     * @param req
     * @return
     */
    @Override
    public List<VideoAlarmResDTO> listCurrentVideoWarningByEntityId(VideoWarningDetailListRequest req) {
        // Ongoing subjects (status 1) of one camera, newest start first, with the same enrichment
        // as the history view.
        List<VideoAlarmResDTO> dtos = new ArrayList<>();
        // Ongoing rows usually lack endTime, so their duration runs up to the time of the call.
        LambdaQueryWrapper<WarningInfo> queryWrapper = new LambdaQueryWrapper<WarningInfo>().eq(WarningInfo::getEntityId, req.getEntityId()).eq(WarningInfo::getEntityType, WarningEntityTypeEnum.VIDEO_ALARM.getType()).eq(WarningInfo::getStatus, 1).orderByDesc(WarningInfo::getStartTime);
        List<WarningInfo> warningInfoList = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(warningInfoList)) {
            warningInfoList.stream().forEach(t -> {
                VideoAlarmResDTO resDTO = new VideoAlarmResDTO();
                resDTO.setCode(t.getCode());
                resDTO.setVideoId(t.getEntityId());
                resDTO.setVideoName(t.getEntityName());
                resDTO.setKind(t.getWarningType());
                resDTO.setContent(t.getContent());
                resDTO.setStartTime(t.getStartTime());
                resDTO.setEndTime(t.getEndTime());
                resDTO.setEvent_id(t.getVideoEventId());
                resDTO.setStatus(t.getStatus());
                if (t.getStatus() != null) {
                    if (t.getStatus() == 1) {
                        resDTO.setFinishName("持续中");
                    } else {
                        resDTO.setFinishName("已结束");
                    }
                }
                if (t.getStartTime() != null) {
                    long end = 0;
                    if (t.getEndTime() != null) {
                        end = t.getEndTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    } else {
                        end = LocalDateTime.now().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    }
                    long start = t.getStartTime().toInstant(ZoneOffset.of("+8")).toEpochMilli();
                    long minusValue = end - start;
                    double hour = minusValue / 3600 / 1000.0;
                    Double houri = DoubleUtils.fixNumber(hour, 2);
                    if (houri > 24) {
                        int day = (int) (houri / 24);
                        double yu = houri - day * 24;
                        resDTO.setDuration(day + "天" + DoubleUtils.fixNumber(yu, 2) + "小时");
                    } else {
                        resDTO.setDuration(houri + "小时");
                    }

                }
                if (resDTO.getKind() != null) {
                    resDTO.setKindName(WarningTypeAIKindEnum.getNameByType(resDTO.getKind()));
                }
                //查询图片
                List<VideoAlarm> alarms = videoAlarmMapper.selectList(new LambdaQueryWrapper<VideoAlarm>().eq(VideoAlarm::getEvent_id, resDTO.getEvent_id()).orderByDesc(VideoAlarm::getTimestamp));
                if (CollUtil.isNotEmpty(alarms)) {
                    List<String> pics = new ArrayList<>();
                    for (VideoAlarm c : alarms) {
                        if (null != c.getPicture() && !c.getPicture().contains("/home/data/")) {
                            pics.add(c.getPicture());
                        }
                        resDTO.setPics(pics);
                    }
                }
                dtos.add(resDTO);
            });
        }
        return dtos;
    }

    /**
     * 根据归属查询预警信息
     *
     * @param id
     * @param type
     * @param stationType
     * @return
     */
    @Override
    public List<WarningInfoDTO> listByEntity(Long id, String type, Integer stationType) {
        // Collects the ongoing subjects of every station and camera that belongs to a river or a
        // sluice/pump station, then optionally filters them by entity type. type must be the
        // string RIVER or SLUICE_PUMP_STATION; any other value finds no hydrology stations or
        // cameras.
        if (id == null || type == null) {
            throw new UnifiedException("请输入需要查询的河道或者闸泵站id");
        }
        List<WarningInfoDTO> retList = new ArrayList<>();
        List<WarningInfo> warningInfoList = new ArrayList<>();
        //获取水文水量站点的数据
        Result<List<HydrologyStationDTO>> hydrologyStationApiList = hydrologyStationApi.findList();
        // A non-zero code counts as success. Any failed or empty remote list just contributes
        // nothing and the method carries on with the other sources.
        if (hydrologyStationApiList != null && hydrologyStationApiList.getCode() != 0 && !CollectionUtils.isEmpty(hydrologyStationApiList.getData())) {
            List<Long> hydIds = null;
            if ("RIVER".equals(type)) {
                // Hydrology stations match on their Chinese owner-type label together with the
                // owner id; subjects of the rain, water-level and flux entity types are then read
                // for them.
                hydIds = hydrologyStationApiList.getData().stream().filter(f -> f.getBelongObjType() != null && "河道".equals(f.getBelongObjType()) && f.getRelateObjId() != null && f.getRelateObjId().equals(id)).map(HydrologyStationDTO::getId).collect(Collectors.toList());
            } else if ("SLUICE_PUMP_STATION".equals(type)) {
                hydIds = hydrologyStationApiList.getData().stream().filter(f -> f.getBelongObjType() != null && "闸泵站".equals(f.getBelongObjType()) && f.getRelateObjId() != null && f.getRelateObjId().equals(id)).map(HydrologyStationDTO::getId).collect(Collectors.toList());

            }
            if (!CollectionUtils.isEmpty(hydIds)) {
                List<WarningInfo> hydWarninginfoList = warningInfoMapper.selectList(new LambdaQueryWrapper<WarningInfo>().in(WarningInfo::getEntityId, hydIds).in(WarningInfo::getEntityType, WarningEntityTypeEnum.RAIN_FALL.getType(), WarningEntityTypeEnum.WATER_LEVEL.getType(), WarningEntityTypeEnum.FLUX.getType()).eq(WarningInfo::getStatus, 1));
                warningInfoList.addAll(hydWarninginfoList);
            }
        }
        //获取水质站点预警信息
        Result<List<WaterQualityStationDTO>> waterQualityFeignClientList = waterQualityFeignClient.findList();
        if (waterQualityFeignClientList != null && waterQualityFeignClientList.getCode() != 0 && !CollectionUtils.isEmpty(waterQualityFeignClientList.getData())) {
            // Water-quality stations are matched only by their river id, whatever type was passed.
            // A sluice/pump station id that happens to equal a river id therefore also pulls in
            // that river's water-quality subjects.
            List<Long> wqIds = waterQualityFeignClientList.getData().stream().filter(f -> f.getBelongRiverId() != null && f.getBelongRiverId().equals(id)).map(WaterQualityStationDTO::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(wqIds)) {
                List<WarningInfo> wqWarningInfoList = warningInfoMapper.selectList(new LambdaQueryWrapper<WarningInfo>().in(WarningInfo::getEntityId, wqIds).in(WarningInfo::getEntityType, WarningEntityTypeEnum.WATER_QUALITY.getType()).eq(WarningInfo::getStatus, 1));
                warningInfoList.addAll(wqWarningInfoList);
            }
        }
        //获取视频的预警信息
        Result<List<VideoDTO>> videoList = videoApi.list();
        // Cameras bound to the requested kind of owner with a matching id contribute their ongoing
        // camera subjects.
        if (videoList != null && videoList.getCode() != 0 && !CollectionUtils.isEmpty(videoList.getData())) {
            List<Long> videoIds = null;
            if ("RIVER".equals(type)) {
                videoIds = videoList.getData().stream().filter(f -> f.getEntityType() != null && BusinessTypeEnum.RIVER.equals(f.getEntityType()) && f.getEntityId() != null).filter(f -> f.getEntityId().equals(id)).map(VideoDTO::getObjectid).collect(Collectors.toList());
            } else if ("SLUICE_PUMP_STATION".equals(type)) {
                // Cameras with the matching owner type but a null entity id are filtered out by
                // the second filter.
                videoIds = videoList.getData().stream().filter(f -> f.getEntityType() != null && BusinessTypeEnum.SLUICE_PUMP_STATION.equals(f.getEntityType())).filter(f -> f.getEntityId() != null && f.getEntityId().equals(id)).map(VideoDTO::getObjectid).collect(Collectors.toList());
            }
            if (!CollectionUtils.isEmpty(videoIds)) {
                List<WarningInfo> videoWarningInfoList = warningInfoMapper.selectList(new LambdaQueryWrapper<WarningInfo>().in(WarningInfo::getEntityId, videoIds).eq(WarningInfo::getEntityType, WarningEntityTypeEnum.VIDEO_ALARM.getType()).eq(WarningInfo::getStatus, 1));
                warningInfoList.addAll(videoWarningInfoList);
            }
        }
        // The three sources are simply concatenated; nothing is de-duplicated across them.
        if (!CollectionUtils.isEmpty(warningInfoList)) {
            warningInfoList.forEach(w -> {
                WarningInfoDTO warningInfoDTO = new WarningInfoDTO();
                BeanUtils.copyProperties(w, warningInfoDTO);
                retList.add(warningInfoDTO);
            });
        }
        //根据类型过滤返回
        if (stationType == null) {
            // Subjects without updateTime are dropped and the rest are sorted newest updateTime
            // first.
            return !CollectionUtils.isEmpty(retList) ? retList.stream().filter(f -> f.getUpdateTime() != null).sorted((e1, e2) -> e2.getUpdateTime().compareTo(e1.getUpdateTime())).collect(Collectors.toList()) : retList;
        }
        // With a station type given, only subjects of exactly that entity type survive, under the
        // same null-updateTime filter and ordering.
        return !CollectionUtils.isEmpty(retList) ? retList.stream().filter(f -> f.getUpdateTime() != null && stationType.equals(f.getEntityType())).sorted((e1, e2) -> e2.getUpdateTime().compareTo(e1.getUpdateTime())).collect(Collectors.toList()) : retList;
    }

    /**
     * 发送短信
     *
     * @param dto
     * @return
     */
    @Override
    public Boolean sendMessage(WarningInfoMessageRequest dto) {
        // Sends the supplied text as one batch to the listed staff ids at REMIND message level.
        List<Long> staffIds = dto.getStaffIds();
        // publishType is fixed at 2, so the SMS branch always runs and the in-app default is
        // always overridden.
        Integer publishType = 2;
        Integer sendType = MessageSendTypeEnum.INNER.getType();
        if (publishType.equals(2)) {
            sendType = MessageSendTypeEnum.SMS.getType();
        }

        MessageBatchDTO messageBatchDTO = new MessageBatchDTO();
        messageBatchDTO.setContent(dto.getContent());
        messageBatchDTO.setSendTime(LocalDateTime.now());
        messageBatchDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
        messageBatchDTO.setSendType(sendType);
        messageBatchDTO.setUserIds(staffIds);
        log.info("publishWarning:messageApi.sendBatch:" + messageBatchDTO.toString());
        // The batch call's outcome is not inspected: the method returns true unless the call
        // throws.
        messageApi.sendBatch(messageBatchDTO);
        return true;
    }
}
