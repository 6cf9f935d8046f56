/*
 * Refreshes the live state of every rain-gauge station in one pass, then applies the follow-up
 * effects. updateRainFallStationState loads the stations listed under 雨量 and fetches their
 * RAIN_FALL thresholds once, keyed by station id. For each station it pulls the latest reading
 * from DataStoreApi and sets the online, warning, trend and 12/24-hour rainfall grade fields on
 * the entity in memory. The whole list is then saved in one batch. After that, offline stations
 * are zeroed in the rainfall-surface table by device code, and their managing unit's contact is
 * messaged; both steps read isOnline from the same objects the loop filled.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.RainfallSurface;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.RainFallData;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.basicinfo.service.RainfallSurfaceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("rainFallJob")
public class RainFallJob {

    private static final Logger log = LoggerFactory.getLogger(RainFallJob.class);


    @Resource
    private DataStoreApi dataStoreApi;

    @Resource
    private HydrologyStationService hydrologyStationService;

    @Resource
    private DataWarningApi dataWarningApi;

    @Resource
    private RainfallSurfaceService rainfallSurfaceService;

    @Resource
    private ManageInfoService manageInfoService;

    @Resource
    private MessageApi messageApi;

    /**
     * 定时任务-更新雨量站相关信息
     */
    public void updateRainFallStationState() {

        log.info("updateRainFallStationState:start");
        //查询雨量站信息
        List<HydrologyStation> hl = hydrologyStationService.list("雨量");

        //雨量站id集合
        List<Long> ids = hl.stream().filter(f -> f.getId() != null).map(HydrologyStation::getId).collect(Collectors.toList());

        // The ids sent here include only stations with a non-null id. An empty station list still
        // triggers this call, with an empty id list.
        DataWarningListRequest dataWarningListRequest = new DataWarningListRequest();
        //获取警戒值
        dataWarningListRequest.setEntityIds(ids);
        dataWarningListRequest.setEntityType(WarningEntityTypeEnum.RAIN_FALL.getType());
        Result<List<DataWarningDTO>> warningResult = dataWarningApi.list(dataWarningListRequest);
        // Stays null when the call fails or returns nothing. The loop then skips the warning
        // check, so each online station keeps the warnState it was loaded with.
        Map<Long, DataWarningDTO> warningDTOMap = null;
        if (warningResult != null && !CollectionUtils.isEmpty(warningResult.getData())) {

            List<DataWarningDTO> warningDTOList = warningResult.getData();
            // Entries without an entity id are dropped. If several entries share one station id,
            // the merge function keeps the first.
            warningDTOMap = warningDTOList.stream().filter(f -> f.getEntityId() != null).collect(Collectors.toMap(DataWarningDTO::getEntityId, t -> t, (t1, t2) -> t1));

        }


        // An empty station list skips the save, the surface sync and the messaging altogether.
        if (!CollectionUtils.isEmpty(hl)) {

            for (HydrologyStation t : hl) {

                // Only UnifiedException is caught, so that kind of failure is logged and the loop
                // moves on. The station keeps whatever fields were set before the throw and is
                // still saved with the batch.
                try {
                    // Stations without a device code get no reading. Only their warnState is
                    // reset, and isOnline keeps its loaded value.
                    if (t.getMonitorDeviceCode() != null) {

                        Result<RainFallData> r = dataStoreApi.rainFallRealData(t.getMonitorDeviceCode());

                        log.info(String.valueOf(r));

                        // A missing result, a code of zero or below, or no data marks the station
                        // offline, flat and not warning. The continue skips the stored-value
                        // update, so realValue and realValueTime keep the last good reading and
                        // the rainfall grades are left unchanged.
                        if (r == null || r.getCode() <= 0 || r.getData() == null) {

                            t.setIsOnline(0);
                            t.setChangeTrend(0);
                            t.setWarnState(0);
                            continue;
                        }

                        RainFallData data = r.getData();

                        // Age of the newest reading. toHours truncates, so a reading 23 h 59 min
                        // old gives hours = 23 and counts as online, while one 25 hours old gives
                        // 25 and counts as offline.
                        Duration duration = Duration.between(data.getDateTimestamp(), LocalDateTime.now());

                        long hours = duration.toHours();

                        //设置在线
                        if (hours >= 24) {
                            // Offline stations still go through the trend and rainfall-grade steps
                            // below, and their realValue is still replaced with this reading.
                            t.setIsOnline(0);
                            t.setWarnState(0);
                            t.setTodayOffline(true);
                        } else {

                            t.setIsOnline(1);

                            if (warningDTOMap != null) {

                                //获取1小时雨量警戒值
                                Double oneHourWarningValue = null;


                                // Takes this station's threshold entry by id. The scan stops at
                                // the first parameter coded RM60 and uses its upper value as the
                                // one-hour limit.
                                DataWarningDTO warningDTO = warningDTOMap.get(t.getId());
                                if (warningDTO != null) {
                                    List<DataWarningParamDTO> params = warningDTO.getParams();


                                    for (DataWarningParamDTO p : params) {

                                        //如果是RM60
                                        if (p.getParamCode() != null) {

                                            if (p.getParamCode().equals("RM60")) {
                                                oneHourWarningValue = p.getUpperValue();
                                                break;
                                            }

                                        }
                                    }
                                }

                                // The new reading is checked here, not the stored realValue,
                                // which is replaced only at the end of this iteration. A
                                // missing or zero threshold or value means no warning. Otherwise
                                // both sides are compared after fixNumber to 2 decimals, and
                                // equality counts as a warning.
                                if (oneHourWarningValue != null && data.getValue() != null && oneHourWarningValue != 0 && data.getValue() != 0) {

                                    //如果1小时雨量值大于等于警戒值就是报警，否则不报警
                                    if (DoubleUtils.fixNumber(oneHourWarningValue, 2) <= DoubleUtils.fixNumber(data.getValue(), 2)) {
                                        //开启报警状态
                                        t.setWarnState(1);
                                    } else {
                                        t.setWarnState(0);
                                    }

                                } else {
                                    t.setWarnState(0);
                                }

                            }


                        }
                        //设置上涨下降字段，1 上涨，-1 下降 ,0-持平
                        if (t.getRealValueTime() != null && t.getRealValue() != null) {

                            // The trend is recomputed only when the new timestamp differs from the
                            // stored one, compared as strings; an unchanged timestamp keeps the
                            // previous changeTrend. Values are compared after fixNumber to 3
                            // decimals, so differences that vanish at that precision count as
                            // flat.
                            if (!t.getRealValueTime().toString().equals(r.getData().getDateTimestamp().toString())) {

                                if (DoubleUtils.fixNumber(t.getRealValue(), 3) < DoubleUtils.fixNumber(r.getData().getValue(), 3)) {
                                    t.setChangeTrend(1);
                                } else if (DoubleUtils.fixNumber(t.getRealValue(), 3) > DoubleUtils.fixNumber(r.getData().getValue(), 3)) {
                                    t.setChangeTrend(-1);
                                } else {
                                    t.setChangeTrend(0);
                                }

                            }
                            // Both rainfall grades are computed only inside this branch, so a
                            // station with no stored value or time leaves sixHour and
                            // twentyFourHour as they were. Each window ends at the reading's own
                            // timestamp, not at the current time.
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");


                            // This window covers the 12 hours before the reading, and its grade is
                            // stored in sixHour.
                            Result<List<RainFallData>> listResultSix = dataStoreApi.realDataByTime(t.getMonitorDeviceCode(), df.format(data.getDateTimestamp().minusHours(12)),
                                    df.format(data.getDateTimestamp()));

                            //最近12小时降雨量等级
                            if (listResultSix != null && !CollectionUtils.isEmpty(listResultSix.getData())) {

                                // 降水量（五色雨量）
                                //0.1-4.9mm 小雨
                                Double value = DoubleUtils.fixNumber(listResultSix.getData().stream().filter(f -> f.getValue() != null).mapToDouble(RainFallData::getValue).reduce(0, Double::sum), 2);

                                // The sum of the non-null values in the window is fixed to 2
                                // decimals, and the bands are tested in order. A sum of 4.0 to 4.9
                                // therefore lands in grade 1, and only sums above 4.9 and below
                                // 15.0 reach grade 2. For example, 7.25 gives sixHour = 2, and any
                                // sum below 0.1 falls to grade 0.
                                if (value >= 0.1 && value <= 4.9) {
                                    //设置小雨
                                    t.setSixHour(1);
                                }
                                //4.0-14.9 中雨
                                else if (value >= 4.0 && value < 15.0) {
                                    t.setSixHour(2);
                                }
                                //15.0-29.9 大雨
                                else if (value >= 15.0 && value < 30.0) {
                                    t.setSixHour(3);
                                }
                                //30.0-69.9 暴雨
                                else if (value >= 30.0 && value < 70.0) {
                                    t.setSixHour(4);
                                }
                                //70-140.0 大暴雨
                                else if (value >= 70.0 && value <= 140.0) {
                                    t.setSixHour(5);
                                }
                                //特大暴雨 > 140.0
                                else if (value > 140.0) {
                                    t.setSixHour(6);
                                } else {
                                    t.setSixHour(0);
                                }
                            }


                            //最近24小时降雨量
                            Result<List<RainFallData>> listResultTwenty = dataStoreApi.realDataByTime(t.getMonitorDeviceCode(), df.format(data.getDateTimestamp().minusHours(24)),
                                    df.format(data.getDateTimestamp()));

                            //当前的 24 小时降雨量
                            if (listResultTwenty != null && !CollectionUtils.isEmpty(listResultTwenty.getData())) {

                                //0.1-9.9 小雨
                                Double value = DoubleUtils.fixNumber(listResultTwenty.getData().stream().filter(f -> f.getValue() != null).mapToDouble(RainFallData::getValue).reduce(0, Double::sum), 2);
                                // Same grading with the 24-hour bounds. For example, a sum of 62.4
                                // fails the first three tests and gives twentyFourHour = 4;
                                // exactly 250.0 is still grade 5, and 250.01 is grade 6.
                                if (value >= 0.1 && value < 10.0) {
                                    //设置小雨
                                    t.setTwentyFourHour(1);
                                }
                                //10.0-24.9 中雨
                                else if (value >= 10.0 && value < 25.0) {
                                    t.setTwentyFourHour(2);
                                }
                                //25.0-49.9 大雨
                                else if (value >= 25.0 && value < 50.0) {
                                    t.setTwentyFourHour(3);
                                }
                                //50.0-99.9 暴雨
                                else if (value >= 50.0 && value < 100.0) {
                                    t.setTwentyFourHour(4);
                                }
                                //100.0-250.0 大暴雨
                                else if (value >= 100.0 && value <= 250.0) {
                                    t.setTwentyFourHour(5);
                                }
                                //特大暴雨 > 250.0
                                else if (value > 250.0) {
                                    t.setTwentyFourHour(6);
                                } else {
                                    t.setTwentyFourHour(0);
                                }

                            }

                        } else {
                            // With no previous value or time the trend is set flat, and no
                            // rainfall grades are computed.
                            t.setChangeTrend(0);

                        }


                        // Stored only after the trend check, which needs the previous
                        // value.
                        t.setRealValue(data.getValue());
                        t.setRealValueTime(data.getDateTimestamp());
                    } else {
                        t.setWarnState(0);
                    }
                } catch (UnifiedException e) {
                    log.error(e.getMessage(), e);
                }


            }
            // Saves every station in one batch, including those cut short by the continue or by a
            // caught exception, with whatever fields they hold at this point.
            hydrologyStationService.saveOrUpdateBatch(hl);


            //同步到面雨量
            log.info("start syn rainfall surface");
            hl.forEach(t -> {
                try {
                    // Only offline stations with a device code are synced. The surface row whose
                    // code equals that device code gets value 0.0, the current time and offline
                    // status; surface rows of online stations are not touched here. A failure for
                    // one station is logged, and the rest still run.
                    if (t.getMonitorDeviceCode() != null && t.getIsOnline().equals(0)) {
                        rainfallSurfaceService.update(new LambdaUpdateWrapper<RainfallSurface>()
                                .set(RainfallSurface::getRealValue, 0.0d)
                                .set(RainfallSurface::getRealValueTime, LocalDateTime.now())
                                .set(RainfallSurface::getIsOnline, 0)
                                .eq(RainfallSurface::getCode, t.getMonitorDeviceCode()));
                    }
                } catch (Exception e) {
                    log.error("同步面雨量出错：" + e.getMessage(), e);
                }
            });

            log.info("syn rainfall surface success !!!");

            //如果为离线 发送消息通知
            hl.forEach(t -> {
                //如果离线
                if (t.getIsOnline().equals(0)) {

                    // No check is made of the previous status, so a station is messaged again on
                    // every run while it stays offline.
                    StringBuffer content = new StringBuffer();

                    content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

                    content.append(",");

                    content.append("雨量站：");

                    content.append(t.getName());

                    content.append("无法接收到信息！");


                    //管理单位
                    Result<ManageInfoDTO> manageInfoDTOResult = null;
                    // The managing unit is looked up by the related object id, as a river for 河道
                    // or as a sluice-pump station for 闸泵站. Any other or missing type leaves the
                    // result null, and no message is sent.
                    if (t.getBelongObjType() != null && t.getBelongObjType().equals("河道")) {

                        manageInfoDTOResult = manageInfoService.findOneByEntityId(BusinessTypeEnum.RIVER, t.getRelateObjId());

                    } else if (t.getBelongObjType() != null && t.getBelongObjType().equals("闸泵站")) {

                        manageInfoDTOResult = manageInfoService.findOneByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION, t.getRelateObjId());

                    }

                    // A message goes out only when a managing unit with a contract id is found,
                    // and that id becomes the recipient user id. This loop has no try block, so an
                    // exception here ends the run after the batch save has already happened.
                    if (manageInfoDTOResult != null && manageInfoDTOResult.getData() != null && manageInfoDTOResult.getData().getContractId() != null) {

                        MessageDTO messageDTO = new MessageDTO();

                        messageDTO.setSendTime(LocalDateTime.now());

                        messageDTO.setUserId(manageInfoDTOResult.getData().getContractId());

                        messageDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());

                        messageDTO.setContent(content.toString());

                        messageApi.send(messageDTO);
                    }
                }
            });


        }

        log.info("updateRainFallStationState:end");

    }


}
