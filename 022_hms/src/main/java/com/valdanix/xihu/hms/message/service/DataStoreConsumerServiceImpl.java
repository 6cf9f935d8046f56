/*
 * Consumes real-time hydrology messages from the "inputDataStore" binding and tells other services
 * about new data through the "outputDataInfoUpdate" channel. Each message is routed by its "flag"
 * header: water-level readings, rain readings or flux readings. Water-level readings mark the
 * station online, then compare the level with the station's warning level plus the offset in each
 * enabled warning config. When the level passes a config's threshold, the handler creates or
 * updates a warning info and a warning record, notifies the manager and flags the station as
 * warning; otherwise it relieves any active warning. Rain and flux messages only trigger the
 * data-update notice.
 */
package com.valdanix.xihu.hms.message.service;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.dts.common.dto.MessageDataDTO;
import com.valdanix.dts.common.dto.WaterLevelResponseDTO;
import com.valdanix.xihu.basicinfo.api.ManageInfoApi;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.message.dto.DataInfoUpdateDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningMsgLevelEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.util.DoubleUtils;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.dto.MessageDepDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.integration.support.MessageBuilder;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Slf4j
@Component
public class DataStoreConsumerServiceImpl {

    @Resource
    private WarningRecordApi warningRecordApi;
    @Resource
    private WarningInfoApi warningInfoApi;
    @Resource
    private DataWarningApi dataWarningApi;
    @Resource
    private DataWarningConfigApi dataWarningConfigApi;
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    /**
     * Shared by all three listeners to publish a DataInfoUpdateDTO carrying a data code and the
     * current time.
     */
    @Resource
    @Qualifier("outputDataInfoUpdate")
    private MessageChannel dataInfoUpdateMessageChannel;

    @Resource
    private MessageApi messageApi;

    @Resource
    private ManageInfoApi manageInfoApi;

    /**
     * Only messages whose "flag" header equals "water_level_real" reach this method. The early
     * returns on a null message, a failed warning lookup or a missing warning level also skip the
     * data-update notice at the end. Exceptions after the warning level is known are logged and
     * swallowed, so the notice is still sent.
     */
    @StreamListener(value = "inputDataStore", condition = "headers['flag']=='water_level_real'")
    public void waterDataConsume(@Payload MessageDataDTO message) {
        log.info("水位数据消费 开始");
        if (message == null) {
            log.error("接受消息为空！");
            return;
        }

        //解析body json字符串
        JSONObject jsonData = JSONObject.parseObject(message.getJsonData());
        WaterLevelResponseDTO data = jsonData.toJavaObject(WaterLevelResponseDTO.class);
        // The station is looked up by the reading's STCD. An unknown station skips all warning
        // work, but the update notice is still sent.
        HydrologyStation hydrologyStation = hydrologyStationMapper.findByCode(data.getSTCD());
        if (hydrologyStation != null) {
            // The online flag is saved before any warning check, so it is written even when the
            // method later returns early.
            hydrologyStation.setIsOnline(1);
            hydrologyStationMapper.updateById(hydrologyStation);
            DataWarningPageRequest req = new DataWarningPageRequest();
            req.setEntityId(hydrologyStation.getId());
            req.setEntityType(WarningEntityTypeEnum.WATER_LEVEL.getType());
            Result<Page<DataWarningDTO>> dataWarning = dataWarningApi.page(req);
            // A result code of 0 or missing page data is treated as a failure and ends processing.
            if (dataWarning.getCode() == 0 || dataWarning.getData() == null) {
                log.error("获取数据预警失败！");
                return;
            }
            Double warnLevel = null;
            if (!CollectionUtils.isEmpty(dataWarning.getData().getRecords())) {
                // Only the first warning record is read. If several of its params match the
                // WL_WARNING code, the last one's upper value wins.
                DataWarningDTO dataWarningDTO = dataWarning.getData().getRecords().get(0);
                if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
                    for (DataWarningParamDTO warningParam : dataWarningDTO.getParams()) {
                        if (warningParam.getParamCode().equals(HydWarningParamCodeEnum.WL_WARNING.getCode()))
                            warnLevel = warningParam.getUpperValue();
                    }
                }
            }
            if (warnLevel == null) {
                log.info("没有配置该水位站的警戒水位");
                return;
            }
            try {
                WarningInfoRequest wReq = new WarningInfoRequest();
                wReq.setEntityId(hydrologyStation.getId());
                wReq.setEntityType(WarningEntityTypeEnum.WATER_LEVEL.getType());
                wReq.setStatus(1);
                // Fetches the latest warning info with status 1 for this station. The new infos
                // created below also get status 1. A null result means the station has no such
                // info yet.
                Result<WarningInfoDTO> infoRes = warningInfoApi.lastestInfo(wReq);
                WarningInfoDTO info = null;
                // Starts at Double.MAX_VALUE so that the first config's threshold always becomes
                // the lowest one.
                Double lowestWarningVal = Double.MAX_VALUE;
                if (infoRes != null && infoRes.getData() != null) {
                    info = infoRes.getData();
                }
                DataWarningConfigListRequest dReq = new DataWarningConfigListRequest();
                List<Long> ids = new ArrayList<>();
                ids.add(hydrologyStation.getId());
                dReq.setEntityIds(ids);
                dReq.setEnable(1);
                dReq.setEntityType(WarningEntityTypeEnum.WATER_LEVEL.getType());
                Result<List<DataWarningConfigDTO>> listRes = dataWarningConfigApi.list(dReq);
                List<DataWarningConfigDTO> list = null;
                DataWarningConfigDTO config = null;
                if (listRes != null && CollUtil.isNotEmpty(listRes.getData())) {
                    // 按消息级别排序，找出当前水位所处的预警配置
                    list = listRes.getData().stream().sorted(Comparator.comparing(DataWarningConfigDTO::getMsgLevel)).collect(Collectors.toList());
                    // Each config's threshold is the warning level plus its paramValue. The chosen
                    // config is the highest-level one whose threshold the reading exceeds. For
                    // example, with warning level 10 and offsets 0, 0.5 and 1.0, the thresholds
                    // are 10, 10.5 and 11. A reading of 10.7 stops at i=2 (10.7 < 11) and picks
                    // list[1]. A reading of 11.2 reaches the last index and picks list[2]. A
                    // reading of 9.8 never exceeds the lowest threshold, so config stays null.
                    for (int i = 0; i < list.size(); i++) {
                        DataWarningConfigDTO configItem = list.get(i);
                        // A non-numeric paramValue throws here and is handled by the outer catch,
                        // so no warning is written.
                        Double configWarnVal = Double.parseDouble(configItem.getParamValue()) + warnLevel;
                        if(lowestWarningVal>configWarnVal){
                            lowestWarningVal=configWarnVal;
                        }
                        if (data.getZ() != null && Double.parseDouble(data.getZ().toString()) > lowestWarningVal) {
                            // This cannot be true at i=0: there the lowest threshold equals
                            // configWarnVal, and the enclosing check already requires Z to be
                            // above it. So list.get(i - 1) is reached only for i >= 1.
                            if (Double.parseDouble(data.getZ().toString()) < configWarnVal) {
                                config = list.get(i - 1);
                                break;
                            } else if (i == list.size() - 1) {
                                config = list.get(i);
                            }
                        }
                    }
                }
                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                // The window is the hour from one half past to the next that contains the current time.
                // At 14:10 that is 13:30 to 14:30, even though part of the window is still in the
                // future.
                LocalDateTime end = LocalDateTime.of(LocalDate.now(), LocalTime.of(LocalDateTime.now().getHour(), 30, 0));
                // When the current minute is 30 or later, the half-past time already lies in the
                // past, so the window moves forward one hour. At 14:45 it becomes 14:30 to 15:30.
                if (!end.isAfter(LocalDateTime.now())) {
                    end = end.plusHours(1);
                }
                LocalDateTime start = end.minusHours(1);
                if (config != null) {
                    // Recomputes the chosen config's threshold. It is the value stored on the
                    // record and info and the base for the excess in the message text.
                    Double warningValue = warnLevel+ Double.valueOf(config.getParamValue());
                    StringBuffer content = new StringBuffer();
                    if (config.getMsgLevel().equals(WarningMsgLevelEnum.REMIND.getLevel())) {
                        content.append("[提醒消息]");
                    } else if (config.getMsgLevel().equals(WarningMsgLevelEnum.PREPARE.getLevel())) {
                        content.append("[准备消息]");
                    } else if (config.getMsgLevel().equals(WarningMsgLevelEnum.IMMEDIATELY.getLevel())) {
                        content.append("[紧急消息]");
                    }
                    content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    content.append(",");
                    // The excess is the reading minus the threshold, passed to
                    // DoubleUtils.fixNumber with 2. A reading of 10.7 against 10.5 gives about
                    // 0.2.
                    content.append("超警戒水位阈值" + DoubleUtils.fixNumber(data.getZ().floatValue() - warningValue, 2) + "!");
                    WarningRecordDTO save = new WarningRecordDTO();
                    save.setMsgLevel(config.getMsgLevel());
                    save.setContent(content.toString());
                    save.setEntityId(hydrologyStation.getId());
                    save.setEntityName(hydrologyStation.getName());
                    save.setEntityType(WarningEntityTypeEnum.WATER_LEVEL.getType());
                    save.setEntityTypeName("水位");
                    save.setRealValue(data.getZ().doubleValue());
                    save.setValue(warningValue);
                    // convertDate returns an empty string when TM cannot be parsed.
                    // LocalDateTime.parse then throws, and the catch below abandons the whole
                    // warning step.
                    save.setTime(LocalDateTime.parse(convertDate(data.getTM()), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                    log.info("prepare warningRecordApi.save:" + save.toString());
                    if (info != null) {
                        save.setInfoId(info.getId());
                        // The trend compares the info's previous real value with the new reading:
                        // 1 when rising, -1 when falling, 0 when equal.
                        if (info.getRealValue() < save.getRealValue())
                            info.setRealValueTrend(1);
                        else if (info.getRealValue() > save.getRealValue())
                            info.setRealValueTrend(-1);
                        else
                            info.setRealValueTrend(0);
                        info.setContent(save.getContent());
                        info.setMsgLevel(save.getMsgLevel());
                        info.setValue(warningValue);
                        info.setRealValue(save.getRealValue());
                        info.setLastTime(LocalDateTime.now());
                        // The updated info is saved only when no record exists for this info in
                        // the current half-past window. This limits info updates to at most one
                        // per hour-long window.
                        Result<Integer> oneByTime = warningRecordApi.findOneByTime(save.getInfoId(), dateTimeFormatter.format(start), dateTimeFormatter.format(end));
                        if (oneByTime != null && oneByTime.getData() != null && oneByTime.getData() < 1) {
                            warningInfoApi.save(info);
                            log.info("水位预警主体没有更新。。。");
                        }

                    } else {
                        // With no active info, a new one is built from the record's properties.
                        // Its id becomes the record's infoId only if the save returns one.
                        info = new WarningInfoDTO();
                        BeanUtils.copyProperties(save, info);
                        info.setStatus(1);
                        info.setStartTime(save.getTime());
                        info.setRealValueTrend(0);
                        info.setLastTime(LocalDateTime.now());
                        Result<Long> res = warningInfoApi.save(info);
                        if (res != null && res.getData() != null) {
                            save.setInfoId(res.getData());
                        }
                    }
                    // The same window check limits records to one per info per window. It runs
                    // after the info branch so that infoId is already set.
                    Result<Integer> oneByTime = warningRecordApi.findOneByTime(save.getInfoId(), dateTimeFormatter.format(start), dateTimeFormatter.format(end));
                    if (oneByTime != null && oneByTime.getData() != null && oneByTime.getData() < 1) {
                        Result<Long> result = warningRecordApi.save(save);
                        log.info(result.toString());
                    }
                    log.info("水位预警开始通知");
                    BusinessTypeEnum businessTypeEnum = BusinessTypeEnum.RIVER;
                    // Stations whose owning object type is "闸泵站" are looked up as sluice/pump
                    // stations; all others as rivers.
                    if (hydrologyStation.getBelongObjType() != null && hydrologyStation.getBelongObjType().equals("闸泵站")) {
                        businessTypeEnum = BusinessTypeEnum.SLUICE_PUMP_STATION;
                    }
                    Result<ManageInfoDTO> manageInfoR = manageInfoApi.getByEntityIdAndEntityType(businessTypeEnum, hydrologyStation.getRelateObjId());
                    if (manageInfoR != null && manageInfoR.getData() != null) {
                        // The contract user is notified directly when set. The department gets the
                        // message only when there is no contract user. Both use the REMIND message
                        // level whatever the config level is.
                        if (manageInfoR.getData().getContractId() != null) {
                            MessageDTO messageDTO = new MessageDTO();
                            messageDTO.setContent(content.toString());
                            messageDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
                            messageDTO.setUserId(manageInfoR.getData().getContractId());
                            messageDTO.setSendTime(LocalDateTime.now());
                            messageApi.send(messageDTO);
                        } else if (manageInfoR.getData().getManageDepartmentId() != null) {
                            MessageDepDTO messageDepDTO = new MessageDepDTO();
                            messageDepDTO.setSendTime(LocalDateTime.now());
                            messageDepDTO.setContent(content.toString());
                            messageDepDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
                            messageDepDTO.setDepId(manageInfoR.getData().getManageDepartmentId());
                            messageApi.sendDep(messageDepDTO);
                        }
                    }
                    // A fresh entity carrying only the id and the two flags is used here, instead
                    // of the loaded station, for the update.
                    HydrologyStation stateUpdate = new HydrologyStation();
                    stateUpdate.setId(hydrologyStation.getId());
                    stateUpdate.setWarnState(1);
                    stateUpdate.setIsOnline(1);
                    hydrologyStationMapper.updateById(stateUpdate);
                } else {
                    // The relief call and the reset of the warning flag happen only when an active
                    // info was found. Otherwise the station's state is left as it is.
                    if (info != null) {
                        Result<Boolean> res = warningInfoApi.relieveWarn(info.getId());
                        log.info("水位站：" + hydrologyStation.getName() + ",解除预警：" + res.toString());
                        HydrologyStation stateUpdate = new HydrologyStation();
                        stateUpdate.setId(hydrologyStation.getId());
                        stateUpdate.setWarnState(0);
                        stateUpdate.setIsOnline(1);
                        hydrologyStationMapper.updateById(stateUpdate);
                    }
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        // Sent with code "D000008" for every water-level message that gets this far, whether or
        // not the station was found or a warning fired.
        dataInfoUpdateMessageChannel.send(MessageBuilder.withPayload(new DataInfoUpdateDTO("D000008", LocalDateTime.now())).build());
    }


    /**
     * Rain readings are not parsed; a non-null message only triggers the "D000009" data-update
     * notice.
     */
    @StreamListener(value = "inputDataStore", condition = "headers['flag']=='rain_real'")
    public void rainDataConsume(@Payload MessageDataDTO message) {
        if (message == null) {
            log.error("接受消息为空！");
            return;
        }
        dataInfoUpdateMessageChannel.send(MessageBuilder.withPayload(new DataInfoUpdateDTO("D000009", LocalDateTime.now())).build());
    }

    /**
     * Flux readings are handled the same way and send the "D000010" notice.
     */
    @StreamListener(value = "inputDataStore", condition = "headers['flag']=='flux_real'")
    public void fluxDataConsume(@Payload MessageDataDTO message) {
        if (message == null) {
            log.error("接受消息为空！");
            return;
        }
        dataInfoUpdateMessageChannel.send(MessageBuilder.withPayload(new DataInfoUpdateDTO("D000010", LocalDateTime.now())).build());
    }

    /**
     * Turns an ISO-style "yyyy-MM-ddTHH:mm:ss" string into "yyyy-MM-dd HH:mm:ss" by replacing "T"
     * with a space and reformatting. Any parse failure, including a null input, prints the stack
     * trace and yields the empty string.
     */
    private static String convertDate(String strDate) {
        String fmt = "yyyy-MM-dd HH:mm:ss";
        String rs = "";
        DateTimeFormatter dateTimeFormatter;
        try {
            strDate = strDate.replace("T", " ");
            dateTimeFormatter
                    = DateTimeFormatter.ofPattern(fmt);
            return dateTimeFormatter.format(dateTimeFormatter.parse(strDate));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rs;
    }


}
