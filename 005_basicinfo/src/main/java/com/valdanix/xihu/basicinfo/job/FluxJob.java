/*
 * Refreshes each flow station's online state, latest reading, change trend, historical maximum and
 * warning state, then sends a reminder to the responsible contact of every station left offline.
 * updateFluxStationState fetches the stations and, for each one, pulls its live reading from
 * DataStoreApi. For an online station it also takes the first warning rule from DataWarningApi and
 * compares that rule's thresholds with getTodayFluxTotal's sum over the current 08:00-to-08:00
 * window. All stations are saved in one batch before any reminder is sent, so reminders follow the
 * states just stored. A UnifiedException for one station is logged and the loop moves on to the
 * next.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.FluxData;
import com.valdanix.xihu.basicinfo.dto.rpc.FluxDataResponseDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.api.enums.HydWarningTypeEnum;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("fluxJob")
public class FluxJob {

    private static final Logger log = LoggerFactory.getLogger(FluxJob.class);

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

    /**
     * DateTimeFormatter is immutable, so this one static instance formats the window bounds for
     * every getTodayFluxTotal call.
     */
    private static DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * @Description: 更新流量站状态
     */
    public void updateFluxStationState() {
        log.info("updateFluxStationState:start");
        // A null or empty list skips both the updates and the reminders and goes straight to the
        // end log.
        List<HydrologyStation> hl = hydrologyStationService.list("流量");
        log.info("hl:{}", hl);
        if (!CollectionUtils.isEmpty(hl)) {
            hl.forEach(t -> {
                try {
                    log.info("t:{}", t);
                    // A station without a device code is not queried, but it is still saved and
                    // still gets a reminder if its stored isOnline is 0.
                    if (t.getMonitorDeviceCode() != null) {
                        Result<FluxData> r = dataStoreApi.fluxDataRealData(t.getMonitorDeviceCode());
                        log.info("r:{}", r);
                        // A code above zero with data counts as success; a null result, a code of
                        // zero or below, or missing data falls to the else branch, which marks the
                        // station offline.
                        if (r != null && r.getCode() > 0 && r.getData() != null) {
                            FluxData data = r.getData();
                            log.info("data:{}", data);

                            Duration duration = Duration.between(data.getReceivedTime(), LocalDateTime.now());
                            // toHours truncates, so a reading 1h59m old gives 1 and the station
                            // stays online, while one 2h00m old gives 2 and the station goes
                            // offline.
                            long hours = duration.toHours();
                            log.info("hours:{}",hours);

                            if (hours >= 2) {
                                //两个小时未接收到数据，改为离线
                                t.setIsOnline(0);
                                //断线
                                t.setTodayOffline(true);
                            } else {
                                //两个小时内接收到数据，改为在线
                                t.setIsOnline(1);

                                //更新变化和上次上报数据
                                if (t.getRealValueTime()==null||t.getRealValue()==null) {
                                    // With no earlier value or time to compare against, the trend
                                    // is set flat.
                                    t.setChangeTrend(0);
                                } else if (!t.getRealValueTime().toString().equals(r.getData().getReceivedTime().toString()) && r.getData().getRealTimeFlux() != null) {
                                    // The trend changes only when the receive time differs from
                                    // the stored one and the new flux is non-null; a repeated time
                                    // keeps the old trend. Both values go through
                                    // DoubleUtils.fixNumber at three places first, e.g. stored 5.0
                                    // and new 6.2 give 1, the reverse gives -1.
                                    if (DoubleUtils.fixNumber(t.getRealValue(), 3) < DoubleUtils.fixNumber(r.getData().getRealTimeFlux(), 3)) {
                                        t.setChangeTrend(1);
                                    } else if (DoubleUtils.fixNumber(t.getRealValue(), 3) > DoubleUtils.fixNumber(r.getData().getRealTimeFlux(), 3)) {
                                        t.setChangeTrend(-1);
                                    } else {
                                        t.setChangeTrend(0);
                                    }
                                }
                                // Overwritten only after the trend check, which needs the previous
                                // value; a null new flux also replaces the stored value.
                                t.setRealValue(data.getRealTimeFlux());
                                t.setRealValueTime(data.getReceivedTime());

                                //更新历史最大值和时间
                                if (data.getRealTimeFlux() != null) {
                                    // The max time is the receive time of the reading that set the
                                    // new maximum, e.g. a stored max of 80 and a new reading of 95
                                    // store 95 with this reading's time.
                                    if (t.getHistoryMax() == null || t.getHistoryMax() < data.getRealTimeFlux()) {
                                        t.setHistoryMax(data.getRealTimeFlux());
                                        t.setHistoryMaxTime(data.getReceivedTime());
                                    }
                                }

                                //更新预警状态
                                DataWarningPageRequest req = new DataWarningPageRequest();
                                // Looks up warning rules for this station as a FLOW entity, keyed
                                // by its id.
                                req.setEntityId(t.getId());
                                req.setEntityType(HydWarningTypeEnum.FLOW.getType());
                                Result<Page<DataWarningDTO>> d = dataWarningApi.page(req);
                                log.info("d:{}",d);
                                // A failed lookup is only logged; if data is null, the next check
                                // skips the warning update and warnState keeps its earlier value.
                                if (d.getCode() == 0||d.getData()==null) {
                                    log.error("获取数据预警失败！");
                                }
                                if (d.getData() != null && !CollectionUtils.isEmpty(d.getData().getRecords())) {
                                    // Only the first returned rule is used. Its FD_WARNING and
                                    // FD_IDEAL lower values become min and ideal, and each stays 0
                                    // when absent.
                                    DataWarningDTO dataWarningDTO = d.getData().getRecords().get(0);
                                    Double min = 0D, ideal = 0D;
                                    if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
                                        for (DataWarningParamDTO k : dataWarningDTO.getParams()) {
                                            if (k.getLowerValue() != null) {
                                                if (k.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())) {
                                                    min = k.getLowerValue();
                                                }
                                                if (k.getParamCode().equals(HydWarningParamCodeEnum.FD_IDEAL.getCode())) {
                                                    ideal = k.getLowerValue();
                                                }
                                            }
                                        }

                                        // The daily total is fetched only when the rule has
                                        // params, so a rule without params leaves warnState
                                        // unchanged.
                                        Double value = getTodayFluxTotal(t.getMonitorDeviceCode());
                                        log.info("getTodayFluxTotal end value = " + value);

                                        // Checked in order, warning first: with min 100 and ideal
                                        // 300, a total of 50 gives 1, 200 gives 2 and 400 gives 0.
                                        // With both thresholds at 0, any non-negative total gives
                                        // 0.
                                        if (min > value) {
                                            //预警
                                            t.setWarnState(1);
                                        } else if (ideal > value) {
                                            t.setWarnState(2);
                                            //指示
                                        } else {
                                            t.setWarnState(0);
                                        }
                                    }
                                }
                            }
                        } else {
                            //无法获取实时数据，可能断线了
                            t.setIsOnline(0);
                        }
                    }
                } catch (UnifiedException e) {
                    // Only UnifiedException is caught here; the station keeps whatever fields were
                    // already set and is still saved.
                    log.error(e.getMessage(), e);
                }
            });
            // Saves every station in the list, including ones that got no fresh reading.
            hydrologyStationService.saveOrUpdateBatch(hl);

            //离线消息提醒
            hl.forEach(t -> {
                // Runs after the batch save. Every station at 0 gets a reminder on every run,
                // including one that got no fresh lookup this time.
                if (t.getIsOnline().equals(0)) {

                    // The message reads as the current timestamp, a comma, then the station name
                    // inside a fixed notice.
                    StringBuffer content = new StringBuffer();
                    content.append(LocalDateTime.now().format(DateTimeFormatter
                            .ofPattern("yyyy-MM-dd HH:mm:ss")));
                    content.append(",");
                    content.append("流量站：");
                    content.append(t.getName());
                    content.append("无法接收到信息！");

                    Result<ManageInfoDTO> manageInfoDTOResult =null;
                    // The recipient comes from the manage info of the station's related object: 河道
                    // maps to RIVER and 闸泵站 to SLUICE_PUMP_STATION. Any other type leaves the
                    // result null, so no message is sent, and neither is one when the contract id
                    // is null.
                    if(t.getBelongObjType()!=null){
                        if(t.getBelongObjType().equals("河道")){
                            manageInfoDTOResult = manageInfoService.findOneByEntityId(BusinessTypeEnum.RIVER,t.getRelateObjId());
                        }else if(t.getBelongObjType().equals("闸泵站")){
                            manageInfoDTOResult = manageInfoService.findOneByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION,t.getRelateObjId());
                        }

                        if(manageInfoDTOResult!=null&&manageInfoDTOResult.getData()!=null){
                            if(manageInfoDTOResult.getData().getContractId()!=null){
                                MessageDTO messageDTO = new MessageDTO();
                                messageDTO.setSendTime(LocalDateTime.now());
                                messageDTO.setUserId(manageInfoDTOResult.getData().getContractId());
                                messageDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
                                messageDTO.setContent(content.toString());
                                messageApi.send(messageDTO);
                            }
                        }
                    }
                }
            });
        }
        log.info("updateFluxStationState:end");
    }

    /**
     * Sums the non-null reportTimeFlux values over a one-day window starting at 08:00. At 06:30 on
     * day D the window runs from D-1 08:00 to D 08:00; at 14:00 it runs from D 08:00 to D+1 08:00.
     * Any exception is logged and 0 is returned, which then reads as below any positive threshold.
     */
    private Double getTodayFluxTotal(String code){
        log.info("getTodayFluxTotal:start!");
        Double totalFlux =0D;
        //今日流量累计计算
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime startTime,endTime;
        if(now.getHour()<8){
            startTime= LocalDateTime.of(LocalDate.now(),LocalTime.MIN).minusHours(16);
        }else{
            startTime= LocalDateTime.of(LocalDate.now(),LocalTime.MIN).plusHours(8);
        }
        endTime=startTime.plusDays(1);
        try {
            Result<List<FluxDataResponseDTO>> fluxR = dataStoreApi.fluxHisViewByTime(code, df.format(startTime), df.format(endTime));
            if(fluxR!=null&&!CollectionUtils.isEmpty(fluxR.getData())){
                totalFlux = fluxR.getData().stream().filter(t -> t.getReportTimeFlux() != null).mapToDouble(FluxDataResponseDTO::getReportTimeFlux).sum();
            }
        }catch (Exception e){
            log.error(e.getMessage(),e);
        }
        return totalFlux;
    }
}
