/*
 * Computes pipe fullness ratios from manhole water levels fetched through DataStoreApi and stores
 * them in three forms: an hourly average, an hourly count across five bands, and a current value
 * with a warning flag on each pipeline. generateHourData and generateDisData both call
 * getOverflowData for the previous full clock hour. getOverflowData averages each manhole's
 * history readings and turns the level into a ratio through getOverflowValue. generatePipelineData
 * reads live data, links monitored manholes into pipe chains with the mapper, and hands the chains
 * to handlePipelineOverflowAndOther. That method writes ratios for the chain ends directly and for
 * inner pipes from a level weighted by length. The class keeps no state between calls beyond the
 * injected services and mapper.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeDis;
import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeHour;
import com.valdanix.xihu.basicinfo.dao.entity.Pipeline;
import com.valdanix.xihu.basicinfo.dao.mapper.PipelineMapper;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeLineConnectDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineManHoleDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.OverflowDegreeDisService;
import com.valdanix.xihu.basicinfo.service.OverflowDegreeHourService;
import com.valdanix.xihu.basicinfo.service.PipelineService;
import com.valdanix.xihu.common.api.Result;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * The public generate methods take no arguments and read the clock themselves, so each run works
 * on the hour, or on the live readings, current when it is called.
 */
@Component("overflowDregreeJob")
public class OverflowDegreeJob {

    private final static Logger log = LoggerFactory.getLogger(OverflowDegreeJob.class);

    @Resource
    private OverflowDegreeHourService overflowDegreeHourService;
    @Resource
    private OverflowDegreeDisService overflowDegreeDisService;
    @Resource
    private PipelineService pipelineService;
    @Resource
    private ManHoleService manHoleService;
    @Resource
    private DataStoreApi dataStoreApi;
    @Resource
    private PipelineMapper pipelineMapper;

    /**
     * 每小时生成管道充溢度数据
     */
    public void generateHourData() {
        LocalDateTime localDateTime = LocalDateTime.now();
        int hourInt = localDateTime.getHour();
        // Truncates to the top of the current hour: at 14:37 endTime is 14:00 and stcTime is
        // 13:00; at 00:10 stcTime becomes 23:00 of the previous day because minusHours crosses the
        // date.
        LocalDateTime endTime = LocalDateTime.of(localDateTime.toLocalDate(), LocalTime.of(hourInt, 0));
        LocalDateTime stcTime = endTime.minusHours(1);
        OverflowDegreeHour overflowDegreeHour = new OverflowDegreeHour();
        overflowDegreeHour.setStcTime(stcTime);
        // Stays 0.0 when no manhole produced a usable ratio, so a row is still written for every
        // hour.
        overflowDegreeHour.setValue(0.0);
        List<Double> overflows = getOverflowData(stcTime,endTime);
        //计算充溢度 其中溢出的按照1计算
        if(!CollectionUtils.isEmpty(overflows)){
            // Plain mean of the per-manhole ratios, each already in [0,1]; for example 0.5, 1.0
            // and 0.3 give 0.6.
            double avgOverflow = overflows.stream().collect(Collectors.averagingDouble(Double::valueOf));
            overflowDegreeHour.setValue(avgOverflow);
        }
        // Deleting any row for the same stcTime first means a rerun for that hour replaces the
        // stored value instead of adding a second row.
        overflowDegreeHourService.remove(new LambdaQueryWrapper<OverflowDegreeHour>()
                .eq(OverflowDegreeHour::getStcTime,stcTime));
        overflowDegreeHourService.save(overflowDegreeHour);
    }


    /**
     * Returns one ratio per monitored manhole that has an IMEI, at least one readable reading in
     * the window and a pipeline starting at its map number; other manholes are simply absent from
     * the list.
     */
    private List<Double> getOverflowData(LocalDateTime stcTime, LocalDateTime endTime){
        //获取充溢度的数据
        List<Double> overflows = new ArrayList<>();
        List<ManHole> manHoles = manHoleService.list(new LambdaQueryWrapper<ManHole>()
                .eq(ManHole::getIsMonitor,1));
        if(!CollectionUtils.isEmpty(manHoles)){
            for (ManHole manHole:manHoles) {
                if(manHole.getImei() != null){
                    //获取液位数据
                    DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    // The window bounds are sent as text in the pattern above, for example
                    // 2024-style values are not needed here; only the format matters to the remote
                    // call.
                    Result<List<ManHoleData>> manHoleDataR = dataStoreApi.manHoleHisViewByTime(manHole.getImei(),df.format(stcTime),df.format(endTime));
                    if(manHoleDataR != null && !CollectionUtils.isEmpty(manHoleDataR.getData())){
                        BigDecimal total = new BigDecimal(0);
                        int i =0;
                        // Converted level is preferred and the raw water level is the fallback; a
                        // reading that throws while being added is skipped and not counted in i.
                        for (ManHoleData levelData:manHoleDataR.getData()) {
                            try {
                                if(levelData.getConvertedLevel() != null){
                                    total = total.add(new BigDecimal(levelData.getConvertedLevel().doubleValue()));
                                }else{
                                    total = total.add(new BigDecimal(levelData.getWaterLevel()));
                                }
                                i++;
                            }catch (Exception e){
                            }
                        }
                        if(i > 0){
                            // Average to two decimals with HALF_DOWN; readings 1.23 and 1.25 give
                            // a total of 2.48 and an average of 1.24.
                            BigDecimal avg = total.divide(new BigDecimal(i),2, RoundingMode.HALF_DOWN);
                            List<Pipeline> pipelines = pipelineService.list(new LambdaQueryWrapper<Pipeline>()
                                    .eq(Pipeline::getStartPoin,manHole.getMapNo()));
                            if(!CollectionUtils.isEmpty(pipelines)){
                                // When several pipelines start at this manhole, only the first one
                                // returned is used for its ratio.
                                Pipeline pipeline = pipelines.get(0);
                                double overflowValue = getOverflowValue(pipeline,manHole,avg.doubleValue());
                                // Keeps only values in [0,1]; a NaN from a failed calculation
                                // fails both comparisons and is dropped here.
                                if(overflowValue >= 0.0 && overflowValue <= 1.0){
                                    overflows.add(overflowValue);//[0,1]
                                }
                            }
                        }
                    }
                }
            }
        }
        return  overflows;
    }

    /**
     * The pipe bottom is the manhole surface height minus the pipeline's start depth, and the
     * water depth in the pipe is the level minus that bottom. Example: surface 10.0, start depth
     * 2.0 gives bottom 8.0; level 8.3 gives 0.3; DS 600 scaled by 1000 gives 0.6; the ratio is
     * 0.5. Depth at or above the scaled DS gives 1.0, depth at or below zero gives 0.0.
     */
    private double getOverflowValue(Pipeline pipeline,ManHole manHole,Double level)  {
        double rs = 0.0;
        try {
            double buttomH = manHole.getSurfH() - pipeline.getStartDeep();
            double pipeLevel = level -buttomH;
            double ds = new BigDecimal(Double.valueOf(pipeline.getDS()).doubleValue()).divide(new BigDecimal(1000),4,RoundingMode.HALF_DOWN).doubleValue();
            if(pipeLevel >= ds){
                rs = 1.0;
            }else if(pipeLevel > 0){
                rs = new BigDecimal(pipeLevel).divide(new BigDecimal(ds),2,RoundingMode.HALF_DOWN).doubleValue();
            }
        }catch (Exception e){
            // Any exception, such as a null manhole or a null height during unboxing, yields NaN,
            // which getOverflowData filters out and updatePipelineOverflow ignores.
            log.error("计算充溢度失败!",e);
            return Double.NaN;
        }
        return rs;
    }

    /**
     * 每小时生成一次数据
     */
    public void generateDisData() {
        LocalDateTime localDateTime = LocalDateTime.now();
        int hourInt = localDateTime.getHour();
        LocalDateTime endTime = LocalDateTime.of(localDateTime.toLocalDate(), LocalTime.of(hourInt, 0));
        LocalDateTime stcTime = endTime.minusHours(1);
        List<OverflowDegreeDis> overflowDegreeDisList = new ArrayList<>();
        // Uses the same previous-hour window as generateHourData, so both tables describe the same
        // set of ratios for a given stcTime.
        List<Double> overflows = getOverflowData(stcTime,endTime);
        // The fixed-size list allows set but not add. The five buckets are [0,0.2), [0.2,0.4),
        // [0.4,0.6), [0.6,0.8) and [0.8,1], stored as range types 1 to 5.
        List<Integer> numList = Arrays.asList(0,0,0,0,0);
        if(!CollectionUtils.isEmpty(overflows)){
            for (Double t:overflows) {
                if(t < 0.2){
                    numList.set(0,numList.get(0)+1);
                }else if(t < 0.4){
                    numList.set(1,numList.get(1)+1);
                }else if(t < 0.6){
                    numList.set(2,numList.get(2)+1);
                }else if(t< 0.8){
                    numList.set(3,numList.get(3)+1);
                }else if(t <= 1){
                    numList.set(4,numList.get(4)+1);
                }
            }
        }
        // Five rows are built on every run, including zero counts, so each hour has a full set of
        // range types 1 to 5.
        for(int i = 0;i < numList.size();i++){
            OverflowDegreeDis dis = new OverflowDegreeDis();
            dis.setNum(numList.get(i));
            dis.setRangeType(i + 1);
            dis.setStcTime(stcTime);
            overflowDegreeDisList.add(dis);
        }
        if(!CollectionUtils.isEmpty(overflowDegreeDisList)){
            // Replaces any earlier rows for the same hour before the batch insert, keeping reruns
            // from duplicating counts.
            overflowDegreeDisService.remove(new LambdaQueryWrapper<OverflowDegreeDis>().eq(OverflowDegreeDis::getStcTime,stcTime));
            overflowDegreeDisService.saveBatch(overflowDegreeDisList);
        }
    }

    public void generatePipelineData() {
        log.info("生成管道充溢度任务开始");
        // Both maps are keyed by the manhole map number, not by IMEI; only manholes whose live
        // data call returned data are entered, so the two maps always hold the same keys.
        Map<String, ManHoleData> manHoleDataImeiMap = new HashMap<>();
        Map<String, ManHole> manHoleImeiMap = new HashMap<>();
        List<PipelineManHoleDTO> pipelineManHoleDTOS = new ArrayList<>();
        List<ManHole> manHoles = manHoleService.list(new LambdaQueryWrapper<ManHole>()
                .eq(ManHole::getIsMonitor,1));
        if( !CollectionUtils.isEmpty(manHoles)){
            for (ManHole manHole:manHoles) {
                if(! StringUtils.isEmpty(manHole.getImei())){
                    //实时数据
                    Result<ManHoleData> manHoleDataResult = dataStoreApi.manHoleRealData(manHole.getImei());
                    if(manHoleDataResult != null && manHoleDataResult.getData() != null){
                        //获取实时数据的记录
                        manHoleDataImeiMap.put(manHole.getMapNo(),manHoleDataResult.getData());
                        manHoleImeiMap.put(manHole.getMapNo(),manHole);
                    }
                }
            }
        }
        if(!CollectionUtils.isEmpty(manHoleDataImeiMap.keySet())){
            // Each monitored manhole with live data is tried as the start of a chain.
            manHoleDataImeiMap.keySet().forEach(t -> {
                //获取管井链路
                PipelineManHoleDTO pipelineManHoleDTO = new PipelineManHoleDTO();
                //起点 - 存放起点的信息
                pipelineManHoleDTO.setStartPoint(t);
                //中间的环节的管道
                List<Long> pipelineIds = new ArrayList<>();
                pipelineManHoleDTO.setPipelineIds(pipelineIds);
                // Pipe ids are collected in the order the mapper returns them until a pipe ends at
                // another manhole that also has live data; that manhole becomes the chain end.
                List<PipeLineConnectDTO> pipeLineConnectDTOS = pipelineMapper.findConnectList(t);
                if(!CollectionUtils.isEmpty(pipeLineConnectDTOS)){
                    for (int i = 0; i < pipeLineConnectDTOS.size();i++){
                        pipelineIds.add(pipeLineConnectDTOS.get(i).getObjectid());
                        if(pipeLineConnectDTOS.get(i).getEndPoint() != null &&
                                manHoleDataImeiMap.containsKey(pipeLineConnectDTOS.get(i).getEndPoint())){
                            pipelineManHoleDTO.setEndPoint(pipeLineConnectDTOS.get(i).getEndPoint());
                            break;
                        }
                    }
                }
                // Chains that never reach a second monitored manhole are dropped, so their pipes
                // get no update in this run.
                if(pipelineManHoleDTO.getEndPoint() != null){
                    pipelineManHoleDTOS.add(pipelineManHoleDTO);
                }
            });
        }
        log.info("生成管道充溢度任务-处理管道的数据");
        handlePipelineOverflowAndOther(pipelineManHoleDTOS,manHoleImeiMap,manHoleDataImeiMap);
    }

    private void handlePipelineOverflowAndOther(List<PipelineManHoleDTO> pipelineManHoleDTOS,
                                   Map<String, ManHole> manHoleImeiMap,
                                   Map<String, ManHoleData> manHoleDataImeiMap){
        // Each chain runs in its own try block, so a failure on one chain is logged and the rest
        // still update.
        pipelineManHoleDTOS.forEach(t -> {
            try {
                if(!CollectionUtils.isEmpty(t.getPipelineIds())){
                    ManHole startManHole = manHoleImeiMap.get(t.getStartPoint());
                    ManHole endManHole = manHoleImeiMap.get(t.getEndPoint());
                    ManHoleData startManHoleData = manHoleDataImeiMap.get(t.getStartPoint());
                    ManHoleData endManHoleData = manHoleDataImeiMap.get(t.getEndPoint());
                    Long startPipelineId = t.getPipelineIds().get(0);
                    // For a one-pipe chain the start and end ids are the same, so that pipe is
                    // written twice and the end manhole's value is the one kept.
                    Long endPipelineId = t.getPipelineIds().get(t.getPipelineIds().size() - 1);
                    List<Pipeline> pipelines = pipelineMapper.selectBatchIds(t.getPipelineIds());
                    Map<Long,Pipeline> pipelineMap = new HashMap<>();
                    Map<String,ManHole> midManHoleMap = new HashMap<>();
                    List<String>  midManHoleMapNo = new ArrayList<>();
                    if(!CollectionUtils.isEmpty(pipelines)){
                        pipelineMap.putAll( pipelines.stream().collect(Collectors.toMap(Pipeline::getObjectid,t1 -> t1)));
                        midManHoleMapNo.addAll(pipelines.stream().filter(p -> p.getEndPoint() != null ).map(p -> p.getEndPoint()).collect(Collectors.toList()));
                    }
                    if(!CollectionUtils.isEmpty(midManHoleMapNo)){
                        List<ManHole> manHoles = manHoleService.list( new LambdaQueryWrapper<ManHole>()
                                .in(ManHole::getMapNo,midManHoleMapNo));
                        if(!CollectionUtils.isEmpty(manHoles)){
                            // Intermediate manholes are looked up by the end points of the chain's
                            // pipes; a duplicate map number keeps the first record.
                            midManHoleMap.putAll(manHoles.stream().collect(Collectors.toMap(ManHole::getMapNo,t2-> t2,(t1,t2) -> t1)));
                        }
                    }
                    //第一个的水位值
                    Pipeline startPipeline = pipelineMap.get(startPipelineId);
                    // Only the converted level is used here; unlike the hourly path there is no
                    // fallback to the raw water level, and a null skips that end.
                    Double startWaterLevel = startManHoleData.getConvertedLevel();
                    if(startPipeline != null && startWaterLevel != null){
                        log.info("生成管道充溢度任务-保存第一个管道的充溢度");
                        Double startOverflowValue = getOverflowValue(startPipeline,startManHole,startWaterLevel);
                        updatePipelineOverflow(startPipelineId,startOverflowValue);
                    }
                    //最后一个的水位值
                    Pipeline endPipeline = pipelineMap.get(endPipelineId);
                    Double endWaterLevel = endManHoleData.getConvertedLevel();
                    if(endPipeline != null && endWaterLevel != null){
                        log.info("生成管道充溢度任务-保存最后一个管道的充溢度");
                        Double endOverflowValue = getOverflowValue(endPipeline,endManHole,endWaterLevel);
                        updatePipelineOverflow(endPipelineId,endOverflowValue);
                    }
                    //起点到重点 按照下标 去中间的数据
                    log.info("生成管道充溢度任务-处理中间的管道数据");
                    // Inner pipes are interpolated only when both end levels are known; indices 1
                    // to size minus 2 exclude the first and last pipes handled above.
                    if(startWaterLevel != null && endWaterLevel != null){
                        for (int i = 1; i < t.getPipelineIds().size() -1;i++){
                            Pipeline midPipeline = pipelineMap.get(t.getPipelineIds().get(i));
                            if(midPipeline.getStartPoin().equals("4070613Y46")){
                                log.info(midPipeline.getStartPoin());
                            }
                            // An inner pipe starts where the previous pipe ends, so its start
                            // manhole is found in the map built from end points; if it is missing,
                            // getOverflowValue fails and returns NaN, and no update is made.
                            ManHole midManHole = midManHoleMap.get(midPipeline.getStartPoin());
                            Double midWaterLevel = getMidPipelineWaterLevel(startWaterLevel,endWaterLevel,t.getPipelineIds(),pipelineMap,midPipeline);
                            Double midOverflowValue = getOverflowValue(midPipeline,midManHole,midWaterLevel);
                            updatePipelineOverflow(t.getPipelineIds().get(i),midOverflowValue);
                        }
                    }
                }
            }catch (Exception e){
                log.error(e.getMessage(),e);
            }

        });
    }

    /**
     * Writes a partial entity holding only the id, the ratio and the warning flag; null or NaN
     * ratios are skipped so a failed calculation never overwrites a stored value.
     */
    public void updatePipelineOverflow(Long id, Double overflowValue){
        log.info("生成管道充溢度任务-更新管道充溢度信息以及是否预警");
        if(overflowValue == null || overflowValue.isNaN()){
            return;
        }
        Pipeline pipeline = new Pipeline();
        pipeline.setObjectid(id);
        pipeline.setOverflowPer(overflowValue);
        // The warning threshold is strictly above 0.7: 0.7 gives flag 0 and 0.71 gives flag 1.
        if(overflowValue > 0.7){
            pipeline.setOverflowWarn(1);
        }else{
            pipeline.setOverflowWarn(0);
        }
        pipelineMapper.updateById(pipeline);
    }

    /**
     * Linear interpolation by chain length: before sums the lengths of the pipes ahead of
     * midPipeline, and the level is start times (total minus before) over total plus end times
     * before over total. Example: lengths 10, 20 and 30 with the middle pipe as mid give total 60
     * and before 10; start 2.0 and end 1.4 give 2.0 times 0.8333 plus 1.4 times 0.1667, about 1.9.
     */
    public Double getMidPipelineWaterLevel(Double startWaterLevel,Double endWaterLevel,List<Long> pipelineIds,Map<Long,Pipeline> pipelineMap,Pipeline midPipeline){
        Double midWaterLevel  = 0.0;
        try {
            BigDecimal total = new BigDecimal(0);
            BigDecimal before = new BigDecimal(0);
            boolean midTag = true;
            for (Long p:pipelineIds){
                Pipeline tmp = pipelineMap.get(p);
                // midTag turns false on reaching midPipeline itself, so its own length counts
                // toward total but not toward before.
                if(p.equals(midPipeline.getObjectid())){
                    midTag = false;
                }
                // Pipes missing from the map or lacking a length add nothing to either sum.
                if(tmp != null && tmp.getShapeLeng() != null ){
                    total = total.add(new BigDecimal(tmp.getShapeLeng().doubleValue()));
                    if(midTag){
                        before = before.add(new BigDecimal(tmp.getShapeLeng().doubleValue()));
                    }
                }
            }
            if(total.doubleValue() > 0 && startWaterLevel != null && endWaterLevel != null){
                // The integer 4 passed to divide and setScale is BigDecimal's legacy HALF_UP
                // rounding constant, while the products use HALF_DOWN; the weights carry four
                // decimals.
                BigDecimal midWaterLevelA= new BigDecimal(startWaterLevel).multiply(total.subtract(before).divide(total,4,4)).setScale(4, RoundingMode.HALF_DOWN);
                BigDecimal midWaterLevelB = new BigDecimal(endWaterLevel).multiply(before.divide(total,4,4)).setScale(4, RoundingMode.HALF_DOWN);
                midWaterLevel = midWaterLevelA.add(midWaterLevelB).setScale(4,4).doubleValue();
            }
        }catch (Exception e){
            log.error(e.getMessage(),e);
        }
        log.info("生成管道充溢度任务-获取中间管道的水位数据");
        // Returns 0.0 when the total length is zero or a step throws, which getOverflowValue then
        // turns into a ratio of 0.0 for a normal pipe bottom.
        return midWaterLevel;
    }
}
