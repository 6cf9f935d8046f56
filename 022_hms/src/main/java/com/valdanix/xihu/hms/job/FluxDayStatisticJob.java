/*
 * Builds yesterday's daily flow statistics for every station whose monitor type is 流量, then raises
 * threshold warnings from them. For each station it reads the raw flux rows in an 08:00-to-08:00
 * window and derives a rounded total and average. The result replaces any rows already saved for
 * that day. Each saved day is then checked against the first data-warning configuration for the
 * station. When the total is under a threshold, a warning record is saved and a reminder goes to
 * the contract user or to the managing department. Any exception is logged and rethrown unchecked.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.api.ManageInfoApi;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.enums.WarningTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.api.enums.HydWarningTypeEnum;
import com.valdanix.xihu.hms.dao.entity.FluxData;
import com.valdanix.xihu.hms.dao.entity.FluxDay;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.service.FluxDayService;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.dto.MessageDepDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description 流量日累计和平均
 */
@Component("fluxDayStatisticJob")
public class FluxDayStatisticJob {

    private static final Logger log = LoggerFactory.getLogger(FluxDayStatisticJob.class);

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private FluxDataMapper fluxDataMapper;

    @Resource
    private FluxDayService fluxDayService;

    @Resource
    private WarningRecordApi warningRecordApi;
    @Resource
    private DataWarningApi dataWarningApi;
    @Resource
    private ManageInfoApi manageInfoApi;
    @Resource
    private MessageApi messageApi;

    @Transactional
    public void generateData() {

        try {
            log.info("流量日统计数据开始");
            // 组装参数
            List<FluxDay> daysStc = new ArrayList<>();
            // 统计时间
            LocalDateTime time = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
            // stcTime is the start of yesterday. It is stored as the day's key and reused as the
            // warning record time.
            LocalDateTime stcTime = time.minusDays(1);

            // 加上8小时
            LocalDateTime startTime = stcTime.plusHours(8);
            // The day runs from 08:00 to 08:00, half-open, because of the ge/lt filter below.
            // Example: run on the 10th, stcTime is 9th 00:00 and the window is 9th 08:00 up to but
            // excluding 10th 08:00.
            LocalDateTime endTime = startTime.plusDays(1);
            // Filled while building the days, so the warning pass can resolve a station's name and
            // related object from its id.
            Map<Long, HydrologyStation> stationMap = new HashMap<>();
            List<HydrologyStation> stationList = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));
            if (!CollectionUtils.isEmpty(stationList)) {
                stationList.forEach(t -> {
                    stationMap.put(t.getId(), t);
                    FluxDay day = new FluxDay();
                    // Raw rows match on the station's monitor device code, not its id.
                    List<FluxData> dataList = fluxDataMapper.selectList(new LambdaQueryWrapper<FluxData>()
                            .eq(FluxData::getSiteCode, t.getMonitorDeviceCode())
                            .ge(FluxData::getReceivedTime, startTime)
                            .lt(FluxData::getReceivedTime, endTime));
                    // Every station gets a row even without data, unlike the hourly and
                    // half-hourly jobs.
                    day.setStcTime(stcTime);
                    day.setHydStaId(t.getId());
                    if (!CollectionUtils.isEmpty(dataList)) {
                        // Null reported flux values are skipped and the rest are summed from 0,
                        // then rounded to 2 decimals.
                        day.setTotalValue(NumberUtil.round(dataList.stream().filter(k -> k.getReportTimeFlux() != null)
                                .map(FluxData::getReportTimeFlux).reduce(0D, Double::sum), 2).doubleValue());
                        // The average uses only non-null real-time flux and falls back to 0 when
                        // none exist.
                        day.setAvgValue(NumberUtil.round(dataList.stream().filter(k -> k.getRealTimeFlux() != null).mapToDouble(FluxData::getRealTimeFlux).average().orElse(0D), 2).doubleValue());
                    } else {
                        day.setAvgValue(0D);
                        day.setTotalValue(0D);
                    }
                    daysStc.add(day);
                });
            }
            log.info("开始保存流量日统计");
            // Deleting by stcTime first makes a rerun for the same day replace the rows rather
            // than duplicate them.
            fluxDayService.getBaseMapper().delete(new LambdaQueryWrapper<FluxDay>().eq(FluxDay::getStcTime, stcTime));
            fluxDayService.saveBatch(daysStc);
            log.info("流量日统计数据结束");
            // Warnings run only after the batch save. A return inside this lambda skips only the
            // current station.
            daysStc.forEach(t ->{
                DataWarningPageRequest req =new DataWarningPageRequest();
                req.setEntityId(t.getHydStaId());
                req.setEntityType(HydWarningTypeEnum.FLOW.getType());
                Result<Page<DataWarningDTO>> d=dataWarningApi.page(req);
                // A response code of 0 or a missing page body is logged as a failure and produces
                // no warning for the station.
                if(d.getCode()==0||d.getData()==null){
                    log.error("获取数据预警失败！");
                    return;
                }
                if(CollectionUtils.isEmpty(d.getData().getRecords())){
                    return;
                }
                // Only the first configuration in the page is used.
                DataWarningDTO dataWarningDTO = d.getData().getRecords().get(0);
                // Double.MIN_VALUE is the smallest positive double, not a negative one. If a
                // threshold is not configured, no positive total can fall below it, so that check
                // never fires.
                Double min = Double.MIN_VALUE;
                Double ideal = Double.MIN_VALUE;
                if(CollectionUtils.isEmpty(dataWarningDTO.getParams())){
                    return;
                }
                // Parameters without a lower value are ignored. If a code repeats, the last
                // matching parameter wins.
                for(DataWarningParamDTO k:dataWarningDTO.getParams()){
                    if(k.getLowerValue()!=null){
                        if(k.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())){
                            min=k.getLowerValue();
                        }
                        if(k.getParamCode().equals(HydWarningParamCodeEnum.FD_IDEAL.getCode())){
                            ideal=k.getLowerValue();
                        }
                    }
                }
                String warningInfo=null;
                Double threshold=null;
                // Zero or negative totals never warn. This includes stations with no data, whose
                // total was set to 0.
                if(t.getTotalValue()==null||t.getTotalValue()<=0){
                    return;
                }
                HydrologyStation hydrologyStation = stationMap.get(t.getHydStaId());
                // The minimum is tested before the ideal value. Example: with min 100 and ideal
                // 200, a total of 50 reports the minimum, 150 reports the ideal, and 250 gives no
                // warning.
                if(t.getTotalValue()<min){
                    warningInfo="低于最小阈值!";
                    threshold=min;
                }else if(t.getTotalValue()<ideal){
                    warningInfo="低于理想阈值!";
                    threshold=ideal;
                }
                if(warningInfo==null){
                    return;
                }
                // The message is the current time, the station name and the warning text. The same
                // text is used for the record and for the notification.
                StringBuffer content=new StringBuffer();
                content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                content.append(",");
                content.append("流量站：");
                content.append(hydrologyStation.getName());
                content.append(warningInfo);
                WarningRecordDTO save = new WarningRecordDTO();
                save.setContent(content.toString());
                save.setEntityId(hydrologyStation.getId());
                save.setEntityName(hydrologyStation.getName());
                save.setEntityType(HydWarningTypeEnum.FLOW.getType());
                save.setEntityTypeName("流量");
                save.setRealValue(t.getTotalValue());
                save.setValue(threshold);
                save.setTime(t.getStcTime());
                save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                Result<Long> result=warningRecordApi.save(save);
                log.info(result.toString());
                // Example: a station with belong type 闸泵站 is looked up as SLUICE_PUMP_STATION, and
                // any other value as RIVER.
                BusinessTypeEnum businessTypeEnum=BusinessTypeEnum.RIVER;
                // Stations belonging to a 闸泵站 look up management info as sluice pump stations, and
                // all others, including those with no type, as rivers.
                if("闸泵站".equals(hydrologyStation.getBelongObjType())) {
                    businessTypeEnum=BusinessTypeEnum.SLUICE_PUMP_STATION;
                }
                Result<ManageInfoDTO> manageInfoR=manageInfoApi.getByEntityIdAndEntityType(businessTypeEnum,hydrologyStation.getRelateObjId());
                // A contract user takes precedence over the managing department. With neither, or
                // with no management info, the warning is saved but nobody is notified.
                if(manageInfoR!=null&&manageInfoR.getData()!=null){
                    if(manageInfoR.getData().getContractId()!=null){
                        MessageDTO messageDTO = new MessageDTO();
                        messageDTO.setContent(content.toString());
                        messageDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
                        messageDTO.setUserId(manageInfoR.getData().getContractId());
                        messageDTO.setSendTime(LocalDateTime.now());
                        messageApi.send(messageDTO);
                    }else if(manageInfoR.getData().getManageDepartmentId()!=null){
                        MessageDepDTO messageDepDTO=new MessageDepDTO();
                        messageDepDTO.setSendTime(LocalDateTime.now());
                        messageDepDTO.setContent(content.toString());
                        messageDepDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
                        messageDepDTO.setDepId(manageInfoR.getData().getManageDepartmentId());
                        messageApi.sendDep(messageDepDTO);
                    }
                }
            });
        } catch (Exception e) {
            log.error(e.getMessage(),e);
            // Rethrowing unchecked lets the transactional boundary roll back the local delete and
            // insert. Remote saves and messages already sent are outside it.
            throw new RuntimeException(e);
        }

    }
}
