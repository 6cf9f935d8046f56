/*
 * Builds dashboard figures from several sources. These are station and manhole readings sorted by
 * safety margin, online and total counts per monitor kind, monthly patrol mileage per
 * organisation, and a water-treatment summary. Each public method runs on its own, reading tables
 * through MyBatis-Plus mappers and, where needed, calling the data-store and patrol-plan remote
 * clients. listByType hands hydrology stations to traverseList, which looks up the first warning
 * row per station. waterTreatment compares two fracture-surface result sets and keeps two figures
 * in Redis under the PAT and EVENT keys for five minutes. Beyond those Redis entries, nothing
 * carries over between calls.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleWatDevice;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleWatDeviceMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFractureSurfaceMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ShantangReservoirMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.manhole.StatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.DataWarningDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.MonitorWarnDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.WaterLevelAndRainFallDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.WaterTreatmentDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData;
import com.valdanix.xihu.basicinfo.service.UrbanBrainService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.PatPlanDTO;
import com.valdanix.xihu.pmms.api.rpc.PatPlanFeignClient;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UrbanBrainServiceImpl implements UrbanBrainService {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    @Resource
    private ManHoleMapper manHoleMapper;
    @Resource
    private ManHoleWatDeviceMapper manHoleWatDeviceMapper;
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;
    @Resource
    private PatPlanFeignClient patPlanFeignClient;
    @Resource
    private RiverMapper riverMapper;
    @Resource
    private ShantangReservoirMapper shantangReservoirMapper;
    @Resource
    private RiverFractureSurfaceMapper riverFractureSurfaceMapper;
    @Resource
    private StationMapper stationMapper;
    /**
     * Holds the PAT and EVENT values that waterTreatment caches as decimal text and later parses
     * back with Double.parseDouble.
     */
    @Resource
    RedisTemplate<String,String> redisTemplate;
    @Resource
    private DataStoreApi dataStoreApi;
    @Resource
    private ManHoleDataMapper manHoleDataMapper;

    /**
     * Redis keys for the two cached figures in waterTreatment; each entry expires five minutes
     * after it is written, and the next call then draws a new value.
     */
    private String PAT = "PAT";
    private String EVENT = "EVENT";

    @Override
    public List<WaterLevelAndRainFallDTO> listByType(Integer type) {
        // A null type is rejected before any query runs; a value other than 1, 2 or 3 matches no
        // branch and yields an empty list.
        if(null == type){
            throw new UnifiedException("请输入类型");
        }
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(null);
        // Manholes are loaded whatever the type, using the same filter monitorWarn counts with:
        // IMEI present, monitoring flag 1 and type code 3 or 4.
        List<ManHole> manHoles = manHoleMapper.selectList(new LambdaQueryWrapper<ManHole>()
                .isNotNull(ManHole::getImei)
                .eq(ManHole::getIsMonitor, 1)
                .in(ManHole::getTypeCode, 3, 4));
        List<ManHoleWatDevice> manHoleWatDevices = manHoleWatDeviceMapper.selectList(null);
        // Index devices by manhole id so each manhole can find its position name; rows without a
        // manhole id are dropped, and for a repeated id the first device read is kept.
        Map<Long, ManHoleWatDevice> manHoleWatDeviceMap = manHoleWatDevices.stream().filter(f -> f.getManHoleId() != null)
                .collect(Collectors.toMap(ManHoleWatDevice::getManHoleId, Function.identity(), (f1, f2) -> f1));
        List<WaterLevelAndRainFallDTO> returnList = new ArrayList<>();
        // Every type branch, the manhole one included, runs only when the hydrology table has at
        // least one row; otherwise the empty list is returned without sorting.
        if(!CollectionUtils.isEmpty(hydrologyStations)){
            // Group stations by monitor type; the 水位 group feeds type 1 and the 雨量 group feeds
            // type 2, and a missing group becomes an empty list.
            Map<String ,List<HydrologyStation>> typeMap = hydrologyStations.stream()
                    .filter(f -> f.getMonitorType() != null && f.getMonitorType() != "")
                    .collect(Collectors.groupingBy(HydrologyStation::getMonitorType));
            if(type == 1){
                List<HydrologyStation> waterLevelList = typeMap.getOrDefault("水位", new ArrayList<>());
                returnList = traverseList(waterLevelList);
            } else if (type == 2) {
                List<HydrologyStation> rainFallList = typeMap.getOrDefault("雨量", new ArrayList<>());
                returnList = traverseList(rainFallList);
            } else if(type == 3){
                if(!CollectionUtils.isEmpty(manHoles)){
                    for(ManHole m : manHoles){
                        WaterLevelAndRainFallDTO dto = new WaterLevelAndRainFallDTO();
                        // The IMEI serves as pipe code and objectid1 as id; value is the current
                        // reading and multi value the surface height.
                        dto.setPipeCode(m.getImei());
                        dto.setId(m.getObjectid1());
                        dto.setValue(m.getRealTimeValue());
                        dto.setMultiValue(m.getSurfH());
                        if(m.getRealTimeValue() != null && m.getSurfH() != null){
                            // The safety margin is surface height minus current level, e.g. surfH
                            // 5.2 and reading 3.0 give 2.2 before fixNumber is applied with
                            // precision 0.
                            dto.setSecurityValue(DoubleUtils.fixNumber(m.getSurfH() - m.getRealTimeValue(),0));
                        }
                        // The position name is used only when the device for this manhole id has
                        // one; otherwise stationName stays unset.
                        if(manHoleWatDeviceMap.containsKey(m.getObjectid1()) && manHoleWatDeviceMap.get(m.getObjectid1()).getPosition() != null){
                            dto.setStationName(manHoleWatDeviceMap.get(m.getObjectid1()).getPosition());
                        }
                        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        // Without a real-time stamp no history call is made and the trend stays
                        // unset.
                        if(m.getRealTime() != null){
                            // Ask for readings bounded by the last real-time stamp and that stamp
                            // minus one hour, both formatted as yyyy-MM-dd HH:mm:ss text.
                            Result<List<ManHoleData>> listResult = dataStoreApi.manHoleHisViewByTime(m.getImei(), df.format(m.getRealTime()),df.format(m.getRealTime().plusHours(-1)));
                            if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                                // Only the first returned row is compared, and its level is text
                                // that must parse as a double. A larger earlier level gives trend
                                // -1, an equal one 0 and a smaller one 1; e.g. 2.4 earlier against
                                // 2.1 now gives -1.
                                ManHoleData manHoleData = listResult.getData().get(0);
                                if (manHoleData.getWaterLevel() != null && m.getRealTimeValue() != null) {
                                    if (Double.parseDouble(manHoleData.getWaterLevel()) > m.getRealTimeValue()) {
                                        dto.setTrendValue(-1);
                                    } else if (Double.parseDouble(manHoleData.getWaterLevel()) == m.getRealTimeValue()) {
                                        dto.setTrendValue(0);
                                    } else {
                                        dto.setTrendValue(1);
                                    }
                                }
                            }
                        }
                        returnList.add(dto);
                    }
                }
            }
            // 安全高度排序
            List<WaterLevelAndRainFallDTO> sortedList = returnList.stream().filter(f -> f.getSecurityValue()!=null).sorted(Comparator.comparing(t -> t.getSecurityValue())).collect(Collectors.toList());
            // Only entries that got a safety margin are kept, sorted ascending so the smallest
            // margin comes first; entries whose threshold lookup gave no value are left out.
            return sortedList;
        }
        return returnList;
    }

    /**
     * Maps each station to a DTO, copying id, name, code, current value and stored change trend,
     * then adds the margin and multi value from the first warning row for its type.
     */
    private List<WaterLevelAndRainFallDTO> traverseList(List<HydrologyStation> list){
        List<WaterLevelAndRainFallDTO> returnList = new ArrayList<>();
        list.forEach(w -> {
            WaterLevelAndRainFallDTO dto = new WaterLevelAndRainFallDTO();
            dto.setId(w.getId());
            dto.setStationName(w.getName());
            dto.setValue(w.getRealValue());
            dto.setStationId(w.getId());
            dto.setStationCode(w.getCode());
            dto.setTrendValue(w.getChangeTrend());
            if("水位".equals(w.getMonitorType())){
                // Water-level stations take their threshold from ewc with argument 2, and the
                // margin is threshold minus current value, e.g. 4.0 minus 3.2 gives 0.8 before
                // fixNumber.
                List<DataWarningDTO> ewcs = hydrologyStationMapper.ewc(w.getId(), 2);
                if(!CollectionUtils.isEmpty(ewcs)){
                    DataWarningDTO ewc = ewcs.get(0);
                    if(w.getRealValue() != null && ewc != null && ewc.getValue() != null){
                        dto.setSecurityValue(DoubleUtils.fixNumber(ewc.getValue() - w.getRealValue(),0));
                    }
                    if(ewc.getMultiValue() != null){
                        dto.setMultiValue(ewc.getMultiValue());
                    }
                }
            }else if("雨量".equals(w.getMonitorType())){
                // Rain gauges use ewc2 with argument 1 instead and compute the margin the same
                // way.
                List<DataWarningDTO> ewcs = hydrologyStationMapper.ewc2(w.getId(), 1);
                if(!CollectionUtils.isEmpty(ewcs)){
                    DataWarningDTO ewc = ewcs.get(0);
                    if(w.getRealValue() != null && ewc != null && ewc.getValue() != null){
                        dto.setSecurityValue(DoubleUtils.fixNumber(ewc.getValue() - w.getRealValue(),0));
                    }
                    if(ewc.getMultiValue() != null){
                        dto.setMultiValue(ewc.getMultiValue());
                    }
                }
            }
            returnList.add(dto);
        });
        return returnList;
    }

    @Override
    public List<MonitorWarnDTO> monitorWarn() {
        List<MonitorWarnDTO> returnList = new ArrayList<>();
        Integer waterLevelTotal = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType,"水位"));
        Integer waterLevelOnLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType,"水位")
                .eq(HydrologyStation::getIsOnline,1));
        MonitorWarnDTO waterLevel = new MonitorWarnDTO();
        waterLevel.setOnLineNum(waterLevelOnLine);
        waterLevel.setTotal(waterLevelTotal);
        waterLevel.setType(1);
        waterLevel.setTypeName("水位站");
        returnList.add(waterLevel);

        Integer rainFallTotal = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType,"雨量"));
        Integer rainFallOnLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType,"雨量")
                .eq(HydrologyStation::getIsOnline,1));
        MonitorWarnDTO rainFall = new MonitorWarnDTO();
        rainFall.setOnLineNum(rainFallOnLine);
        rainFall.setTotal(rainFallTotal);
        rainFall.setType(2);
        rainFall.setTypeName("雨量站");
        returnList.add(rainFall);

        // Manhole counts use the same monitoring, type-code and IMEI filter as listByType type 3,
        // so both views select the same manholes.
        Integer manHoleTotal = manHoleMapper.selectCount(new LambdaQueryWrapper<ManHole>()
                .in(ManHole::getIsMonitor,1)
                .in(ManHole::getTypeCode, 3, 4)
                .isNotNull(ManHole::getImei));
        Integer manHoleOnLine = manHoleMapper.selectCount(new LambdaQueryWrapper<ManHole>()
                .eq(ManHole::getIsOnline,1)
                .in(ManHole::getIsMonitor,1)
                .in(ManHole::getTypeCode, 3, 4)
                .isNotNull(ManHole::getImei));
        MonitorWarnDTO manHole = new MonitorWarnDTO();
        manHole.setOnLineNum(manHoleOnLine);
        manHole.setTotal(manHoleTotal);
        manHole.setType(3);
        manHole.setTypeName("管网液位");
        returnList.add(manHole);

        // Water-quality stations are counted with no filter for the total, and by online flag
        // alone for the online number.
        Integer waterQualityTotal = waterQualityStationMapper.selectCount(null);
        Integer waterQualityOnLine = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsOnline,1));
        MonitorWarnDTO waterQuality = new MonitorWarnDTO();
        waterQuality.setOnLineNum(waterQualityOnLine);
        waterQuality.setTotal(waterQualityTotal);
        waterQuality.setType(4);
        waterQuality.setTypeName("水质站");
        returnList.add(waterQuality);

        // 闸泵站
        Integer spNum = stationMapper.selectCount(new LambdaQueryWrapper<Station>().isNotNull(Station::getDataCode));
        // Gate and pump stations count only when a data code is set; the online count adds the
        // online flag to that filter.
        Integer onLineNum = stationMapper.selectCount(new LambdaQueryWrapper<Station>().isNotNull(Station::getDataCode).eq(Station::getIsOnline, 1));
        MonitorWarnDTO sp = new MonitorWarnDTO();
        sp.setTypeName("闸泵站");
        sp.setType(5);
        sp.setTotal(spNum);
        sp.setOnLineNum(onLineNum);
        returnList.add(sp);
        return returnList;
    }

    @Override
    public List<CuringInfoDTO> curingInfo() {
        // Today is moved back to the first of its month, so every call within a month sends the
        // patrol-plan service the same date.
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        Result<List<PatPlanDTO>> listResult = patPlanFeignClient.listByMonth(month);
        List<CuringInfoDTO> returnList = new ArrayList<>();
        // A null result or empty data leaves the list empty; otherwise one DTO is built per plan,
        // in the order returned.
        if(listResult != null && !CollectionUtils.isEmpty(listResult.getData())){
            for(PatPlanDTO p : listResult.getData()){
                CuringInfoDTO dto = new CuringInfoDTO();
                dto.setCuringOrgName(p.getOrgName());
                if(p.getFrequence() != null && p.getRiverLenth() != null){
                    // Planned mileage is river length times frequency divided by 1000, at
                    // precision 1; e.g. length 2500 with frequency 4 gives 10.0, and the completed
                    // figure with completed amount 3 gives 7.5.
                    dto.setPatrolMileageTotal(DoubleUtils.fixNumber(p.getRiverLenth().doubleValue() * p.getFrequence() / 1000,1));
                }
                if(p.getCompleteAmount() != null && p.getRiverLenth() != null){
                    dto.setPatrolMileageCompleted(DoubleUtils.fixNumber(p.getRiverLenth().doubleValue() * p.getCompleteAmount() / 1000, 1));
                }
                if(dto.getPatrolMileageTotal() != null && dto.getPatrolMileageCompleted() != null){
                    // Set only when both mileages exist; 7.5 of 10.0 gives 75.0 as the number, and
                    // the text form appends a percent sign to that fixed number, giving 75.0%.
                    dto.setRatioValue(DoubleUtils.fixNumber(dto.getPatrolMileageCompleted() / dto.getPatrolMileageTotal() * 100, 0));
                    dto.setRatio(DoubleUtils.fixNumber(dto.getPatrolMileageCompleted() / dto.getPatrolMileageTotal() * 100, 0) + "%");
                }
                returnList.add(dto);
            }
        }
        return returnList;
    }

    @Override
    public WaterTreatmentDTO waterTreatment() {
        WaterTreatmentDTO dto = new WaterTreatmentDTO();
        // Null wrappers count every row in the river and reservoir tables.
        Integer riverNum = riverMapper.selectCount(null);
        dto.setRiverNum(riverNum);
        Integer shantangNum = shantangReservoirMapper.selectCount(null);
        dto.setShantangNum(shantangNum);

        StatisticsDTO statistics = manHoleMapper.statistics();
        // The pipeline length is the rain line plus the sewage line at precision 2, and is left
        // unset when either part is null.
        if(statistics.getSewageLine() != null && statistics.getRainLine() != null){
            Double pipeLine = DoubleUtils.fixNumber(statistics.getRainLine() + statistics.getSewageLine(), 2);
            dto.setPipeLine(pipeLine);
        }

        // lastData gives the current result set, and lastDataTwo, fed that set, gives the
        // comparison set; the second query is skipped, leaving an empty list, when the first
        // returns nothing.
        List<FractureSurfaceDataDTO> fractureSurfaceDataDTOS = riverFractureSurfaceMapper.lastData();
        List<FractureSurfaceDataDTO> fractureSurfaceDataDTOList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(fractureSurfaceDataDTOS)){
            fractureSurfaceDataDTOList = riverFractureSurfaceMapper.lastDataTwo(fractureSurfaceDataDTOS);
        }
        List<RiverFractureSurface> riverFractureSurfaces = riverFractureSurfaceMapper.selectList(null);
        // 达标
        int upToStandard = 0;
        // A row counts when its surface id equals a surface objectid and its synthesizeDecide is
        // at most that surface's waterLevel. The level is converted via its text to a Long, so it
        // must print as a whole number. Each matching pair adds one, so a result row matching two
        // surfaces adds two.
        if (!CollectionUtils.isEmpty(fractureSurfaceDataDTOS)) {
            for (FractureSurfaceDataDTO f : fractureSurfaceDataDTOS) {
                for (RiverFractureSurface rf : riverFractureSurfaces) {
                    if (f.getFractureSurfaceId() != null
                            && rf.getObjectid() != null
                            && f.getSynthesizeDecide() != null
                            && rf.getWaterLevel() != null
                            && f.getFractureSurfaceId().equals(rf.getObjectid())
                            && (f.getSynthesizeDecide() <= Long.valueOf(String.valueOf(rf.getWaterLevel())))) {
                        upToStandard++;
                    }
                }
            }
        }
        // The same matching rule, applied to the comparison set, gives the count the current one
        // is measured against.
        int upToStandardTwo = 0;
        if (!CollectionUtils.isEmpty(fractureSurfaceDataDTOList)) {
            for (FractureSurfaceDataDTO f : fractureSurfaceDataDTOList) {
                for (RiverFractureSurface rf : riverFractureSurfaces) {
                    if (f.getFractureSurfaceId() != null
                            && rf.getObjectid() != null
                            && f.getSynthesizeDecide() != null
                            && rf.getWaterLevel() != null
                            && f.getFractureSurfaceId().equals(rf.getObjectid())
                            && (f.getSynthesizeDecide() <= Long.valueOf(String.valueOf(rf.getWaterLevel())))) {
                        upToStandardTwo++;
                    }
                }
            }
        }

        Integer integer = riverFractureSurfaceMapper.selectCount(null);
        if(integer != null){
            // Both counts are divided by the total number of surfaces; e.g. 6 and 8 out of 10 give
            // 60 and 80. A higher comparison ratio sets trend -1, a lower one 1 and an equal one
            // 0. The current ratio becomes the water-quality figure at precision 0.
            double upToStandardRatio = upToStandard / Double.parseDouble(String.valueOf(integer)) * 100;
            double upToStandardTwoRatio = upToStandardTwo / Double.parseDouble(String.valueOf(integer)) * 100;
            if (upToStandardTwoRatio == upToStandardRatio) {
                dto.setChangeTrend(0);
            } else if (upToStandardTwoRatio > upToStandardRatio) {
                dto.setChangeTrend(-1);
            } else {
                dto.setChangeTrend(1);
            }
            dto.setWaterQuality(DoubleUtils.fixNumber(upToStandardRatio,0));
        }

        // When the key is absent or expired, a new figure is drawn and stored for five minutes, so
        // calls within that window return the same value.
        String PAT1 = redisTemplate.opsForValue().get(PAT);
        if(PAT1 == null){
            PAT1 = createRandom();
            redisTemplate.opsForValue().set(PAT,PAT1,5, TimeUnit.MINUTES);
        }
        String EVENT1 = redisTemplate.opsForValue().get(EVENT);
        if(EVENT1 == null){
            EVENT1 = createRandom2();
            redisTemplate.opsForValue().set(EVENT,EVENT1,5, TimeUnit.MINUTES);
        }
        // The cached strings written here are whole numbers, so parsing turns e.g. "42" into 42.0.
        dto.setPtrolOnLine(Double.parseDouble(PAT1));
        dto.setEventCompleted(Double.parseDouble(EVENT1));

        return dto;
    }

    public String createRandom() {
        Random random = new Random();
        // nextInt(50) gives 0 to 49, and modulo 48 folds 48 to 0 and 49 to 1. After adding 3 the
        // result spans 3 to 50, with 3 and 4 twice as likely as each other value.
        int i = random.nextInt(50) % (48) + 3;
        return String.valueOf(i);
    }

    public String createRandom2() {
        Random random = new Random();
        // nextInt(100) gives 0 to 99, modulo 21 maps that to 0 to 20, and adding 80 gives 80 to
        // 100. Values 80 to 95 each arise from five of the 100 draws, and 96 to 100 from four.
        int i = random.nextInt(100) % (21) + 80;
        return String.valueOf(i);
    }
}
