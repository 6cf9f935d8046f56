/*
 * Serves pipeline records: paging, detail lookups, saving, deleting, statistics, pushing geometry
 * edits to the pipeline map layer, and analysing the route between two manholes. connectAnalysis
 * is the base of the route work: it filters the rows from findConnectList by their slash-separated
 * connectPath and their level. analysisPage lays those route pipes against hourly manhole readings
 * and produces interpolated water levels and overflow warnings, paged over time by pipe.
 * connectGraph takes the route from OverFlowHelper.getPipelineRoute and groups the pipes under the
 * monitored manholes they start from. All database access goes through the injected mappers and
 * ManHoleService, and no state is kept between calls.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleHour;
import com.valdanix.xihu.basicinfo.dao.entity.Pipeline;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleHourMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleWatDeviceMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PipelineMapper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceRequest;
import com.valdanix.xihu.basicinfo.dto.pipeline.LineStatisticsQuery;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeLineConnectDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineAnalysisPageDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineConnectGraphDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineConnectGraphItemDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelinePageDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineSaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PipelineAnalysisPageRequest;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.OverFlowHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.PipelineService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Extends the MyBatis-Plus ServiceImpl, so baseMapper is a PipelineMapper. The separately injected
 * pipelineMapper is used for the custom queries, and both reach the same pipeline table.
 */
@Service
public class PipelineServiceImpl extends ServiceImpl<PipelineMapper, Pipeline> implements PipelineService {

    /**
     * Takes the GeoEdits arrays built by updateGeo and applies them through its edit call.
     */
    @Resource
    private GeoHelper geoHelper;

    /**
     * Gives the overflow coefficient used in analysisPage, and through its static getPipelineRoute
     * it narrows the connect rows for connectGraph.
     */
    @Resource
    private OverFlowHelper overflowHelper;

    /**
     * Used for manhole lookups by id and for listing manholes by a set of map numbers.
     */
    @Resource
    private ManHoleService manHoleService;
    /**
     * Source of the hourly manhole readings, filtered by statistic time and manhole code in
     * analysisPage.
     */
    @Resource
    private ManHoleHourMapper manHoleHourMapper;
    @Resource
    private ManHoleMapper manHoleMapper;

    /**
     * findWatDevList returns the water-level devices attached to the given manhole map numbers.
     */
    @Resource
    private ManHoleWatDeviceMapper manHoleWatDeviceMapper;
    /**
     * Provides findConnectList and the length grouping queries in addition to the standard CRUD
     * calls.
     */
    @Resource
    private PipelineMapper pipelineMapper;

    @Resource
    private DataStoreApi dataStoreApi;

    @Override
    public Page<PipelineDTO> page(PipelinePageDTO req) {
        Page<PipelineDTO> page = new Page<>();
        LambdaQueryWrapper<Pipeline> queryWrapper = new LambdaQueryWrapper<>();
        // An empty or null type filter leaves the query unfiltered.
        if (!StringUtils.isEmpty(req.getTypeinfo())) {
            queryWrapper.eq(Pipeline::getTypeinfo, req.getTypeinfo());
        }

        queryWrapper.orderByDesc(Pipeline::getObjectid);
        // Current and size are passed straight to MyBatis-Plus pagination, which also runs the
        // count query behind getTotal.
        IPage<Pipeline> tmp = baseMapper.selectPage(new Page<>(req.getCurrent(), req.getSize()), queryWrapper);
        if (tmp != null) {
            page.setCurrent(tmp.getCurrent());
            page.setSize(tmp.getSize());
            page.setTotal(tmp.getTotal());
            // When the page has no rows, the result keeps the records its new Page started with.
            if (!CollectionUtils.isEmpty(tmp.getRecords())) {
                List<PipelineDTO> dtos = new ArrayList<>();
                page.setRecords(dtos);
                tmp.getRecords().forEach(t -> {
                    PipelineDTO dto = new PipelineDTO();
                    BeanUtils.copyProperties(t, dto);
                    dtos.add(dto);
                });
            }
        }
        return page;
    }

    @Override
    public PipelineDTO detail(Long objectid) {
        Pipeline pipeline = baseMapper.selectById(objectid);
        if (pipeline == null) {
            throw new UnifiedException("管线不存在！");
        }
        PipelineDTO pipelineDTO = new PipelineDTO();
        BeanUtils.copyProperties(pipeline, pipelineDTO);
        return pipelineDTO;
    }

    @Override
    public PipelineDTO detailByManHoleId(Long manHoleId) {
        PipelineDTO pipelineDTO = new PipelineDTO();
        ManHole manHole = manHoleService.getById(manHoleId);
        if (manHole == null) {
            throw new UnifiedException("窨井不存在");
        }

        List<Pipeline> pipelines = baseMapper.selectList(new LambdaQueryWrapper<Pipeline>().
                eq(Pipeline::getStartPoin, manHole.getMapNo()));
        if (!CollectionUtils.isEmpty(pipelines)) {

            BeanUtils.copyProperties(pipelines.get(0), pipelineDTO);
        }
        return pipelineDTO;
    }


    @Override
    public Long save(PipelineSaveDTO req) {
        Pipeline pipeline;
        if (req.getObjectid() != null) {
            pipeline = baseMapper.selectById(req.getObjectid());
            if (pipeline == null) {
                throw new UnifiedException("管线不存在～");
            }
            BeanUtils.copyProperties(req, pipeline);
            baseMapper.updateById(pipeline);
        } else {
            pipeline = new Pipeline();
            // The defaults are set after the copy, so on insert they replace whatever enabled,
            // subType and level the request carried.
            BeanUtils.copyProperties(req, pipeline);

            pipeline.setEnabled(1);
            pipeline.setSubType(1.0);
            pipeline.setLevel(1.0);


            baseMapper.insert(pipeline);
        }
        // On insert MyBatis-Plus writes the generated key back into the entity, which is why the
        // id can be read here in both branches.
        return pipeline.getObjectid();
    }

    @Override
    public Boolean delete(Long objectid) {
        int f = baseMapper.deleteById(objectid);
        // An id with no matching row gives false instead of an error.
        return f > 0;
    }

    @Override
    public Boolean batchDelete(BatchDeleteRequest req) {

        int f = baseMapper.deleteBatchIds(req.getIds());
        // True as soon as one row is removed, so a partly matching id list still reports success.
        return f > 0;
    }


    @Override
    public void updateGeo(GeoModel<GeoLine> geo, Map<String, Object> m) {

        PolylineSpatial s = new PolylineSpatial();
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getPaths() != null) {
                s.setPaths(geo.getGeometry().getPaths());

            } else {

                s.setPaths(new double[0][0][0]);
            }

            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }


        // The caller's attribute map is modified in place, and OBJECTID is the key that tells the
        // layer which feature to update.
        m.put("OBJECTID", geo.getObjectId());
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        // The layer id comes from ArcgisLayerIndexEnum.PIPELINE, and the single feature goes into
        // the updates slot, not adds or deletes.
        geoEdits1.setId(ArcgisLayerIndexEnum.PIPELINE.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<PolylineSpatial> r = new GeoFeature<>();
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        geoEdits1.setUpdates(t);
        geoHelper.edit(geoEdits);


    }

    @Override
    public List<PipelineDTO> selectByPoint(String mapNo) {

        List<PipelineDTO> dtos = new ArrayList<>();
        List<Pipeline> pipelines = baseMapper.selectList(new LambdaQueryWrapper<Pipeline>()
                .or().eq(Pipeline::getStartPoin, mapNo).or()

                .eq(Pipeline::getEndPoint, mapNo));
        if (!CollectionUtils.isEmpty(pipelines)) {
            pipelines.forEach(t -> {
                PipelineDTO dto = new PipelineDTO();
                BeanUtils.copyProperties(t, dto);
                dtos.add(dto);
            });

        }
        return dtos;
    }

    @Override
    public List<PipeLineConnectDTO> connectAnalysis(String startMapNo, String endMapNo) {
        List<PipeLineConnectDTO> dtos = new ArrayList<>();
        if (StrUtil.isNotEmpty(startMapNo)) {
            List<PipeLineConnectDTO> list = pipelineMapper.findConnectList(startMapNo);
            if (CollUtil.isNotEmpty(list)) {
                // When several rows end at endMapNo, the first in mapper order decides both the
                // path segment and the level limit.
                List<PipeLineConnectDTO> temps = list.stream().filter(p -> endMapNo.equals(p.getEndPoint())).collect(Collectors.toList());
                PipeLineConnectDTO endPipe = temps.size() > 0 ? temps.get(0) : null;
                if (endPipe != null) {
                    // Takes the first segment of the matched path. For "/12/34/56" the second
                    // slash is at 3, giving "12". For "/12", which has no second slash, the whole
                    // remainder "12" is used.
                    int lastIndex = endPipe.getConnectPath().indexOf("/", 1);

                    String startId = endPipe.getConnectPath().substring(1, lastIndex < 0 ? endPipe.getConnectPath().length() : lastIndex);
                    // Keeps rows whose path contains that id as a path segment and whose level is not
                    // deeper than the matched end pipe.
                    dtos = list.stream().filter(p -> (p.getConnectPath() + "/").indexOf("/" + startId + "/") != -1
                            && p.getLevel().intValue() <= endPipe.getLevel().intValue()).collect(Collectors.toList());
                }
            }
        }
        return dtos;
    }

    @Override
    public Page<PipelineAnalysisPageDTO> analysisPage(PipelineAnalysisPageRequest req) {

        Page<PipelineAnalysisPageDTO> result = new Page<>();
        Duration duration = Duration.between(req.getStartTime(), req.getEndTime());
        // A span longer than 5 days, or an end time before the start time, is rejected.
        if (duration.isNegative() || duration.compareTo(Duration.ofDays(5)) > 0) {
            throw new UnifiedException("日期时间不能超过5天");
        }
        //连接路线
        List<PipeLineConnectDTO> cdtos = connectAnalysis(req.getStartMapNo(), req.getEndMapNo());
        if (CollUtil.isNotEmpty(cdtos)) {
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            List<PipelineAnalysisPageDTO> dtos = new ArrayList<>();

            // The candidate manholes are each pipe's start point plus the requested end, which
            // covers the last pipe's downstream end.
            List<String> mapNos = cdtos.stream().map(p -> p.getStartPoin()).collect(Collectors.toList());
            mapNos.add(req.getEndMapNo());
            List<ManHole> manHoles = manHoleMapper.selectList(new LambdaQueryWrapper<ManHole>().in(ManHole::getMapNo, mapNos));
            // A null surfH is kept; for a duplicate mapNo the later row wins.
            Map<String, Double> stringDoubleMap = new HashMap<>();
            manHoles.forEach(m -> stringDoubleMap.put(m.getMapNo(), m.getSurfH()));

            ManHoleWatDeviceRequest mreq = new ManHoleWatDeviceRequest();
            mreq.setMapNos(mapNos);
            List<ManHoleWatDeviceDTO> manHoleWatDevices = manHoleWatDeviceMapper.findWatDevList(mreq);

            // When several devices share a map number, the first one listed is kept.
            Map<String, ManHoleWatDeviceDTO> strManHoleMap = manHoleWatDevices.stream().collect(Collectors.toMap(ManHoleWatDeviceDTO::getManHoleMapNo, Function.identity(), (t1, t2) -> t1));

            //数据
            List<ManHoleHour> manHoleHourList = manHoleHourMapper.selectList(new LambdaQueryWrapper<ManHoleHour>().
                    ge(ManHoleHour::getStcTime, req.getStartTime()).le(ManHoleHour::getStcTime, req.getEndTime())
            .in(ManHoleHour::getManHoleCode, mapNos).orderByDesc(ManHoleHour::getStcTime,ManHoleHour::getManHoleId));
            // Groups the readings only to collect the distinct formatted times. Each time key can
            // be parsed back with the same formatter later.
            Map<String, List<ManHoleHour>> strManHoleHourMap = manHoleHourList.stream().collect(Collectors.groupingBy((ManHoleHour m) ->
                    df.format(m.getStcTime())));
            Map<String, Double> maHoleHourMap = new HashMap<>();
            // Keyed by manhole code followed by the formatted time. The readings come sorted by
            // time, then manHoleId descending, so for a repeated key the later put wins, which is
            // the row with the lowest manHoleId.
            for (int i = 0; i < manHoleHourList.size(); i++) {
                ManHoleHour mhh = manHoleHourList.get(i);
                maHoleHourMap.put(mhh.getManHoleCode() + df.format(mhh.getStcTime()), mhh.getAvgValue());
            }

            //计算距离
            List<PipelineAnalysisPageDTO> sortPipeList = new ArrayList<>();
            List<PipelineAnalysisPageDTO> tempList = new ArrayList<>();
            ManHoleWatDeviceDTO manHole = strManHoleMap.get(cdtos.get(0).getStartPoin());
            for (int i = 0; i < cdtos.size(); i++) {
                PipeLineConnectDTO p = cdtos.get(i);
                PipelineAnalysisPageDTO papdto = new PipelineAnalysisPageDTO();
                BeanUtils.copyProperties(p, papdto);
                // Reaching a device manhole closes the pending run: each of its pipes gets this
                // manhole as its end, the run's total length, and the length of the run ahead of
                // it. For run lengths 10, 20 and 30 the head lengths are 0, 10 and 30, and the
                // total is 60.
                if (strManHoleMap.containsKey(p.getStartPoin())) {
                    //排序
                    manHole = strManHoleMap.get(p.getStartPoin());
                    papdto.setStartManHolePosition(manHole.getPosition());
                    papdto.setStartManHoleCode(manHole.getManHoleMapNo());
                    Double headPipeLength = 0d;
                    Double totalPipleLength = tempList.stream().mapToDouble(PipelineAnalysisPageDTO::getShapeLeng).sum();
                    for (int j = 0; j < tempList.size(); j++) {
                        PipelineAnalysisPageDTO t = tempList.get(j);
                        t.setHeadPipeLength(headPipeLength);
                        t.setTotalPipeLength(totalPipleLength);
                        headPipeLength += t.getShapeLeng();
                        t.setEndManHolePosition(manHole.getPosition());
                        t.setEndManHoleCode(manHole.getManHoleMapNo());
                    }
                    sortPipeList.addAll(tempList);
                    tempList.clear();
                } else if (manHole != null) {
                    papdto.setStartManHolePosition(manHole.getPosition());
                    papdto.setStartManHoleCode(manHole.getManHoleMapNo());
                }
                tempList.add(papdto);
            }

            // The last run ends at the requested end manhole. If that manhole has no device, its
            // pipes keep their end position and code unset.
            manHole = strManHoleMap.get(req.getEndMapNo());
            Double headPipeLength = 0d;
            Double totalPipleLength = tempList.stream().mapToDouble(PipelineAnalysisPageDTO::getShapeLeng).sum();
            for (int j = 0; j < tempList.size(); j++) {
                PipelineAnalysisPageDTO t = tempList.get(j);
                t.setHeadPipeLength(headPipeLength);
                t.setTotalPipeLength(totalPipleLength);
                headPipeLength += t.getShapeLeng();
                if (manHole != null) {
                    t.setEndManHolePosition(manHole.getPosition());
                    t.setEndManHoleCode(manHole.getManHoleMapNo());
                }
            }
            sortPipeList.addAll(tempList);

            // The surface height is looked up by start map number and stays null when no manhole
            // row matched.
            sortPipeList.forEach(s -> s.setSurfH(stringDoubleMap.get(s.getStartPoin())));
            // Only times with at least one reading appear. Sorting the strings ascending and
            // reversing them puts the newest time first.
            List<String> timeList = strManHoleHourMap.entrySet().stream().map(e -> e.getKey()).sorted().collect(Collectors.toList());
            Collections.reverse(timeList);
            // Rows are laid out time by time, with every pipe under each time. The int product is
            // widened to Long by adding 0l.
            Long total = timeList.size() * sortPipeList.size() + 0l;
            Long size = req.getSize();
            // Turns the page number into a starting time and pipe. With size 10, page 2 and 4
            // pipes, the offset is 10, so tempIndex is 2 (the third time) and tempCurrent is 2
            // (the third pipe).
            Long current = req.getCurrent() - 1;
            Long tempIndex = size * current / sortPipeList.size();
            Long tempCurrent = (size * current) % sortPipeList.size();
            Boolean firstFlag = true;
            // i counts the rows produced across both loops, so the page stops at size rows or when
            // the times run out.
            for (int i = 0, j = tempIndex.intValue(); i < size && j < timeList.size(); j++) {
                String time = timeList.get(j);
                //第一次需要从tempCurrent开始进行数据填充
                for (int k = firstFlag ? tempCurrent.intValue() : 0; i < size && k < sortPipeList.size(); i++, k++) {
                    PipelineAnalysisPageDTO dto = new PipelineAnalysisPageDTO();
                    PipelineAnalysisPageDTO p = sortPipeList.get(k);
                    BeanUtils.copyProperties(p, dto);
                    dto.setStcTime(LocalDateTime.parse(time, df));
                    // A missing reading, or a missing manhole code, leaves the level null.
                    dto.setStartWaterLevel(maHoleHourMap.get(dto.getStartManHoleCode() + time));
                    dto.setEndWaterLevel(maHoleHourMap.get(dto.getEndManHoleCode() + time));
                    // Converted level, overflow coefficient and warning are set only when both end
                    // levels exist. Otherwise those fields stay null.
                    if (dto.getStartWaterLevel() != null && dto.getEndWaterLevel() != null) {
                        double convertedLevel = calPipeWatLevel(dto.getStartWaterLevel(), dto.getEndWaterLevel(), dto.getHeadPipeLength(), dto.getTotalPipeLength());
                        dto.setConvertedLevel(convertedLevel);
                        // DS is scaled down by 1000 to four decimal places with half-down
                        // rounding, so 600 becomes 0.6.
                        double ds = new BigDecimal(Double.valueOf(dto.getDS())).divide(new BigDecimal(1000), 4, RoundingMode.HALF_DOWN).doubleValue();
                        //溢流系数
                        dto.setOverflowPer(overflowHelper.getOverflowValue(dto.getSurfH(), dto.getStartDeep(), ds, dto.getConvertedLevel()));
                        // A coefficient above 0.7 sets the warning flag. A null or lower value
                        // gives 0.
                        if (dto.getOverflowPer() != null && dto.getOverflowPer() > 0.7) {
                            dto.setOverflowWarn(1);
                        } else {
                            dto.setOverflowWarn(0);
                        }
                    }
                    dtos.add(dto);
                }
                firstFlag = false;
            }
            result.setTotal(total);
            // Current and size are echoed from the request, while total counts every time-pipe
            // pair, not just the rows produced.
            result.setCurrent(req.getCurrent());
            result.setSize(size);
            result.setRecords(dtos);
        }
        return result;
    }

    @Override
    public PipelineConnectGraphDTO connectGraph(String startMapno, String endMapno) {
        PipelineConnectGraphDTO pipelineConnectGraphDTO = new PipelineConnectGraphDTO();
        List<PipeLineConnectDTO> list = baseMapper.findConnectList(startMapno);
        if (CollectionUtils.isEmpty(list)) {
            throw new UnifiedException("分析点位间不连通");
        }
        list = OverFlowHelper.getPipelineRoute(list, endMapno);
        if (list != null && list.size() > 0) {
            List<String> manHoleMapNos = new ArrayList<>();
            List<Long> pipelineIds = new ArrayList<>();
            // Pipeline ids are kept in route order with duplicates allowed. Start map numbers are
            // kept once each, and nulls are skipped.
            list.forEach(t -> {
                pipelineIds.add(t.getObjectid());
                if (t.getStartPoin() != null && !manHoleMapNos.contains(t.getStartPoin())) {

                    manHoleMapNos.add(t.getStartPoin());
                }
            });

            // The route's final end point is added without a check, so it may appear twice, which
            // the IN query tolerates.
            manHoleMapNos.add(list.get(list.size() - 1).getEndPoint());

            Map<String, ManHole> manHoleMapNoMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(manHoleMapNos)) {
                List<ManHole> manHoles = manHoleService.list(new LambdaQueryWrapper<ManHole>()
                        .in(ManHole::getMapNo, manHoleMapNos));

                if (!CollectionUtils.isEmpty(manHoles)) {
                    for (ManHole manHole : manHoles) {
                        manHoleMapNoMap.put(manHole.getMapNo(), manHole);
                    }
                }
            }

            List<Pipeline> pipelines = pipelineMapper.selectBatchIds(pipelineIds);
            Map<Long, Pipeline> pipelineMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(pipelines)) {
                pipelineMap.putAll(pipelines.stream().collect(Collectors.toMap(Pipeline::getObjectid, t -> {
                    return t;
                })));
            }

            pipelineConnectGraphDTO.setEndPoint(endMapno);
            pipelineConnectGraphDTO.setStartPoint(startMapno);

            List<PipelineConnectGraphItemDTO> items = new ArrayList<>();
            pipelineConnectGraphDTO.setItems(items);
            // Points at the item most recently opened by a monitored manhole. It stays -1 until
            // the first one is found.
            int index = -1;

            for (Long pipelineId : pipelineIds) {
                Pipeline pipeline = pipelineMap.get(pipelineId);
                // A pipe that starts at the requested end lies beyond the route and is left out.
                if (pipeline.getStartPoin().equals(endMapno)) {
                    continue;
                }
                ManHole startManHole = manHoleMapNoMap.get(pipeline.getStartPoin());
                if (pipeline == null || startManHole == null) {
                    continue;
                }
                // A monitored start manhole (isMonitor equal to 1) opens a new item holding that
                // manhole and this pipe.
                if (startManHole.getIsMonitor() != null && startManHole.getIsMonitor().equals(1)) {
                    PipelineConnectGraphItemDTO itemDTO = new PipelineConnectGraphItemDTO();
                    ManHoleDTO manHole = new ManHoleDTO();
                    BeanUtils.copyProperties(startManHole, manHole);
                    itemDTO.setManHole(manHole);
                    List<PipelineDTO> itemPipelines = new ArrayList<>();
                    PipelineDTO pipelineDTO = new PipelineDTO();
                    BeanUtils.copyProperties(pipeline, pipelineDTO);
                    itemPipelines.add(pipelineDTO);
                    itemDTO.setPipelines(itemPipelines);
                    index++;
                    items.add(itemDTO);

                } else {
                    // Pipes from unmonitored manholes join the latest item. Pipes met before any
                    // monitored manhole are dropped.
                    if (index >= 0) {
                        PipelineConnectGraphItemDTO itemDTO = items.get(index);
                        if (itemDTO != null && itemDTO.getPipelines().size() > 0) {
                            PipelineDTO pipelineDTO = new PipelineDTO();
                            BeanUtils.copyProperties(pipeline, pipelineDTO);
                            itemDTO.getPipelines().add(pipelineDTO);
                        }
                    }
                }
            }

            // The last pipe's end manhole, if monitored, is added as a closing item with no
            // pipeline list.
            Long endPipelineId = pipelineIds.get(pipelineIds.size() - 1);
            Pipeline pipeline = pipelineMap.get(endPipelineId);
            if (pipeline.getEndPoint() != null) {
                ManHole endManHole = manHoleMapNoMap.get(pipeline.getEndPoint());
                if (endManHole != null) {
                    if (endManHole.getIsMonitor() != null && endManHole.getIsMonitor().equals(1)) {
                        PipelineConnectGraphItemDTO itemDTO = new PipelineConnectGraphItemDTO();
                        ManHoleDTO manHole = new ManHoleDTO();
                        BeanUtils.copyProperties(endManHole, manHole);
                        itemDTO.setManHole(manHole);
                        items.add(itemDTO);
                    }
                }
            }


            return pipelineConnectGraphDTO;
        }
        throw new UnifiedException("分析点位间不连通");
    }

    @Override
    public List<NameValueDTO> lineLength(LineStatisticsQuery query) {
        if (StrUtil.isEmpty(query.getGroupType())) {
            query.setGroupType("1");
        }
        if ("1".equals(query.getGroupType())) {
            return pipelineMapper.lengthGroupTypeInfo(query);
        } else if ("2".equals(query.getGroupType())) {
            return pipelineMapper.lengthGroupMaterial(query);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * 计算管线水位
     */
    private Double calPipeWatLevel(double startWaterLevel, double endWaterLevel, double headPipeLength, double totalPipeLength) {

        Double midWaterLevel = 0d;
        // The interpolation applies only when the run has a positive total length. Otherwise the
        // start level is returned unchanged.
        if (totalPipeLength > 0) {
            // For a start level of 2.0, an end level of 1.0, a head length of 10 and a total of
            // 40, the weights are 0.75 and 0.25, giving 1.75.
            BigDecimal before = new BigDecimal(headPipeLength);
            BigDecimal total = new BigDecimal(totalPipeLength);
            // Linear interpolation by position along the run: the weights are (total - head) /
            // total for the start level and head / total for the end level. Each quotient is kept
            // to 4 decimal places, rounded half up.
            midWaterLevel = new BigDecimal(startWaterLevel).multiply(total.subtract(before).divide(total, 4, RoundingMode.HALF_UP))
                    .add(new BigDecimal(endWaterLevel).multiply(before.divide(total, 4, RoundingMode.HALF_UP)))
                    .setScale(4, RoundingMode.HALF_UP).doubleValue();
            return midWaterLevel;
        }
        return startWaterLevel;
    }


}
