/*
 * Refreshes the live state of monitored manholes of type code 3 or 4 that have an IMEI. For each
 * one it reads the latest reading from the data store, derives a rise, fall or flat trend against
 * the stored value, copies the reading onto the entity, and marks it online or offline by the
 * reading's age. An offline manhole with an active warning has that warning ended: the warning
 * info is updated, a record of the stop is saved, and the warning is relieved. Manholes that hold
 * a water level after the loop are then written back in one batch.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData;
import com.valdanix.xihu.basicinfo.service.DtsManHoleDataService;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description 窨井实时数据监控
 */

@Component("manHoleJob")
public class ManHoleJob {
    private static final Logger log = LoggerFactory.getLogger(ManHoleJob.class);

    /**
     * Source of each manhole's latest reading, looked up by IMEI.
     */
    @Resource
    private DataStoreApi dataStoreApi;

    @Resource
    private DtsManHoleDataService dtsManHoleDataService;

    @Resource
    private ManHoleService manHoleService;

    @Resource
    private ManHoleMapper manHoleMapper;

    /**
     * Finds, updates and relieves warning infos; warning records are saved through
     * warningRecordApi.
     */
    @Resource
    private WarningInfoApi warningInfoApi;

    @Resource
    private WarningRecordApi warningRecordApi;

    public void updateInfo() {
        log.info("start:manhole");

        List<ManHole> manHole = manHoleMapper.selectList(new LambdaQueryWrapper<ManHole>()
                .eq(ManHole::getIsMonitor, 1)
                .in(ManHole::getTypeCode, 3, 4)
                .isNotNull(ManHole::getImei));
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        if (!CollectionUtils.isEmpty(manHole)) {
            // UnifiedException and an unreadable water level are caught per hole. Any other
            // exception ends the loop and skips the final save.
            manHole.forEach(t -> {
                try {
                    // Repeats the query's filter on the entity itself before calling out.
                    if (t.getIsMonitor() == 1 && t.getImei() != null) {
                        Result<ManHoleData> r = dataStoreApi.manHoleRealData(t.getImei());
                        log.info(String.valueOf(r));
                        // With no Result or no data the entity is left untouched, yet it is still
                        // saved below if it holds a value from an earlier run.
                        if (r != null && r.getData() != null) {
                            // A first reading has no baseline to compare against, so the trend
                            // starts at 0.
                            if (t.getRealTime() == null || t.getRealTimeValue() == null) {
                                t.setChangeTrend(0);
                            } else if (!t.getRealTime().toString().equals(r.getData().getEventTime().toString())) {
                                if (DoubleUtils.fixNumber(t.getRealTimeValue(), 3) < DoubleUtils.fixNumber(r.getData().getWaterLevel(), 3)) {
                                    t.setChangeTrend(1);
                                } else if (DoubleUtils.fixNumber(t.getRealTimeValue(), 3) > DoubleUtils.fixNumber(r.getData().getWaterLevel(), 3)) {
                                    t.setChangeTrend(-1);
                                } else {
                                    t.setChangeTrend(0);
                                }
                            }
                            ManHoleData data = r.getData();
                            t.setRealTime(data.getEventTime());
                            // The level arrives as text. An unparseable value throws
                            // NumberFormatException here, after the trend and event time were
                            // already set, and the catch below logs it.
                            t.setRealTimeValue(DoubleUtils.fixNumber(Double.parseDouble(data.getWaterLevel()), 2));
                            t.setConvertedLevel(data.getConvertedLevel());
                            Duration between = Duration.between(data.getEventTime(), LocalDateTime.now());
                            long hours = between.toHours();
                            // toHours truncates, so a reading 1 h 59 min old gives 1 and stays
                            // online, while one 2 h old gives 2 and goes offline.
                            if (hours > 1) {
                                t.setIsOnline(0);
                                // Going offline clears the warning flag whether or not an active
                                // warning is found below.
                                t.setIsWarning(0);
                                //找到窨井对应的报警
                                WarningInfoRequest wReq = new WarningInfoRequest();
                                wReq.setEntityId(t.getObjectid1());
                                wReq.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
                                // Looks up the latest info for this manhole with status 1; without
                                // one, nothing more happens for this hole.
                                wReq.setStatus(1);
                                Result<WarningInfoDTO> infoRes = warningInfoApi.lastestInfo(wReq);
                                WarningInfoDTO info = null;
                                if (infoRes != null && infoRes.getData() != null) {
                                    info = infoRes.getData();
                                }
                                //如果有报警则记录报警开始变解除
                                if (info != null) {
                                    StringBuffer content = new StringBuffer();
                                    // The content is a fixed offline notice stamped with the
                                    // current time, and is used for both the record and the info.
                                    content.append("[离线消息]" + dateTimeFormatter.format(LocalDateTime.now()) + "当前报警因离线中止");
                                    WarningRecordDTO save = new WarningRecordDTO();
                                    save.setMsgLevel(info.getMsgLevel());
                                    save.setContent(content.toString());
                                    save.setEntityId(t.getObjectid1());
                                    save.setEntityName(t.getManHoleName());
                                    save.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
                                    save.setEntityTypeName("窨井");
                                    save.setRealValue(info.getRealValue());
                                    save.setValue(info.getValue());
                                    save.setTime(LocalDateTime.now());
                                    save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                                    save.setInfoId(info.getId());
                                    log.info("prepare warningRecordApi.save:" + save.toString());
                                    info.setRealValueTrend(3);
                                    info.setContent(save.getContent());
                                    info.setLastTime(LocalDateTime.now());
                                    //修改info信息
                                    Result<Long> res = warningInfoApi.save(info);
                                    log.info(String.valueOf(res));
                                    //保存解除报警记录
                                    Result<Long> result = warningRecordApi.save(save);
                                    log.info(String.valueOf(result));
                                    Result<Boolean> relieveWarnResult = warningInfoApi.relieveWarn(info.getId());
                                    log.info(String.valueOf(relieveWarnResult));
                                }
                            } else {
                                // Going online only sets this flag; the warning flag and any
                                // active warning are left unchanged here.
                                t.setIsOnline(1);
                            }
                        }
                    }
                } catch (UnifiedException e) {
                    log.error(e.getMessage(), e);
                } catch (NumberFormatException | NullPointerException e) {
                    log.error(e.getMessage(), e);
                }
            });
            // Only holes with a water level are saved, each copied into a fresh ManHole with
            // Spring BeanUtils before the batch write.
            List<ManHole> list = new ArrayList<>();
            manHole.forEach(d -> {
                if (d.getRealTimeValue() != null) {
                    ManHole manHole1 = new ManHole();
                    BeanUtils.copyProperties(d, manHole1);
                    list.add(manHole1);
                }
            });
            // saveOrUpdateBatch chooses update or insert for each copy by its id.
            manHoleService.saveOrUpdateBatch(list);
        }
        log.info("end:manhole");
    }
}
