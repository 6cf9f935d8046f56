/*
 * Computes pipe network statistics as two independent job entry points that share only the
 * injected mappers and service, with no required call order. execute sums pipeline lengths for the
 * rain and sewage labels and counts wells by four numeric type codes, then writes the totals into
 * a single summary row. roadStc loads every pipeline and every well, indexes wells by map number
 * and groups pipelines by road name. For each road it sums lengths, collects the distinct wells at
 * pipe endpoints, counts them by type code, monitoring flag and discharge port, then replaces the
 * whole road statistics table with the new rows.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkInfo;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkRoad;
import com.valdanix.xihu.basicinfo.dao.entity.Pipeline;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PipeNetworkInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PipelineMapper;
import com.valdanix.xihu.basicinfo.service.PipeNetworkRoadService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 管网相关定时统计
 **/
@Component("pipeNetworkJob")
public class PipeNetworkJob {

    private static final Logger log = LoggerFactory.getLogger(PipeNetworkJob.class);
    @Resource
    private PipelineMapper pipelineMapper;
    @Resource
    private ManHoleMapper manHoleMapper;
    @Resource
    private PipeNetworkInfoMapper pipeNetworkInfoMapper;
    @Resource
    private PipeNetworkRoadService pipeNetworkRoadService;
    /**
     * 统计管网信息
     */
    public void execute() {
        log.info("开始管网统计");
        // countLength is given a pipeline type label; only these two labels are summed, so
        // pipelines with any other label are left out of totalLength, matching the labels roadStc
        // tests against typeinfo.
        Double sewageLength = pipelineMapper.countLength("污水");
        Double rainLength = pipelineMapper.countLength("雨水");
        Double totalLength = sewageLength + rainLength;

        // countNum is given a numeric well type code; here 4 and 3 feed the sewage and rain well
        // counts and, below, 2 and 1 feed the sewage and rain grate counts, the same codes roadStc
        // tests on getTypeCode.
        Long sewageManHoleNum = manHoleMapper.countNum(4);
        Long rainManHoleNum = manHoleMapper.countNum(3);
        Long totalManHoleNum = sewageManHoleNum + rainManHoleNum;

        Long sewageGrateNum = manHoleMapper.countNum(2);
        Long rainGrateNum = manHoleMapper.countNum(1);
        Long totalGrateNum = sewageGrateNum + rainGrateNum;

        PipeNetworkInfo pipeNetworkInfo = new PipeNetworkInfo();
        pipeNetworkInfo.setPipelineLength(totalLength);
        pipeNetworkInfo.setRainPipelineLength(rainLength);
        pipeNetworkInfo.setSewagePipelineLength(sewageLength);

        pipeNetworkInfo.setManHoleNum(totalManHoleNum);
        pipeNetworkInfo.setRainManHoleNum(rainManHoleNum);
        pipeNetworkInfo.setSewageManHoleNum(sewageManHoleNum);

        pipeNetworkInfo.setGrateNum(totalGrateNum);
        pipeNetworkInfo.setRainGrateNum(rainGrateNum);
        pipeNetworkInfo.setSewageGrateNum(sewageGrateNum);

        // The empty wrapper selects with no conditions, so the summary is kept as one row: if any
        // row exists it is overwritten through updateAll with the new values, otherwise the new
        // object is inserted.
        PipeNetworkInfo exist = pipeNetworkInfoMapper.selectOne(new LambdaQueryWrapper<>());
        if (exist != null) {
            pipeNetworkInfoMapper.updateAll(pipeNetworkInfo);
        } else {
            pipeNetworkInfoMapper.insert(pipeNetworkInfo);
        }
        log.info("结束管网统计");
    }

    public void roadStc() {
        log.info("开始管网道路统计");
        // Start timestamp used only for the elapsed time written in the final log line.
        long start = new Date().getTime();
        List<Pipeline> pipelines = pipelineMapper.selectList(new LambdaQueryWrapper<>());
        List<PipeNetworkRoad> roads = new ArrayList<>();
        List<ManHole> manHoles = manHoleMapper.selectList(new LambdaQueryWrapper<>());
        Map<String, ManHole> manHoleMap = new HashMap<>();
        // The map resolves each pipe endpoint code to its well in one lookup; an endpoint with no
        // matching map number is simply not counted.
        if (!CollectionUtils.isEmpty(manHoles)) {
            // 井编号重复时保留第一个
            manHoleMap.putAll(manHoles.stream().collect(Collectors.toMap(ManHole::getMapNo, manHole -> manHole, (first, second) -> first)));
        }
        // groupingBy on the parallel stream still returns one map, and Map.forEach then visits the
        // roads one after another, so the plain ArrayList roads is only appended to sequentially.
        pipelines
                .stream()
                .parallel()
                .collect(Collectors.groupingBy(Pipeline::getRoadName))
                .forEach((roadName,pipes)->{
                    // manHoleCode records every endpoint code already seen on this road, including
                    // codes with no matching well, so each well is examined once per road; a well
                    // shared by two roads is counted in both.
                    List<ManHole> roadManHole = new ArrayList<>();
                    List<ManHole> rainDisPort = new ArrayList<>();
                    List<ManHole> sewageDisPort = new ArrayList<>();
                    List<String> manHoleCode = new ArrayList<>();
                    PipeNetworkRoad roadStc = new PipeNetworkRoad();
                    // The object is added before its fields are filled; it is the same reference,
                    // so every value set below still reaches saveBatch.
                    roads.add(roadStc);
                    roadStc.setRoadName(roadName);
                    // 统计管网道路长度
                    BigDecimal roadLength = new BigDecimal(0);
                    BigDecimal rainRoadLength = new BigDecimal(0);
                    BigDecimal sewageRoadLength = new BigDecimal(0);
                    // A pipeline with a null shapeLeng adds no length, but its endpoints are still
                    // collected below.
                    for (Pipeline pipeline : pipes) {
                        if (pipeline.getShapeLeng() != null){
                            // 管道总长度与各类型汇总后可以有误差，因为有些管道类型没有，只会归为道路总长度
                            roadLength = roadLength.add(new BigDecimal(pipeline.getShapeLeng()));
                            if ("雨水".equals(pipeline.getTypeinfo())) {
                                rainRoadLength = rainRoadLength.add(new BigDecimal(pipeline.getShapeLeng()));
                            } else if ("污水".equals(pipeline.getTypeinfo())) {
                                sewageRoadLength = sewageRoadLength.add(new BigDecimal(pipeline.getShapeLeng()));
                            }
                        }
                        // 道路下的井
                        if (!manHoleCode.contains(pipeline.getStartPoin())) {
                            manHoleCode.add(pipeline.getStartPoin());
                            ManHole item = manHoleMap.get(pipeline.getStartPoin());
                            if (item != null) {
                                roadManHole.add(item);
                                // 子类型 120 为排放口
                                if (item.getSubType() == 120) {
                                    // The rain or sewage side of a discharge port comes from the
                                    // pipe's typeinfo, not the well's type code; a port reached
                                    // only by pipes with another label lands in neither list.
                                    if ("雨水".equals(pipeline.getTypeinfo())) {
                                        rainDisPort.add(item);
                                    } else if ("污水".equals(pipeline.getTypeinfo())) {
                                        sewageDisPort.add(item);
                                    }
                                }
                            }
                        }
                        if (!manHoleCode.contains(pipeline.getEndPoint())) {
                            manHoleCode.add(pipeline.getEndPoint());
                            ManHole item = manHoleMap.get(pipeline.getEndPoint());
                            if (item != null) {
                                roadManHole.add(item);
                                if (item.getSubType() == 120) {
                                    if ("雨水".equals(pipeline.getTypeinfo())) {
                                        rainDisPort.add(item);
                                    } else if ("污水".equals(pipeline.getTypeinfo())) {
                                        sewageDisPort.add(item);
                                    }
                                }
                            }
                        }
                    }
                    log.info(roadName  +":管道总长度为" +roadLength.doubleValue());
                    // Lengths are summed as exact BigDecimal values and stored divided by 1000 to
                    // four places with HALF_DOWN, e.g. 1000.05 gives 1.00005, which rounds to
                    // 1.0000, while 1234.56789 gives 1.2346.
                    roadStc.setPipelineLength(roadLength.divide(new BigDecimal(1000), 4, RoundingMode.HALF_DOWN).doubleValue());
                    roadStc.setRainPipelineLength(rainRoadLength.divide(new BigDecimal(1000), 4, RoundingMode.HALF_DOWN).doubleValue());
                    roadStc.setSewagePipelineLength(sewageRoadLength.divide(new BigDecimal(1000), 4, RoundingMode.HALF_DOWN).doubleValue());
                    // Every counter starts at zero because the loop below increments through
                    // getter plus one; a road with no matched wells keeps all zeros.
                    roadStc.setGrateNum(0L);
                    roadStc.setManHoleNum(0L);
                    roadStc.setRealTimeManHole(0L);
                    roadStc.setRainGrateNum(0L);
                    roadStc.setRainManHoleNum(0L);
                    roadStc.setRainRealTimeManHole(0L);
                    roadStc.setSewageGrateNum(0L);
                    roadStc.setSewageManHoleNum(0L);
                    roadStc.setSewageRealTimeManHole(0L);
                    // 统计管网中的井，井盖
                    if (!CollectionUtils.isEmpty(roadManHole)) {
                        for (ManHole manHole : roadManHole) {
                            // A well with a null type code, or a code other than 1 to 4, stays in
                            // roadManHole but adds to no counter.
                            if (manHole.getTypeCode()!=null) {
                                int typeCode = manHole.getTypeCode().intValue();
                                if (typeCode == 1 || typeCode == 2) {
                                    roadStc.setGrateNum(roadStc.getGrateNum() + 1);     // 井盖
                                }
                                if (typeCode == 1) {
                                    roadStc.setRainGrateNum(roadStc.getRainGrateNum() + 1);
                                } else if (typeCode == 2) {
                                    roadStc.setSewageGrateNum(roadStc.getSewageGrateNum() + 1);
                                }
                                if (typeCode == 3 || typeCode == 4) {
                                    roadStc.setManHoleNum(roadStc.getManHoleNum() + 1);
                                    // A well counts as real-time only when isMonitor equals 1; a
                                    // null or any other value is skipped.
                                    if (manHole.getIsMonitor() != null && manHole.getIsMonitor().equals(1)) {
                                        roadStc.setRealTimeManHole(roadStc.getRealTimeManHole() + 1);
                                    }
                                }
                                if (typeCode == 3) {
                                    roadStc.setRainManHoleNum(roadStc.getRainManHoleNum() + 1);
                                    if (manHole.getIsMonitor() != null && manHole.getIsMonitor().equals(1)) {
                                        roadStc.setRainRealTimeManHole(roadStc.getRainRealTimeManHole() + 1);
                                    }
                                } else if (typeCode == 4) {
                                    roadStc.setSewageManHoleNum(roadStc.getSewageManHoleNum() + 1);
                                    if (manHole.getIsMonitor() != null && manHole.getIsMonitor().equals(1)) {
                                        roadStc.setSewageRealTimeManHole(roadStc.getSewageRealTimeManHole() + 1);
                                    }
                                }
                            }
                        }
                    }
                    // 统计管网中的排放口
                    roadStc.setRainDisPortNum((long) rainDisPort.size());
                    roadStc.setSewageDisPortNum((long) sewageDisPort.size());
                    roadStc.setDisPortNum(roadStc.getRainDisPortNum() + roadStc.getSewageDisPortNum());

                });
        // removeAll runs before saveBatch so the table holds only this run's roads; with no
        // pipelines, roads is empty and the table is left empty.
        pipeNetworkRoadService.removeAll();
        pipeNetworkRoadService.saveBatch(roads);
        log.info("结束管网道路统计" + ",耗时：" + (new Date().getTime() - start) + "ms");
    }
}
