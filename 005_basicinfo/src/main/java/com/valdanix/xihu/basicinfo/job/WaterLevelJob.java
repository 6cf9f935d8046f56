/*
 * Marks online water-level stations as offline when they have no real-time reading or when their
 * latest reading is at least 24 hours old. For each such station it also closes the station's open
 * warning and then notifies the station's responsible contact. The method loads the stations once
 * and checks each online station against the data store. It collects small update entities in a
 * shared list, closes any open warning through the warning services, and batch-saves the list
 * after the pass. A map built from the same listing lets the notification step recover each
 * station's name and owning object, which the update entities do not carry.
 */
package com.valdanix.xihu.basicinfo.job;

import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterLevelData;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("waterLevelJob")
public class WaterLevelJob {
    private static final Logger log = LoggerFactory.getLogger(WaterLevelJob.class);
    @Resource
    private DataStoreApi dataStoreApi;
    @Resource
    private HydrologyStationService hydrologyStationService;
    @Resource
    private DataWarningApi dataWarningApi;
    @Resource
    private ManageInfoService manageInfoService;
    @Resource
    private MessageApi messageApi;
    @Resource
    private WarningInfoApi warningInfoApi;
    @Resource
    private WarningRecordApi warningRecordApi;

    /**
     * Runs one full check pass and returns nothing; every effect goes through the injected
     * services. Only UnifiedException is caught, per station, so any other exception thrown inside
     * the loop leaves the method before the batch save and the notifications.
     */
    public void updateWaterLevelStationState() {
        log.info("updateWaterLevelStationState:start");
        // Passes the water-level category label, so the check covers only stations the service
        // returns for that label.
        List<HydrologyStation> hl = hydrologyStationService.list("水位");
        // Keyed by id because the update entities built below carry only the id and status flags;
        // if two stations share an id, the later one wins.
        Map<Long, HydrologyStation> hydrologyStationMap = new HashMap<>();
        // When the listing is null or empty, the method only writes its start and end logs.
        if (!CollectionUtils.isEmpty(hl)) {
            for (HydrologyStation hydrologyStation : hl) {
                hydrologyStationMap.put(hydrologyStation.getId(), hydrologyStation);
            }
            // 需要置为离线的站点
            List<HydrologyStation> updates = new ArrayList<>();
            // Shared by both offline branches to timestamp the text that closes a warning.
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // Only stations whose isOnline is exactly 1 are checked; stations that are already
            // offline, or whose flag is null, are neither updated nor notified again.
            hl.stream().filter(t -> t.getIsOnline() != null && t.getIsOnline().equals(1))
                    .forEach(t -> {
                        try {
                            // A station without a device code is skipped and stays online.
                            if (t.getMonitorDeviceCode() != null) {
                                Result<WaterLevelData> r = dataStoreApi.waterLevelDataRealData(t.getMonitorDeviceCode());
                                //没有实时数据，视为离线
                                if (r == null || r.getCode() <= 0 || r.getData() == null) {
                                    // Unlike the stale-reading branch, this entity does not set
                                    // todayOffline.
                                    HydrologyStation hydrologyStation1 = new HydrologyStation();
                                    hydrologyStation1.setIsOnline(0);
                                    hydrologyStation1.setId(t.getId());
                                    updates.add(hydrologyStation1);

                                    // Looks up the station's latest warning with status 1 for the
                                    // water-level entity type; the stale branch repeats this
                                    // lookup.
                                    WarningInfoRequest wReq = new WarningInfoRequest();
                                    wReq.setEntityId(t.getId());
                                    wReq.setEntityType(WarningEntityTypeEnum.WATER_LEVEL.getType());
                                    wReq.setStatus(1);
                                    Result<WarningInfoDTO> infoRes = warningInfoApi.lastestInfo(wReq);
                                    WarningInfoDTO info = null;
                                    // A null result or null data means no open warning, so only
                                    // the offline update and the later notification apply.
                                    if (infoRes != null && infoRes.getData() != null) {
                                        info = infoRes.getData();
                                    }
                                    //获取当前实体之前的预警
                                    if (info != null) {
                                        // The text reads "[offline message] <time> current alarm
                                        // aborted due to offline" and is reused for both the
                                        // record and the warning info.
                                        StringBuffer content = new StringBuffer();
                                        content.append("[离线消息]" + dateTimeFormatter.format(LocalDateTime.now()) + "当前报警因离线中止");
                                        WarningRecordDTO save = new WarningRecordDTO();
                                        save.setMsgLevel(info.getMsgLevel());
                                        save.setContent(content.toString());
                                        save.setEntityId(t.getId());
                                        save.setEntityName(t.getName());
                                        save.setEntityType(WarningEntityTypeEnum.WATER_LEVEL.getType());
                                        save.setEntityTypeName("水位");
                                        // This branch copies the real value from the station,
                                        // while the stale branch copies it from the warning info.
                                        save.setRealValue(t.getRealValue());
                                        save.setValue(info.getValue());
                                        save.setTime(LocalDateTime.now());
                                        save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                                        save.setInfoId(info.getId());
                                        log.info("prepare warningRecordApi.save:" + save.toString());
                                        // The warning info gets trend 3, the new content and the
                                        // current time, and is saved before the record; the record
                                        // points back to it through infoId.
                                        info.setRealValueTrend(3);
                                        info.setContent(save.getContent());
                                        info.setLastTime(LocalDateTime.now());
                                        Result<Long> res = warningInfoApi.save(info);
                                        log.info(res.toString());
                                        Result<Long> result = warningRecordApi.save(save);
                                        log.info(result.toString());
                                        //**********解除预警***********
                                        Result<Boolean> relieveWarnResult =
                                                warningInfoApi.relieveWarn(info.getId());
                                        // Relieving comes last, after both the info and the record
                                        // have been written.
                                        log.info(relieveWarnResult.toString());
                                        //**********解除预警***********
                                    }
                                } else {
                                    WaterLevelData data = r.getData();
                                    // Age is measured from the reading's timestamp to now.
                                    Duration duration = java.time.Duration.between(data.getDateTimestamp(), LocalDateTime.now());
                                    // toHours truncates, so an age of 23 h 59 min gives 23 and the
                                    // station stays online, while 24 h 0 min gives 24 and it goes
                                    // offline. A timestamp in the future gives a negative value,
                                    // which also keeps the station online.
                                    long hours = duration.toHours();
                                    //如果记录时间超过一天,表示已中止
                                    if (hours >= 24) {
                                        HydrologyStation hydrologyStation1 = new HydrologyStation();
                                        hydrologyStation1.setIsOnline(0);
                                        hydrologyStation1.setId(t.getId());
                                        // Only the stale-reading branch flags the station as
                                        // offline today.
                                        hydrologyStation1.setTodayOffline(true);
                                        updates.add(hydrologyStation1);

                                        WarningInfoRequest wReq = new WarningInfoRequest();
                                        wReq.setEntityId(t.getId());
                                        wReq.setEntityType(WarningEntityTypeEnum.WATER_LEVEL.getType());
                                        wReq.setStatus(1);
                                        Result<WarningInfoDTO> infoRes = warningInfoApi.lastestInfo(wReq);
                                        WarningInfoDTO info = null;
                                        if (infoRes != null && infoRes.getData() != null) {
                                            info = infoRes.getData();
                                        }
                                        //获取当前实体之前的预警
                                        if (info != null) {
                                            StringBuffer content = new StringBuffer();
                                            content.append("[离线消息]" + dateTimeFormatter.format(LocalDateTime.now()) + "当前报警因离线中止");
                                            WarningRecordDTO save = new WarningRecordDTO();
                                            save.setMsgLevel(info.getMsgLevel());
                                            save.setContent(content.toString());
                                            save.setEntityId(t.getId());
                                            save.setEntityName(t.getName());
                                            save.setEntityType(WarningEntityTypeEnum.WATER_LEVEL.getType());
                                            save.setEntityTypeName("水位");
                                            // Here the record's real value comes from the warning
                                            // info rather than from the station.
                                            save.setRealValue(info.getRealValue());
                                            save.setValue(info.getValue());
                                            save.setTime(LocalDateTime.now());
                                            save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                                            save.setInfoId(info.getId());
                                            log.info("prepare warningRecordApi.save:" + save.toString());
                                            info.setRealValueTrend(3);
                                            info.setContent(content.toString());
                                            info.setLastTime(LocalDateTime.now());
                                            // The order matches the first branch: info, then
                                            // record, then relieve; only the logging order
                                            // differs.
                                            Result<Long> res = warningInfoApi.save(info);
                                            Result<Long> result = warningRecordApi.save(save);
                                            log.info(result.toString());
                                            log.info(res.toString());
                                            //**********解除预警***********
                                            Result<Boolean> relieveWarnResult =
                                                    warningInfoApi.relieveWarn(info.getId());
                                            log.info(relieveWarnResult.toString());
                                            //**********解除预警***********
                                        }
                                    }
                                }
                            }
                        } catch (UnifiedException e) {
                            // The station was already added to updates before the warning calls,
                            // so a UnifiedException while closing its warning still leaves it
                            // marked offline. The loop then continues with the next station.
                            log.error(e.getMessage(), e);
                        }
                    });
            if (!CollectionUtils.isEmpty(updates)) {
                // All offline flags are written in one batch after the loop, and before any
                // notification goes out.
                hydrologyStationService.saveOrUpdateBatch(updates);
                updates.forEach(
                        t -> {
                            // Every update id comes from the same listing as the map, so the
                            // lookup finds the full station record.
                            HydrologyStation hydrologyStation1 = hydrologyStationMap.get(t.getId());
                            StringBuffer content = new StringBuffer();
                            // The message reads "<time>,water-level station:<name> cannot receive
                            // information!".
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("水位站：");
                            content.append(hydrologyStation1.getName());
                            content.append("无法接收到信息！");
                            Result<ManageInfoDTO> manageInfoDTOResult = null;
                            // Owning type "河道" (river) is looked up as RIVER and "闸泵站"
                            // (sluice/pump station) as SLUICE_PUMP_STATION, both by relateObjId.
                            // Any other or null type leaves the result null, so no message is
                            // sent.
                            if (hydrologyStation1.getBelongObjType() != null && hydrologyStation1.getBelongObjType().equals("河道")) {
                                manageInfoDTOResult = manageInfoService.findOneByEntityId(BusinessTypeEnum.RIVER, hydrologyStation1.getRelateObjId());
                            } else if (hydrologyStation1.getBelongObjType() != null && hydrologyStation1.getBelongObjType().equals("闸泵站")) {
                                manageInfoDTOResult = manageInfoService.findOneByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION, hydrologyStation1.getRelateObjId());
                            }
                            // A message is sent only when the management info has a contract id,
                            // and that id becomes the recipient userId.
                            if (manageInfoDTOResult != null && manageInfoDTOResult.getData() != null && manageInfoDTOResult.getData().getContractId() != null) {
                                MessageDTO messageDTO = new MessageDTO();
                                messageDTO.setSendTime(LocalDateTime.now());
                                messageDTO.setUserId(manageInfoDTOResult.getData().getContractId());
                                // The notification is sent at REMIND level, whatever the level of
                                // any warning that was closed.
                                messageDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
                                messageDTO.setContent(content.toString());
                                // The send result is not checked.
                                messageApi.send(messageDTO);
                            }
                        });
            }
        }
        // Logged on every normal return, including when no stations were listed.
        log.info("updateWaterLevelStationState:end");
    }
}
