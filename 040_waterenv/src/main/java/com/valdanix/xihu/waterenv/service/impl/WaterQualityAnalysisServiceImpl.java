/*
 * Answers water-quality analysis queries: comparisons of one factor across periods, daily and
 * hourly trends by station or by factor, a river-to-station tree, and saved association
 * configurations with an hourly analysis of one day. Most query methods follow one path: validate
 * the request, have a private generator build a skeleton of empty time slots, load aggregated rows
 * through the mappers or remote clients, then copy a row's value into each slot whose time equals
 * the row's timestamp. Slots with no matching row keep a null value, so the generator must run
 * before the fill step. Configurations saved here are read back by the association analysis.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.api.HydrologyStationFeignClient;
import com.valdanix.xihu.basicinfo.api.RiverFractureSurfaceFeignClient;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationEveryDayDataDTO;
import com.valdanix.xihu.hms.api.rpc.ConstrastStationFeignClient;
import com.valdanix.xihu.waterenv.api.dto.request.AssociationAnalysisRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.AssociationConfiguraionRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SameRingRatioRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleFactorTrendDayRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleFactorTrendRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleStationTrendRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.response.AssociationAnalysisResponseContentDTO;
import com.valdanix.xihu.waterenv.api.dto.response.AssociationAnalysisResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.AssociationConfigurationDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SameRingRatioResponseContentDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SameRingRatioResponseContentDTO2;
import com.valdanix.xihu.waterenv.api.dto.response.SameRingRatioResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleFactorTrendContentDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleFactorTrendResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleStationFactorContetnDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleStationTrendResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.StationIdByRiverDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityStationByRiverDTO;
import com.valdanix.xihu.waterenv.common.enums.FactorEnum;
import com.valdanix.xihu.waterenv.common.exceptions.UnifiedException;
import com.valdanix.xihu.waterenv.dao.entity.AssociationConfiguration;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.entity.River;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityData;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityDay;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityHour;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityMonth;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;
import com.valdanix.xihu.waterenv.dao.mapper.AssociationConfigurationMapper;
import com.valdanix.xihu.waterenv.dao.mapper.RiverMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityDayMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityHourMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityMonthMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.waterenv.helper.FactorStandardHelper;
import com.valdanix.xihu.waterenv.service.FractureSurfaceService;
import com.valdanix.xihu.waterenv.service.WaterQualityAnalysisService;
import com.valdanix.xihu.waterenv.service.WaterQualityDataService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring singleton whose only fields are injected collaborators; every call builds its own lists,
 * so requests share no mutable state through this class.
 */
@Service
public class WaterQualityAnalysisServiceImpl implements WaterQualityAnalysisService {

    /**
     * Daily aggregate rows, read by sameRing for month comparisons and by both multi-day trend
     * queries.
     */
    @Resource
    private WaterQualityDayMapper waterQualityDayMapper;
    /**
     * Monthly aggregate rows, read only by sameRing when whole years are compared.
     */
    @Resource
    private WaterQualityMonthMapper waterQualityMonthMapper;
    /**
     * Station lookups supply names and codes to the comparison and trend responses, and decide
     * which requested station ids are kept.
     */
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;
    @Resource
    private RiverMapper riverMapper;
    /**
     * Stores association configurations; its page and list queries return DTOs directly.
     */
    @Resource
    private AssociationConfigurationMapper associationConfigurationMapper;
    @Resource
    private HydrologyStationFeignClient hydrologyStationFeignClient;
    /**
     * Supplies the water-quality readings of a configuration's station for the association
     * analysis.
     */
    @Resource
    private WaterQualityDataService waterQualityDataService;
    @Resource
    private RiverFractureSurfaceFeignClient riverFractureSurfaceFeignClient;

    /**
     * Grades one factor value into a level; the analysis keeps the largest level found in a
     * reading.
     */
    @Resource
    private FactorStandardHelper factorStandardHelper;

    /**
     * Supplies section monitoring records of a configuration's section for the association
     * analysis.
     */
    @Resource
    private FractureSurfaceService fractureSurfaceService;

    /**
     * Remote source of daily hydrology series; associationAnalysisList passes 1 for the
     * water-level station, 2 for rainfall and 3 for flow as the third argument.
     */
    @Resource
    private ConstrastStationFeignClient constrastStationFeignClient;
    /**
     * Hourly aggregate rows, read only by singleFactorTrendDay.
     */
    @Resource
    private WaterQualityHourMapper waterQualityHourMapper;

    /**
     * Compares one factor at one station across several periods. Type 1 treats each
     * comparativeYear entry as a month and gives one slot per day; type 2 treats it as a year and
     * gives one slot per month. Each entry becomes its own series so they can be overlaid, and
     * values come from daily or monthly aggregate rows whose time equals a slot's start exactly.
     */
    @Override
    public List<SameRingRatioResponseDTO> sameRing(SameRingRatioRequestDTO requestDTO) {

        // Checked before anything else because the later == 1 and == 2 comparisons unbox the
        // Integer and would throw a NullPointerException on null.
        if (requestDTO.getType() == null) {
            throw new UnifiedException("请输入类型");
        }
        if (CollectionUtils.isEmpty(requestDTO.getComparativeYear())) {
            throw new UnifiedException("请输入对比时间");
        }
        if (requestDTO.getFactorType() == null) {
            throw new UnifiedException("请输入监测因子");
        }

        if (requestDTO.getStationId() == null) {
            throw new UnifiedException("请输入站点id");
        }


        // The skeleton is built before any data is read, so a period with no rows still appears,
        // with every value null. A type other than 1 or 2 yields an empty list and no aggregate
        // query runs.
        List<SameRingRatioResponseDTO> dtos = generateSameRingTime(requestDTO);

        if (requestDTO.getType() == 1) {
            for (String year : requestDTO.getComparativeYear()) {
                // The entry is read as a year in its first four characters and a month in
                // characters six and seven, so it must be year-month text with one separator
                // character between them. Shorter text throws StringIndexOutOfBoundsException and
                // non-digits throw NumberFormatException; neither is caught here.
                LocalDateTime start = LocalDateTime.of(Integer.parseInt(year.substring(0, 4)), Integer.parseInt(year.substring(5, 7)), 1, 0, 0, 0);
                LocalDateTime end = start.plusMonths(1);
                // The range is half-open, from the first of the month inclusive to the first of
                // the next month exclusive, and the station and factor filters match the request,
                // so each query returns only that month's rows.
                List<WaterQualityDay> waterQualityDays = waterQualityDayMapper.selectList(new LambdaQueryWrapper<WaterQualityDay>()
                        .eq(WaterQualityDay::getFactorType, requestDTO.getFactorType())
                        .ge(WaterQualityDay::getStcTime, start)
                        .lt(WaterQualityDay::getStcTime, end)
                        .eq(WaterQualityDay::getWqStaId, requestDTO.getStationId()));

                if (!CollectionUtils.isEmpty(waterQualityDays)) {
                    // Rows are grouped by factor type, but the query already fixed one factor, so
                    // the map holds at most one key; rows without a factor type are dropped.
                    Map<Integer, List<WaterQualityDay>> map = waterQualityDays.stream().filter(f -> f.getFactorType() != null).collect(Collectors.groupingBy(WaterQualityDay::getFactorType));
                    // Every series is scanned, not only the current period's, yet a row lands only
                    // where a slot time equals its timestamp, and distinct months share no slot
                    // times, so rows reach only their own series. If the same period is listed
                    // twice, both series receive the same values.
                    dtos.forEach(d -> {
                        if (map.containsKey(d.getFactorType())) {
                            d.getDataList().forEach(dl -> {
                                map.get(d.getFactorType()).forEach(m -> {
                                    // Exact equality means a daily row stamped at any time other
                                    // than midnight fills no slot; if several rows share a
                                    // timestamp, the last one in the list wins.
                                    if (dl.getTime().equals(m.getStcTime())) {
                                        dl.setValue(m.getAvgValue());
                                    }
                                });
                            });
                        }
                    });

                }
            }
        } else if (requestDTO.getType() == 2) {
            for (String year : requestDTO.getComparativeYear()) {
                // Here the whole entry is parsed as an integer year; the range covers that year's
                // twelve months, first of January inclusive to the next year exclusive.
                LocalDateTime start = LocalDateTime.of(Integer.parseInt(year), 1, 1, 0, 0, 0);
                LocalDateTime end = start.plusYears(1);
                List<WaterQualityMonth> waterQualityMonths = waterQualityMonthMapper.selectList(new LambdaQueryWrapper<WaterQualityMonth>()
                        .eq(WaterQualityMonth::getFactorType, requestDTO.getFactorType())
                        .ge(WaterQualityMonth::getStcTime, start)
                        .lt(WaterQualityMonth::getStcTime, end)
                        .eq(WaterQualityMonth::getWqStaId, requestDTO.getStationId()));

                if (!CollectionUtils.isEmpty(waterQualityMonths)) {
                    Map<Integer, List<WaterQualityMonth>> map = waterQualityMonths.stream().filter(f -> f.getFactorType() != null).collect(Collectors.groupingBy(WaterQualityMonth::getFactorType));
                    // Same fill as the month case, done by a helper that works on monthly rows.
                    generateSameRingValue(dtos, map);
                }

            }
        }

        //导出时将时间转换为日或月序号
        if (requestDTO.getExoprtType() != null && requestDTO.getExoprtType() == 1) {
            // With exoprtType 1, each series also gets dataList2, a copy of its values keyed by
            // day of month for type 1 or month number for type 2, so exported columns line up
            // across periods; a value on the third day of any month is keyed "3". dataList itself
            // is left as it was.
            dtos.forEach(d -> {
                List<SameRingRatioResponseContentDTO2> exportDataList = new ArrayList<>();
                d.getDataList().forEach(dl -> {
                    SameRingRatioResponseContentDTO2 sameRingRatioResponseContentDTO2 = new SameRingRatioResponseContentDTO2();
                    if (requestDTO.getType() == 1) {
                        sameRingRatioResponseContentDTO2.setTime(String.valueOf(dl.getTime().getDayOfMonth()));
                    } else if (requestDTO.getType() == 2) {
                        sameRingRatioResponseContentDTO2.setTime(String.valueOf(dl.getTime().getMonthValue()));
                    }
                    sameRingRatioResponseContentDTO2.setValue(dl.getValue());
                    exportDataList.add(sameRingRatioResponseContentDTO2);
                });
                d.setDataList2(exportDataList);
            });
        }


        return dtos;
    }

    /**
     * Mutates the given series in place, copying each monthly row's average into the slot with the
     * identical time, and returns the same list; a series whose factor type is absent from the map
     * is left untouched.
     */
    private List<SameRingRatioResponseDTO> generateSameRingValue(List<SameRingRatioResponseDTO> dtos, Map<Integer, List<WaterQualityMonth>> monthMap) {
        dtos.forEach(d -> {
            if (monthMap.containsKey(d.getFactorType())) {
                d.getDataList().forEach(dl -> {
                    monthMap.get(d.getFactorType()).forEach(m -> {
                        if (dl.getTime().equals(m.getStcTime())) {
                            dl.setValue(m.getAvgValue());
                        }
                    });
                });
            }
        });
        return dtos;
    }

    /**
     * Builds one empty series per comparison entry, in request order, parsing entries as sameRing
     * does: a month entry gives a midnight slot per day, a year entry a midnight slot on the first
     * of each month. Every series carries the request's station id and factor type, plus a name
     * from generateSameRingFactorName.
     */
    private List<SameRingRatioResponseDTO> generateSameRingTime(SameRingRatioRequestDTO requestDTO) {
        List<SameRingRatioResponseDTO> dtos = new ArrayList<>();
        // Loaded once for all series; if no station has that id the station name stays unset, but
        // the series are still built.
        WaterQualityStation waterQualityStation = waterQualityStationMapper.selectById(requestDTO.getStationId());
        if (requestDTO.getType() == 1) {
            for (String year : requestDTO.getComparativeYear()) {
                LocalDateTime start = LocalDateTime.of(Integer.parseInt(year.substring(0, 4)), Integer.parseInt(year.substring(5, 7)), 1, 0, 0, 0);
                LocalDateTime end = start.plusMonths(1);

                SameRingRatioResponseDTO sameRingRatioResponseDTO = new SameRingRatioResponseDTO();

                List<SameRingRatioResponseContentDTO> sameRingRatioResponseContentDTOS = new ArrayList<>();
                // Steps one day at a time from the first at midnight while before the first of the
                // next month, so a 31-day month gives 31 slots and February 28 or 29.
                while (start.isBefore(end)) {
                    SameRingRatioResponseContentDTO sameRingRatioResponseContentDTO = new SameRingRatioResponseContentDTO();
                    sameRingRatioResponseContentDTO.setTime(start);
                    sameRingRatioResponseContentDTOS.add(sameRingRatioResponseContentDTO);

                    start = start.plusDays(1);
                }
                sameRingRatioResponseDTO.setStationId(requestDTO.getStationId());
                if (waterQualityStation != null) {
                    sameRingRatioResponseDTO.setStationName(waterQualityStation.getSiteName());
                }
                sameRingRatioResponseDTO.setDataList(sameRingRatioResponseContentDTOS);
                sameRingRatioResponseDTO.setFactorType(requestDTO.getFactorType());
                generateSameRingFactorName(year, sameRingRatioResponseDTO, requestDTO);
                dtos.add(sameRingRatioResponseDTO);
            }
        } else if (requestDTO.getType() == 2) {
            for (String year : requestDTO.getComparativeYear()) {

                LocalDateTime start = LocalDateTime.of(Integer.parseInt(year), 1, 1, 0, 0, 0);
                LocalDateTime end = start.plusYears(1);
                SameRingRatioResponseDTO sameRingRatioResponseDTO = new SameRingRatioResponseDTO();

                List<SameRingRatioResponseContentDTO> sameRingRatioResponseContentDTOS = new ArrayList<>();
                // Twelve iterations, each slot at midnight on the first of a month.
                while (start.isBefore(end)) {
                    SameRingRatioResponseContentDTO sameRingRatioResponseContentDTO = new SameRingRatioResponseContentDTO();
                    sameRingRatioResponseContentDTO.setTime(start);
                    sameRingRatioResponseContentDTOS.add(sameRingRatioResponseContentDTO);

                    start = start.plusMonths(1);
                }
                sameRingRatioResponseDTO.setStationId(requestDTO.getStationId());
                if (waterQualityStation != null) {
                    sameRingRatioResponseDTO.setStationName(waterQualityStation.getSiteName());
                }
                sameRingRatioResponseDTO.setDataList(sameRingRatioResponseContentDTOS);
                sameRingRatioResponseDTO.setFactorType(requestDTO.getFactorType());
                generateSameRingFactorName(year, sameRingRatioResponseDTO, requestDTO);
                dtos.add(sameRingRatioResponseDTO);
            }
        }
        return dtos;
    }

    /**
     * The name is the period string followed by the factor label, for example "2021" then "浊度".
     * Factor types outside 1–8 leave the name unset. getFactorType() is non-null here because
     * sameRing checks it first.
     */
    private SameRingRatioResponseDTO generateSameRingFactorName(String year, SameRingRatioResponseDTO sameRingRatioResponseDTO, SameRingRatioRequestDTO requestDTO) {
        if (requestDTO.getFactorType() == 1) {
            sameRingRatioResponseDTO.setFactorName(year + "" + "PH值");
        } else if (requestDTO.getFactorType() == 2) {
            sameRingRatioResponseDTO.setFactorName(year + "" + "浊度");
        } else if (requestDTO.getFactorType() == 3) {
            sameRingRatioResponseDTO.setFactorName(year + "" + "水温");
        } else if (requestDTO.getFactorType() == 4) {
            sameRingRatioResponseDTO.setFactorName(year + "" + "电导率");
        } else if (requestDTO.getFactorType() == 5) {
            sameRingRatioResponseDTO.setFactorName(year + "" + "溶解氧");
        } else if (requestDTO.getFactorType() == 6) {
            sameRingRatioResponseDTO.setFactorName(year + "" + "氨氮");
        } else if (requestDTO.getFactorType() == 7) {
            sameRingRatioResponseDTO.setFactorName(year + "" + "COD");
        } else if (requestDTO.getFactorType() == 8) {
            sameRingRatioResponseDTO.setFactorName(year + "" + "总磷");
        }
        return sameRingRatioResponseDTO;
    }

    /**
     * Builds a two-level tree: rivers that own at least one station not marked deleted, each with
     * its stations beneath it. Rivers come in the order their ids first appear in the station
     * query, and a river id with no river record is skipped, which also leaves its stations out of
     * the tree.
     */
    @Override
    public List<StationIdByRiverDTO> treeStationsByRiverId() {
        List<StationIdByRiverDTO> dtos = new ArrayList<>();
        // All rivers are loaded without a filter; toMap without a merge function throws
        // IllegalStateException if two rivers share an objectid.
        List<River> rivers = riverMapper.selectList(null);

        Map<Long, River> riverMap = rivers.stream().filter(r -> r.getObjectid() != null).collect(Collectors.toMap(River::getObjectid, r -> r));

        // Only stations with isDeleted 0 are used; if none exist the result is an empty list.
        List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsDeleted, 0));
        if (!CollectionUtils.isEmpty(waterQualityStations)) {
            // This list holds each distinct river id once, in the order first met in the query.
            List<Long> riverList = waterQualityStations.stream().filter(wa -> wa.getBelongRiverId() != null).map(WaterQualityStation::getBelongRiverId).distinct().collect(Collectors.toList());
            for (int i = 0; i < riverList.size(); i++) {
                StationIdByRiverDTO stationIdByRiverDTO = new StationIdByRiverDTO();
                if (riverMap.containsKey(riverList.get(i))) {
                    // The tree id is the position in the river list plus one, so ids skip
                    // numbers where a river is not in riverMap.
                    stationIdByRiverDTO.setId(i + 1L);
                    stationIdByRiverDTO.setBelongRiverId(riverList.get(i));
                    stationIdByRiverDTO.setBelongRiverName(riverMap.get(riverList.get(i)).getName());
                    stationIdByRiverDTO.setBelongRiverCode(riverMap.get(riverList.get(i)).getCode());
                    dtos.add(stationIdByRiverDTO);
                }
            }
            // Groups stations by river id, each group keeping query order; its keys are the same
            // ids as riverList, so every river node added above finds its stations.
            Map<Long, List<WaterQualityStation>> riverStationsMap = waterQualityStations.stream().filter(w -> w.getBelongRiverId() != null).collect(Collectors.groupingBy(WaterQualityStation::getBelongRiverId));

            dtos.forEach(d -> {
                if (riverStationsMap.containsKey(d.getBelongRiverId())) {
                    List<WaterQualityStationByRiverDTO> list = new ArrayList<>();
                    riverStationsMap.get(d.getBelongRiverId()).forEach(ri -> {
                        WaterQualityStationByRiverDTO waterQualityStationByRiverDTO = new WaterQualityStationByRiverDTO();
                        // Copies properties with matching names and compatible types from the
                        // station entity onto the tree node.
                        BeanUtils.copyProperties(ri, waterQualityStationByRiverDTO);
                        list.add(waterQualityStationByRiverDTO);
                    });
                    d.setStationList(list);
                }
            });
        }
        return dtos;
    }

    /**
     * Gives one daily series per requested factor for one station over a range of about 31 days at
     * most. All eight factor series are built and filled, then only the requested ones are
     * returned.
     */
    @Override
    public List<SingleStationTrendResponseDTO> singleStationTrend(SingleStationTrendRequestDTO requestDTO) {

        if (requestDTO.getStationId() == null) {
            throw new UnifiedException("请输入站点id");
        }
        if (requestDTO.getStartTime() == null || requestDTO.getEndTime() == null) {
            throw new UnifiedException("请选择时间");
        }
        // Duration.toDays truncates, so a span of 31 days and 23 hours passes and 32 days fails;
        // an end before the start gives a negative span, which also passes.
        Duration between = Duration.between(requestDTO.getStartTime(), requestDTO.getEndTime());
        if (between.toDays() > 31) {
            throw new UnifiedException("选择时间段最大为31天");
        }
        if (CollectionUtils.isEmpty(requestDTO.getFactorType())) {
            throw new UnifiedException("请选择监测因子");
        }


        // Skeleton first: eight series, factor types 1 to 8, each holding one midnight slot per
        // day of the range, none later than the current time.
        List<SingleStationTrendResponseDTO> dtos = generateFactorTime(requestDTO);

        // One query fetches every factor for the station, from the start day's midnight up to
        // 23:59:59 of the end day exclusive; the factor choice is applied later in memory.
        List<WaterQualityDay> waterQualityDays = waterQualityDayMapper.selectList(new LambdaQueryWrapper<WaterQualityDay>()
                .eq(WaterQualityDay::getWqStaId, requestDTO.getStationId())
                .ge(WaterQualityDay::getStcTime, requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0))
                .lt(WaterQualityDay::getStcTime, requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59)));
        // Grouping by factor type lets each series read only its own factor's rows; rows without a
        // factor type are discarded.
        Map<Integer, List<WaterQualityDay>> map = waterQualityDays.stream()
                .filter(f -> f.getFactorType() != null).collect(Collectors.groupingBy(WaterQualityDay::getFactorType));

        if (!CollectionUtils.isEmpty(waterQualityDays)) {

            dtos.forEach(s -> {
                if (map.containsKey(s.getFactorType())) {
                    s.getDataList().forEach(f -> {
                        map.get(s.getFactorType()).forEach(m -> {
                            // Every slot is at midnight, so only rows stamped exactly at midnight
                            // can match.
                            if (m.getStcTime().equals(f.getTime())) {
                                f.setValue(m.getAvgValue());
                            }
                        });
                    });
                }
            });
        }

        //筛选监测因子
        List<SingleStationTrendResponseDTO> selectedDtos = new ArrayList<>();
        // Output order follows factor types 1 to 8, not the request's order. A factor listed twice
        // in the request adds the same series object twice, and a factor outside 1 to 8 matches
        // nothing.
        for (int i = 0; i < dtos.size(); i++) {
            for (int j = 0; j < requestDTO.getFactorType().size(); j++) {
                if (dtos.get(i).getFactorType().equals(requestDTO.getFactorType().get(j))) {
                    selectedDtos.add(dtos.get(i));
                }
            }
        }
        return selectedDtos;
    }

    /**
     * Builds the eight factor series used by singleStationTrend, all over the same days: from the
     * start day at midnight while before 23:59:59 of the end day and before now. A start on one
     * day and an end two days later gives three slots, fewer if those days lie in the future. Each
     * slot carries its factor label, and each series the station id, name and code when the
     * station exists.
     */
    private List<SingleStationTrendResponseDTO> generateFactorTime(SingleStationTrendRequestDTO requestDTO) {
        // A missing station leaves the three station fields null on every series; the series are
        // still built.
        WaterQualityStation waterQualityStation = waterQualityStationMapper.selectById(requestDTO.getStationId());


        List<SingleStationTrendResponseDTO> dtos = new ArrayList<>();
        //ph值
        LocalDateTime startTime = requestDTO.getStartTime();
        LocalDateTime endTime = requestDTO.getEndTime();
        // Moving the times to the start and end of their days covers whole days whatever hour the
        // request carried.
        startTime = startTime.withHour(0).withMinute(0).withSecond(0);
        endTime = endTime.withHour(23).withMinute(59).withSecond(59);

        // Read once so all eight series stop at the same instant; a slot is added only while its
        // midnight is before now, so today's slot is included once the day has begun.
        LocalDateTime now = LocalDateTime.now();

        List<SingleStationFactorContetnDTO> ph = new ArrayList<>();
        SingleStationTrendResponseDTO ph2 = new SingleStationTrendResponseDTO();
        while (startTime.isBefore(endTime) && startTime.isBefore(now)) {
            SingleStationFactorContetnDTO dto = new SingleStationFactorContetnDTO();
            dto.setTime(startTime);
            dto.setFactorName("PH值");
            ph.add(dto);
            startTime = startTime.plusDays(1);
        }


        if (waterQualityStation != null) {
            ph2.setStationId(waterQualityStation.getObjectid());
            ph2.setStationName(waterQualityStation.getSiteName());
            ph2.setStationCode(waterQualityStation.getSiteCode());
        }
        // Factor numbers pair with labels as in generateSameRingFactorName: 1 with "PH值" through 8
        // with "总磷".
        ph2.setFactorType(1);
        ph2.setFactorName("PH值");
        ph2.setDataList(ph);
        dtos.add(ph2);


        //浊度
        LocalDateTime startTime2 = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
        LocalDateTime endTime2 = requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59);

        List<SingleStationFactorContetnDTO> zd = new ArrayList<>();
        SingleStationTrendResponseDTO zd2 = new SingleStationTrendResponseDTO();
        while (startTime2.isBefore(endTime2) && startTime2.isBefore(now)) {
            SingleStationFactorContetnDTO dto = new SingleStationFactorContetnDTO();
            dto.setTime(startTime2);
            dto.setFactorName("浊度");
            zd.add(dto);
            startTime2 = startTime2.plusDays(1);
        }
        if (waterQualityStation != null) {
            zd2.setStationId(waterQualityStation.getObjectid());
            zd2.setStationName(waterQualityStation.getSiteName());
            zd2.setStationCode(waterQualityStation.getSiteCode());
        }
        zd2.setFactorType(2);
        zd2.setFactorName("浊度");
        zd2.setDataList(zd);
        dtos.add(zd2);


        //水温
        LocalDateTime startTime3 = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
        LocalDateTime endTime3 = requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59);

        List<SingleStationFactorContetnDTO> tem = new ArrayList<>();
        SingleStationTrendResponseDTO tem2 = new SingleStationTrendResponseDTO();
        while (startTime3.isBefore(endTime3) && startTime3.isBefore(now)) {
            SingleStationFactorContetnDTO dto = new SingleStationFactorContetnDTO();
            dto.setTime(startTime3);
            dto.setFactorName("水温");
            tem.add(dto);
            startTime3 = startTime3.plusDays(1);
        }
        if (waterQualityStation != null) {
            tem2.setStationId(waterQualityStation.getObjectid());
            tem2.setStationName(waterQualityStation.getSiteName());
            tem2.setStationCode(waterQualityStation.getSiteCode());
        }
        tem2.setFactorType(3);
        tem2.setFactorName("水温");
        tem2.setDataList(tem);
        dtos.add(tem2);


        //电导率
        LocalDateTime startTime4 = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
        LocalDateTime endTime4 = requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59);

        List<SingleStationFactorContetnDTO> ddl = new ArrayList<>();
        SingleStationTrendResponseDTO ddl2 = new SingleStationTrendResponseDTO();
        while (startTime4.isBefore(endTime4) && startTime4.isBefore(now)) {
            SingleStationFactorContetnDTO dto = new SingleStationFactorContetnDTO();
            dto.setTime(startTime4);
            dto.setFactorName("电导率");
            ddl.add(dto);
            startTime4 = startTime4.plusDays(1);
        }
        if (waterQualityStation != null) {
            ddl2.setStationId(waterQualityStation.getObjectid());
            ddl2.setStationName(waterQualityStation.getSiteName());
            ddl2.setStationCode(waterQualityStation.getSiteCode());
        }
        ddl2.setFactorType(4);
        ddl2.setFactorName("电导率");
        ddl2.setDataList(ddl);
        dtos.add(ddl2);


        //溶解氧
        LocalDateTime startTime5 = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
        LocalDateTime endTime5 = requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59);

        List<SingleStationFactorContetnDTO> rjy = new ArrayList<>();
        SingleStationTrendResponseDTO rjy2 = new SingleStationTrendResponseDTO();
        while (startTime5.isBefore(endTime5) && startTime5.isBefore(now)) {
            SingleStationFactorContetnDTO dto = new SingleStationFactorContetnDTO();
            dto.setTime(startTime5);
            dto.setFactorName("溶解氧");
            rjy.add(dto);
            startTime5 = startTime5.plusDays(1);
        }
        if (waterQualityStation != null) {
            rjy2.setStationId(waterQualityStation.getObjectid());
            rjy2.setStationName(waterQualityStation.getSiteName());
            rjy2.setStationCode(waterQualityStation.getSiteCode());
        }
        rjy2.setFactorType(5);
        rjy2.setFactorName("溶解氧");
        rjy2.setDataList(rjy);
        dtos.add(rjy2);


        //氨氮
        LocalDateTime startTime6 = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
        LocalDateTime endTime6 = requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59);

        List<SingleStationFactorContetnDTO> nd = new ArrayList<>();
        SingleStationTrendResponseDTO nd2 = new SingleStationTrendResponseDTO();
        while (startTime6.isBefore(endTime6) && startTime6.isBefore(now)) {
            SingleStationFactorContetnDTO dto = new SingleStationFactorContetnDTO();
            dto.setTime(startTime6);
            dto.setFactorName("氨氮");
            nd.add(dto);
            startTime6 = startTime6.plusDays(1);
        }
        if (waterQualityStation != null) {
            nd2.setStationId(waterQualityStation.getObjectid());
            nd2.setStationName(waterQualityStation.getSiteName());
            nd2.setStationCode(waterQualityStation.getSiteCode());
        }
        nd2.setFactorType(6);
        nd2.setFactorName("氨氮");
        nd2.setDataList(nd);
        dtos.add(nd2);


        //cod
        LocalDateTime startTime7 = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
        LocalDateTime endTime7 = requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59);

        List<SingleStationFactorContetnDTO> cod = new ArrayList<>();
        SingleStationTrendResponseDTO cod2 = new SingleStationTrendResponseDTO();
        while (startTime7.isBefore(endTime7) && startTime7.isBefore(now)) {
            SingleStationFactorContetnDTO dto = new SingleStationFactorContetnDTO();
            dto.setTime(startTime7);
            dto.setFactorName("COD");
            cod.add(dto);
            startTime7 = startTime7.plusDays(1);
        }
        if (waterQualityStation != null) {
            cod2.setStationId(waterQualityStation.getObjectid());
            cod2.setStationName(waterQualityStation.getSiteName());
            cod2.setStationCode(waterQualityStation.getSiteCode());
        }
        cod2.setFactorType(7);
        cod2.setFactorName("COD");
        cod2.setDataList(cod);
        dtos.add(cod2);

        //总磷
        LocalDateTime startTime8 = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
        LocalDateTime endTime8 = requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59);

        List<SingleStationFactorContetnDTO> zl = new ArrayList<>();
        SingleStationTrendResponseDTO zl2 = new SingleStationTrendResponseDTO();
        while (startTime8.isBefore(endTime8) && startTime8.isBefore(now)) {
            SingleStationFactorContetnDTO dto = new SingleStationFactorContetnDTO();
            dto.setTime(startTime8);
            dto.setFactorName("总磷");
            zl.add(dto);
            startTime8 = startTime8.plusDays(1);
        }
        if (waterQualityStation != null) {
            zl2.setStationId(waterQualityStation.getObjectid());
            zl2.setStationName(waterQualityStation.getSiteName());
            zl2.setStationCode(waterQualityStation.getSiteCode());
        }
        zl2.setFactorType(8);
        zl2.setFactorName("总磷");
        zl2.setDataList(zl);
        dtos.add(zl2);

        return dtos;
    }

    /**
     * Gives one daily series for a single factor at each requested station that exists, over about
     * 31 days at most, in the order the stations were requested.
     */
    @Override
    public List<SingleFactorTrendResponseDTO> singleFactorTrend(SingleFactorTrendRequestDTO requestDTO) {

        if (requestDTO.getFactorType() == null) {
            throw new UnifiedException("请选择监测因子");
        }
        if (requestDTO.getStartTime() == null || requestDTO.getEndTime() == null) {
            throw new UnifiedException("请选择时间");
        }
        Duration between = Duration.between(requestDTO.getStartTime(), requestDTO.getEndTime());
        if (between.toDays() > 31) {
            throw new UnifiedException("选择时间段最大为31天");
        }
        if (CollectionUtils.isEmpty(requestDTO.getStationList())) {
            throw new UnifiedException("请输入站点id");
        }


        // Built first; it throws if none of the requested stations exist, so the data query below
        // never runs in that case.
        List<SingleFactorTrendResponseDTO> dtos = singleFactorGenerateTime(requestDTO);

        // The query has no time bound: it returns every daily row of the factor for those
        // stations, and only rows whose time equals a slot in the range are kept by the fill
        // below.
        List<WaterQualityDay> waterQualityDays = waterQualityDayMapper.selectList(new LambdaQueryWrapper<WaterQualityDay>()
                .eq(WaterQualityDay::getFactorType, requestDTO.getFactorType())
                .in(WaterQualityDay::getWqStaId, requestDTO.getStationList()));

        if (!CollectionUtils.isEmpty(waterQualityDays)) {
            // Grouping by station id lets each series read only its own station's rows; rows
            // without a station id are dropped.
            Map<Long, List<WaterQualityDay>> map = waterQualityDays.stream().filter(w -> w.getWqStaId() != null).collect(Collectors.groupingBy(WaterQualityDay::getWqStaId));
            dtos.forEach(d -> {
                if (map.containsKey(d.getStationId())) {
                    for (SingleFactorTrendContentDTO f : d.getDataList()) {
                        map.get(d.getStationId()).forEach(m -> {
                            // Slots sit at midnight, so only rows stamped at midnight on the
                            // requested days are copied; a later row with the same time overwrites
                            // an earlier one.
                            if (f.getTime().equals(m.getStcTime())) {
                                f.setValue(m.getAvgValue());
                            }
                        });
                    }
                }
            });
        }

        return dtos;
    }

    /**
     * Builds one series per requested station id found in the station table, skipping unknown ids;
     * an id listed twice gives two series. Each series holds a midnight slot per day, from the
     * start day up to 23:59:59 of the end day and before now, and every slot carries the requested
     * factor type.
     */
    private List<SingleFactorTrendResponseDTO> singleFactorGenerateTime(SingleFactorTrendRequestDTO requestDTO) {
        List<SingleFactorTrendResponseDTO> dtos = new ArrayList<>();

        LocalDateTime startTime = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
        LocalDateTime endTime = requestDTO.getEndTime().withHour(23).withMinute(59).withSecond(59);
        LocalDateTime now = LocalDateTime.now();
        List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(new LambdaQueryWrapper<WaterQualityStation>()
                .in(WaterQualityStation::getObjectid, requestDTO.getStationList()));
        // No matching station aborts the whole request with an error instead of returning an empty
        // list.
        if (CollectionUtils.isEmpty(waterQualityStations)) {
            throw new UnifiedException("选择的站点无数据");
        }

        // The merge function keeps the first row when two stations share an objectid, so toMap
        // does not throw on duplicates.
        Map<Long, WaterQualityStation> stationMap = waterQualityStations.stream().filter(wa -> wa.getObjectid() != null)
                .collect(Collectors.toMap(WaterQualityStation::getObjectid, Function.identity(), (w1, w2) -> w1));

        for (Long r : requestDTO.getStationList()) {
            if (stationMap.containsKey(r)) {
                SingleFactorTrendResponseDTO dto = new SingleFactorTrendResponseDTO();
                dto.setStationId(r);
                dto.setStationName(stationMap.get(r).getSiteName());
                dto.setStationCode(stationMap.get(r).getSiteCode());
                List<SingleFactorTrendContentDTO> d = new ArrayList<>();
                // A fresh cursor per station copied from startTime; advancing it leaves startTime
                // at the first day for the next station.
                LocalDateTime time = startTime;
                while (time.isBefore(endTime) && time.isBefore(now)) {
                    SingleFactorTrendContentDTO singleFactorTrendContentDTO = new SingleFactorTrendContentDTO();
                    singleFactorTrendContentDTO.setTime(time);
                    singleFactorTrendContentDTO.setFactorType(requestDTO.getFactorType());
                    d.add(singleFactorTrendContentDTO);
                    time = time.plusDays(1);
                }
                dto.setDataList(d);
                dtos.add(dto);
            }
        }
        return dtos;
    }

    /**
     * Copies size and current from the request into a MyBatis-Plus page and lets the mapper's page
     * query fill it; both values pass through as given.
     */
    @Override
    public Page<AssociationConfigurationDTO> associationConfigurationPage(AssociationConfiguraionRequestDTO requestDTO) {
        Page<AssociationConfigurationDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        return associationConfigurationMapper.page(page, requestDTO);
    }

    /**
     * Returns every configuration the mapper's list query yields, without paging.
     */
    @Override
    public List<AssociationConfigurationDTO> associationConfigurationList() {
        return associationConfigurationMapper.list();
    }

    /**
     * Inserts when the id is null and updates by id otherwise, then returns the request DTO, which
     * carries the new id after an insert. A configuration may link a section or a water-quality
     * station but not both, and must link at least one of the water-level, rainfall and flow
     * stations. assoType is derived: 1 for a section, 2 for a water-quality station; with neither,
     * it keeps the value sent in the request.
     */
    @Override
    public AssociationConfigurationDTO associationConfigurationSaveAndModify(AssociationConfigurationDTO requestDTO) {
        if (requestDTO.getFractureId() != null && requestDTO.getWaterQualityId() != null) {
            throw new UnifiedException("水质断面和水质监测点两个不可同时选择");
        }
        if (requestDTO.getRainFallId() == null && requestDTO.getWaterLevelId() == null && requestDTO.getFlowId() == null) {
            throw new UnifiedException("水位站、雨量站、流量站至少选择一个");
        }

        // Both ifs are written out, but the check above rules out both ids being set, so at most
        // one of them assigns.
        if (requestDTO.getFractureId() != null) {
            requestDTO.setAssoType(1);
        }
        if (requestDTO.getWaterQualityId() != null) {
            requestDTO.setAssoType(2);
        }

        AssociationConfiguration associationConfiguration = new AssociationConfiguration();
        // The entity is filled from the DTO by matching property names, so it also receives the
        // derived assoType.
        BeanUtils.copyProperties(requestDTO, associationConfiguration);

        if (requestDTO.getId() == null) {
            associationConfigurationMapper.insert(associationConfiguration);
            // MyBatis-Plus writes the generated key back into the entity on insert; copying it to
            // the DTO lets the caller learn the new id.
            requestDTO.setId(associationConfiguration.getId());
        } else {
            // On update, whichever of the two ids is present is kept and the other is set to null
            // on the entity before writing by id.
            if (associationConfiguration.getWaterQualityId() != null) {
                associationConfiguration.setFractureId(null);
            } else if (associationConfiguration.getFractureId() != null) {
                associationConfiguration.setWaterQualityId(null);
            }

            associationConfigurationMapper.updateById(associationConfiguration);
        }

        return requestDTO;
    }

    /**
     * Returns true when a row was deleted; an id with no row gives false rather than an error.
     */
    @Override
    public Boolean associationConfigurationDeleteOne(Long id) {
        if (id == null) {
            throw new UnifiedException("请输入id");
        }

        int i = associationConfigurationMapper.deleteById(id);
        return i > 0;
    }

    /**
     * True when at least one row was deleted, even if some ids had no row; a null or empty list is
     * refused before reaching the database.
     */
    @Override
    public Boolean associationConfigurationDeleteBatches(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            throw new UnifiedException("请输入id");
        }
        int i = associationConfigurationMapper.deleteBatchIds(ids);
        return i > 0;
    }


    /**
     * Produces four hourly series for one day of a saved configuration: water level, rainfall,
     * flow and a water-quality grade. Raw data for each linked station is fetched first, then the
     * 24-slot skeleton is built and filled series by series. A link that is not set, or a source
     * returning nothing, leaves that series' values null.
     */
    @Override
    public List<AssociationAnalysisResponseDTO> associationAnalysisList(AssociationAnalysisRequestDTO requestDTO) {

        if (requestDTO.getAssoId() == null) {
            throw new UnifiedException("请输入关联名称");
        }

        if (requestDTO.getOptionalTime() == null) {
            throw new UnifiedException("请选择时间");
        }

        AssociationConfiguration associationConfiguration = associationConfigurationMapper.selectById(requestDTO.getAssoId());
        if (associationConfiguration == null) {
            throw new UnifiedException("无该关联名称信息");
        }

        //水位、雨量、流量、断面、水质
        List<HydrologyStationEveryDayDataDTO> waterLevelDatas = null;
        List<HydrologyStationEveryDayDataDTO> rainDatas = null;
        List<HydrologyStationEveryDayDataDTO> flowDatas = null;
        List<FractureSurfaceData> fracDatas = null;
        List<WaterQualityData> waterQualityDatas = null;

        // LocalDate.toString gives ISO text, so the remote client receives "yyyy-MM-dd 00:00:00"
        // for the chosen day.
        String s = requestDTO.getOptionalTime().toString() + " 00:00:00";


        if (associationConfiguration.getWaterLevelId() != null) {
            // A null Result or empty data leaves waterLevelDatas null, which the fill step treats
            // as nothing to copy.
            Result<List<HydrologyStationEveryDayDataDTO>> siteEveryDayData = constrastStationFeignClient.findSiteEveryDayData(associationConfiguration.getWaterLevelId(), s, 1);
            if (siteEveryDayData != null && !CollectionUtils.isEmpty(siteEveryDayData.getData())) {
                waterLevelDatas = siteEveryDayData.getData();
            }
        }
        if (associationConfiguration.getRainFallId() != null) {
            // Same pattern for the rainfall station, with code 2.
            Result<List<HydrologyStationEveryDayDataDTO>> siteEveryDayData = constrastStationFeignClient.findSiteEveryDayData(associationConfiguration.getRainFallId(), s, 2);
            if (siteEveryDayData != null && !CollectionUtils.isEmpty(siteEveryDayData.getData())) {
                rainDatas = siteEveryDayData.getData();
            }
        }
        if (associationConfiguration.getFlowId() != null) {
            // Same pattern for the flow station, with code 3.
            Result<List<HydrologyStationEveryDayDataDTO>> siteEveryDayData = constrastStationFeignClient.findSiteEveryDayData(associationConfiguration.getFlowId(), s, 3);
            if (siteEveryDayData != null && !CollectionUtils.isEmpty(siteEveryDayData.getData())) {
                flowDatas = siteEveryDayData.getData();
            }
        }

        if (associationConfiguration.getFractureId() != null) {
            // The service receives the day's midnight; an empty result leaves fracDatas null.
            List<FractureSurfaceData> fractureSurfaceData = fractureSurfaceService.listById(associationConfiguration.getFractureId(), LocalDateTime.of(requestDTO.getOptionalTime(), LocalTime.MIN));
            if (!CollectionUtils.isEmpty(fractureSurfaceData)) {
                fracDatas = fractureSurfaceData;
            }
        }

        if (associationConfiguration.getWaterQualityId() != null) {
            // Unlike the other sources, the result is kept as returned; a null or empty list is
            // skipped by the isEmpty check in the fill step.
            waterQualityDatas = waterQualityDataService.detail(associationConfiguration.getWaterQualityId(), LocalDateTime.of(requestDTO.getOptionalTime(), LocalTime.MIN));
        }


        // Built after the fetches; the four series come in the fixed order water level, rainfall,
        // flow, grade, with types 1 to 4.
        List<AssociationAnalysisResponseDTO> dtos = generateAnalysisTime(requestDTO);

        if (!CollectionUtils.isEmpty(waterLevelDatas)) {
            for (AssociationAnalysisResponseDTO d : dtos) {
                if (d.getType() == 1) {
                    for (AssociationAnalysisResponseContentDTO dl : d.getDataList()) {

                        for (HydrologyStationEveryDayDataDTO w : waterLevelDatas) {
                            // Readings are truncated to the hour before matching, so one taken at
                            // 08:35:12 fills the 08:00 slot; with several readings in one hour the
                            // last in the list wins. The value is stored as text via toString.
                            if (dl.getTime().equals(w.getStcTime().withMinute(0).withSecond(0))) {
                                dl.setValue(w.getAvgValue().toString());
                            }
                        }
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(rainDatas)) {
            for (AssociationAnalysisResponseDTO d : dtos) {
                if (d.getType() == 2) {
                    for (AssociationAnalysisResponseContentDTO dl : d.getDataList()) {

                        for (HydrologyStationEveryDayDataDTO w : rainDatas) {
                            if (dl.getTime().equals(w.getStcTime().withMinute(0).withSecond(0))) {
                                dl.setValue(w.getAvgValue().toString());
                            }
                        }
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(flowDatas)) {
            for (AssociationAnalysisResponseDTO d : dtos) {
                if (d.getType() == 3) {
                    for (AssociationAnalysisResponseContentDTO dl : d.getDataList()) {

                        for (HydrologyStationEveryDayDataDTO w : flowDatas) {
                            if (dl.getTime().equals(w.getStcTime().withMinute(0).withSecond(0))) {
                                dl.setValue(w.getAvgValue().toString());
                            }
                        }
                    }
                }
            }
        }


        if (!CollectionUtils.isEmpty(waterQualityDatas)) {
            for (AssociationAnalysisResponseDTO d : dtos) {
                if (d.getType() == 4) {
                    for (AssociationAnalysisResponseContentDTO dl : d.getDataList()) {

                        for (WaterQualityData w : waterQualityDatas) {
                            // Each water-quality reading is graded across its factors and the
                            // largest grade is stored as text; a reading with no graded factor
                            // gives a null Long, which String.valueOf turns into the text "null".
                            if (dl.getTime().equals(w.getDateTimestamp().withMinute(0).withSecond(0))) {
                                Long aLong = waterQualityLevel(w);
                                dl.setValue(String.valueOf(aLong));
                            }
                        }
                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(fracDatas)) {
            for (AssociationAnalysisResponseDTO d : dtos) {
                // Section data fills the same type-4 series after the water-quality pass, so in
                // shared hours a section grade would overwrite; the save rule keeps a
                // configuration from linking both sources.
                if (d.getType() == 4) {
                    for (AssociationAnalysisResponseContentDTO dl : d.getDataList()) {

                        for (FractureSurfaceData w : fracDatas) {
                            // The millisecond timestamp is divided by 1000, dropping the
                            // millisecond part, read as local time at UTC+8 and truncated to the
                            // hour, so a record taken 45 minutes past some hour at UTC+8 fills
                            // that hour's slot.
                            if (dl.getTime().equals(LocalDateTime.ofEpochSecond(w.getMonitorTimeLong() / 1000, 0, ZoneOffset.ofHours(8)).withMinute(0).withSecond(0))) {
                                Long aLong = waterQualityLevel2(w);
                                dl.setValue(String.valueOf(aLong));
                            }
                        }
                    }
                }
            }
        }

        return dtos;
    }

    /**
     * Builds four series of 24 hourly slots each, from the day's midnight up to but not including
     * the next midnight. There is no cutoff at the current time, so future hours of today are
     * present with null values.
     */
    private List<AssociationAnalysisResponseDTO> generateAnalysisTime(AssociationAnalysisRequestDTO requestDTO) {
        LocalDateTime startTime = LocalDateTime.of(requestDTO.getOptionalTime(), LocalTime.MIN);
        LocalDateTime endTime = startTime.plusDays(1);

        List<AssociationAnalysisResponseDTO> dtos = new ArrayList<>();

        //水位
        List<AssociationAnalysisResponseContentDTO> dto1 = new ArrayList<>();
        AssociationAnalysisResponseDTO analysisResponseDTO1 = new AssociationAnalysisResponseDTO();
        while (startTime.isBefore(endTime)) {
            AssociationAnalysisResponseContentDTO contentDTO = new AssociationAnalysisResponseContentDTO();
            contentDTO.setTime(startTime);
            dto1.add(contentDTO);
            startTime = startTime.plusHours(1);
        }
        analysisResponseDTO1.setType(1);
        analysisResponseDTO1.setTypeName("水位");
        analysisResponseDTO1.setDataList(dto1);
        dtos.add(analysisResponseDTO1);


        //雨量
        AssociationAnalysisResponseDTO analysisResponseDTO2 = new AssociationAnalysisResponseDTO();
        List<AssociationAnalysisResponseContentDTO> dto2 = new ArrayList<>();
        // Each series recomputes its own start because the loop before advanced the previous
        // cursor.
        LocalDateTime startTime2 = LocalDateTime.of(requestDTO.getOptionalTime(), LocalTime.MIN);
        LocalDateTime endTime2 = startTime2.plusDays(1);
        while (startTime2.isBefore(endTime2)) {
            AssociationAnalysisResponseContentDTO contentDTO = new AssociationAnalysisResponseContentDTO();
            contentDTO.setTime(startTime2);
            dto2.add(contentDTO);
            startTime2 = startTime2.plusHours(1);
        }
        analysisResponseDTO2.setType(2);
        analysisResponseDTO2.setTypeName("雨量");
        analysisResponseDTO2.setDataList(dto2);
        dtos.add(analysisResponseDTO2);


        //流量
        AssociationAnalysisResponseDTO analysisResponseDTO3 = new AssociationAnalysisResponseDTO();
        List<AssociationAnalysisResponseContentDTO> dto3 = new ArrayList<>();
        LocalDateTime startTime3 = LocalDateTime.of(requestDTO.getOptionalTime(), LocalTime.MIN);
        LocalDateTime endTime3 = startTime3.plusDays(1);
        while (startTime3.isBefore(endTime3)) {
            AssociationAnalysisResponseContentDTO contentDTO = new AssociationAnalysisResponseContentDTO();
            contentDTO.setTime(startTime3);
            dto3.add(contentDTO);
            startTime3 = startTime3.plusHours(1);

        }
        analysisResponseDTO3.setType(3);
        analysisResponseDTO3.setTypeName("流量");
        analysisResponseDTO3.setDataList(dto3);
        dtos.add(analysisResponseDTO3);


        //水质等级
        AssociationAnalysisResponseDTO analysisResponseDTO4 = new AssociationAnalysisResponseDTO();
        List<AssociationAnalysisResponseContentDTO> dto4 = new ArrayList<>();
        LocalDateTime startTime4 = LocalDateTime.of(requestDTO.getOptionalTime(), LocalTime.MIN);
        LocalDateTime endTime4 = startTime4.plusDays(1);
        while (startTime4.isBefore(endTime4)) {
            AssociationAnalysisResponseContentDTO contentDTO = new AssociationAnalysisResponseContentDTO();
            contentDTO.setTime(startTime4);
            dto4.add(contentDTO);
            startTime4 = startTime4.plusHours(1);

        }
        analysisResponseDTO4.setType(4);
        analysisResponseDTO4.setTypeName("水质等级");
        analysisResponseDTO4.setDataList(dto4);
        dtos.add(analysisResponseDTO4);


        return dtos;
    }

    /**
     * Grades a water-quality reading by passing each non-null factor among ph, rjy, cod, nd and zl
     * to the helper with its FactorEnum type, the cod value with FactorEnum.PER's type, then
     * returning the largest grade. Returns null when none of the five factors is present.
     */
    private Long waterQualityLevel(WaterQualityData waterQualityData) {
        List<Long> list = new ArrayList<>();

        if (waterQualityData.getPh() != null) {
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityData.getPh()), FactorEnum.PH.getType());
            list.add(factorStandard);
        }
        if (waterQualityData.getRjy() != null) {
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityData.getRjy()), FactorEnum.RJY.getType());
            list.add(factorStandard);
        }
        if (waterQualityData.getCod() != null) {
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityData.getCod()), FactorEnum.PER.getType());
            list.add(factorStandard);
        }
        if (waterQualityData.getNd() != null) {
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityData.getNd()), FactorEnum.ND.getType());
            list.add(factorStandard);
        }

        if (waterQualityData.getZl() != null) {
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityData.getZl()), FactorEnum.ZL.getType());
            list.add(factorStandard);
        }


        Long max = null;
        if (!CollectionUtils.isEmpty(list)) {
            // Collections.max uses natural Long ordering, so the highest number returned by the
            // helper wins; grades 2, 4 and 3 give 4.
            max = Collections.max(list);
        }
        return max;
    }

    /**
     * Same grading for a section record, over ph, rjy and zl only, each converted with
     * doubleValue; returns null when none of the three is present.
     */
    private Long waterQualityLevel2(FractureSurfaceData fractureSurfaceData) {
        List<Long> list = new ArrayList<>();


        if (fractureSurfaceData.getPh() != null) {
            Long factorStandard = factorStandardHelper.getFactorStandard(fractureSurfaceData.getPh().doubleValue(), FactorEnum.PH.getType());
            list.add(factorStandard);
        }
        if (fractureSurfaceData.getRjy() != null) {
            Long factorStandard = factorStandardHelper.getFactorStandard(fractureSurfaceData.getRjy().doubleValue(), FactorEnum.RJY.getType());
            list.add(factorStandard);
        }

        if (fractureSurfaceData.getZl() != null) {
            Long factorStandard = factorStandardHelper.getFactorStandard(fractureSurfaceData.getZl().doubleValue(), FactorEnum.ZL.getType());
            list.add(factorStandard);
        }


        Long max = null;
        if (!CollectionUtils.isEmpty(list)) {
            max = Collections.max(list);
        }
        return max;
    }

    /**
     * Gives one hourly series for one factor at each requested station, for the single day that
     * contains startTime. Validation covers only the time and the factor; stations that do not
     * exist are dropped by the generator, which throws if none exist.
     */
    @Override
    public List<SingleFactorTrendResponseDTO> singleFactorTrendDay(SingleFactorTrendDayRequestDTO requestDTO) {

        if (requestDTO.getStartTime() == null) {
            throw new UnifiedException("请输入时间");
        }

        if (requestDTO.getFactorType() == null) {
            throw new UnifiedException("请输入因子类型");
        }

        List<SingleFactorTrendResponseDTO> dtos = singleFactorGenerateTimeDay(requestDTO);

        // The query has no time bound; only rows stamped exactly on an hour of that day, up to the
        // current hour, find a slot. Rows are then grouped by station id so each series reads only
        // its own.
        List<WaterQualityHour> waterQualityHourList = waterQualityHourMapper.selectList(new LambdaQueryWrapper<WaterQualityHour>()
                .eq(WaterQualityHour::getFactorType, requestDTO.getFactorType())
                .in(WaterQualityHour::getWqStaId, requestDTO.getStationList()));

        if (!CollectionUtils.isEmpty(waterQualityHourList)) {
            Map<Long, List<WaterQualityHour>> map = waterQualityHourList.stream().filter(w -> w.getWqStaId() != null).collect(Collectors.groupingBy(WaterQualityHour::getWqStaId));
            dtos.forEach(d -> {
                if (map.containsKey(d.getStationId())) {
                    for (SingleFactorTrendContentDTO f : d.getDataList()) {
                        map.get(d.getStationId()).forEach(m -> {
                            if (f.getTime().equals(m.getStcTime())) {
                                f.setValue(m.getAvgValue());
                            }
                        });
                    }
                }
            });
        }

        return dtos;
    }

    /**
     * One series per requested station id found, in request order; each has a slot per hour from
     * midnight, stopping before the next midnight or before now. If now is 14:20 on that day,
     * slots run from 00:00 to 14:00, 15 in all; a day in the future gives empty slot lists.
     */
    private List<SingleFactorTrendResponseDTO> singleFactorGenerateTimeDay(SingleFactorTrendDayRequestDTO requestDTO) {
        LocalDateTime now = LocalDateTime.now();

        List<SingleFactorTrendResponseDTO> dtos = new ArrayList<>();

        List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(new LambdaQueryWrapper<WaterQualityStation>()
                .in(WaterQualityStation::getObjectid, requestDTO.getStationList()));
        if (CollectionUtils.isEmpty(waterQualityStations)) {
            throw new UnifiedException("选择的站点无数据");
        }

        Map<Long, WaterQualityStation> stationMap = waterQualityStations.stream().filter(wa -> wa.getObjectid() != null)
                .collect(Collectors.toMap(WaterQualityStation::getObjectid, Function.identity(), (w1, w2) -> w1));

        for (Long r : requestDTO.getStationList()) {
            if (stationMap.containsKey(r)) {

                // Recomputed inside the loop because the while below advances it; computing it
                // once outside would leave every later station with no slots.
                LocalDateTime startTime = requestDTO.getStartTime().withHour(0).withMinute(0).withSecond(0);
                LocalDateTime endTime = startTime.plusDays(1);

                SingleFactorTrendResponseDTO dto = new SingleFactorTrendResponseDTO();
                dto.setStationId(r);
                dto.setStationName(stationMap.get(r).getSiteName());
                dto.setStationCode(stationMap.get(r).getSiteCode());
                List<SingleFactorTrendContentDTO> d = new ArrayList<>();
                while (startTime.isBefore(endTime) && startTime.isBefore(now)) {
                    SingleFactorTrendContentDTO singleFactorTrendContentDTO = new SingleFactorTrendContentDTO();
                    singleFactorTrendContentDTO.setTime(startTime);
                    singleFactorTrendContentDTO.setFactorType(requestDTO.getFactorType());

                    d.add(singleFactorTrendContentDTO);
                    startTime = startTime.plusHours(1);
                }

                dto.setDataList(d);
                dtos.add(dto);
            }
        }
        return dtos;
    }

}
