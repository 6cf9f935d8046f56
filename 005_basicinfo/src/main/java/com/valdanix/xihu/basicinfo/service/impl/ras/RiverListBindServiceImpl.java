/*
 * Serves river-level and cross-section-level data: paged and unpaged river queries pass straight
 * to the mapper, synchronize upserts river rows by id, and getRiverAndLineStatistics builds a
 * summary from the newest batch. The siltation methods share one shape: load average-depth rows
 * (as a list or a page), load max-depth rows for the same request, and map max depth by id. They
 * then default null fields to "0", copy each max depth onto its row, and optionally sort
 * descending by a numeric reading of siltation or maxDepth. River rows come from the river mapper
 * and line rows from lineDepthMapper, and the history variants first require a river or line
 * identifier.
 */
package com.valdanix.xihu.basicinfo.service.impl.ras;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ras.BatchList;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineList;
import com.valdanix.xihu.basicinfo.dao.entity.ras.RiverList;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.BatchListMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineDepthMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineListMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.RiverListMapper;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.RiverBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDepthDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverAndLineStatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDepthDTO;
import com.valdanix.xihu.basicinfo.service.LineListBindService;
import com.valdanix.xihu.basicinfo.service.RiverListBindService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("riverListBindService")
public class RiverListBindServiceImpl extends ServiceImpl<RiverListMapper, RiverList> implements RiverListBindService {
    private final static Logger log = LoggerFactory.getLogger(RiverListBindServiceImpl.class);

    @Resource
    private LineListBindService lineListBindService;

    /**
     * Used only to count the lines of the latest yearMonth in the statistics.
     */
    @Resource
    private LineListMapper lineListMapper;

    /**
     * Source of every line-level average and max depth query.
     */
    @Resource
    private LineDepthMapper lineDepthMapper;

    /**
     * Read in full to find the latest year-month.
     */
    @Resource
    private BatchListMapper batchListMapper;

    @Override
    public IPage<RiverListDTO> findRiverBindPage(RiverBindRequestDTO req) {
        // current and size are narrowed to int for the Page; if either is null, the intValue call
        // throws NullPointerException.
        return this.baseMapper.findRiverBindPage(new Page<>(req.getCurrent().intValue(), req.getSize().intValue()), req);
    }

    @Override
    public List<RiverListDTO> findUnBoundRiverList(RiverBindRequestDTO req) {
        return this.baseMapper.findUnBoundRiverList(req);
    }

    @Override
    public void synchronize(List<RiverList> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        List<RiverList> riverEntityList = Lists.newArrayList();
        for (RiverList riverList : data) {
            // One lookup per incoming river: with no match the river is queued as it arrived, with
            // one match it takes the stored objectId, and with several it is skipped.
            List<RiverList> riverLists = this.baseMapper.selectList(new LambdaQueryWrapper<RiverList>().eq(RiverList::getId, riverList.getId()));
            if (CollectionUtils.isEmpty(riverLists)) {
                riverEntityList.add(riverList);
            } else {
                if (riverLists.size() == 1) {
                    //如果找到了,就拿到原数据的objectId赋值给本条数据,然后修改
                    riverList.setObjectId(riverLists.get(0).getObjectId());
                    riverEntityList.add(riverList);
                }
            }
        }
        // All queued rivers go through one batch save, which still runs when every record was
        // skipped and the list is empty.
        saveOrUpdateBatch(riverEntityList);
    }

    @Override
    public RiverAndLineStatisticsDTO getRiverAndLineStatistics() {
        // 日期，河道数量，断面数量，长度，总淤积量
        RiverAndLineStatisticsDTO dto = new RiverAndLineStatisticsDTO();

        // Every batch row is loaded only to find the latest year-month; with no batches, the
        // returned DTO has none of its fields set.
        List<BatchList> batchLists = batchListMapper.selectList(new LambdaQueryWrapper<>());
        if (!org.springframework.util.CollectionUtils.isEmpty(batchLists)) {
            List<String> yearMonthList = new ArrayList<>();
            for (BatchList batchList : batchLists) {
                // year and month are joined as text, so year "2023" and month "05" give "202305";
                // the latest value is then the largest string.
                yearMonthList.add(batchList.getYear() + batchList.getMonth());
            }
            yearMonthList = yearMonthList.stream().sorted(String::compareTo).collect(Collectors.toList());
            String yearMonth = yearMonthList.get(yearMonthList.size() -1);  // 从小到大，取最后一个，最大的一个yearMonth
            dto.setDate(yearMonth);
            // A null wrapper counts every river row, while the line count below is limited to
            // lines of the chosen yearMonth.
            Integer riverNumber = baseMapper.selectCount(null);
            dto.setRiverNumber(riverNumber);
            Integer lineNumber = lineListMapper.selectCount(new LambdaQueryWrapper<LineList>().eq(LineList::getYearMonth, yearMonth));
            dto.setLineNumber(lineNumber);
            // Total length reads every river row again and sums longs as doubles, skipping null or
            // empty values; a non-numeric value throws NumberFormatException.
            double sum = baseMapper.selectList(null).stream().filter(r -> StringUtils.isNotEmpty(r.getLongs()))
                    .mapToDouble(r -> Double.parseDouble(r.getLongs()))
                    .sum();
            dto.setLongs(sum);

            // 淤深数据
            List<RiverListDepthDTO> riverSiltationList = getRiverSiltationList(new LineBindRequestDTO());
            if (CollectionUtils.isEmpty(riverSiltationList)) {
                dto.setTotalSiltation(0D);
            } else {
                double v = riverSiltationList.stream().filter(r -> StringUtils.isNotEmpty(r.getSiltation()))
                        .mapToDouble(r -> Double.parseDouble(r.getSiltation())).sum();
                dto.setTotalSiltation(v);
            }
        }

        return dto;
    }

    @Override
    public List<RiverListDepthDTO> getRiverSiltationList(LineBindRequestDTO req) {
        //获取平均淤深
        List<RiverListDepthDTO> riverAvgDepth = baseMapper.getRiverAvgDepth(req);
        if (CollectionUtils.isEmpty(riverAvgDepth)) {
            return riverAvgDepth;
        }
        //获取最大淤深
        List<RiverListDepthDTO> maxDepth = baseMapper.getRiverMaxDepth(req);
        // If no max-depth rows come back, the average rows are returned without the "0" defaults
        // and without any sorting.
        if (CollectionUtils.isEmpty(maxDepth)) {
            return riverAvgDepth;
        }
        //最大淤深去映射
        Map<Long, String> collect = new HashMap<>();
        // A repeated id simply replaces the earlier entry, so the last max-depth row for an id
        // wins.
        for (RiverListDepthDTO riverListDepthDTO : maxDepth) {
            //判空
            collect.put(riverListDepthDTO.getId(), riverListDepthDTO.getMaxDepth() == null ? "0" : riverListDepthDTO.getMaxDepth());
        }
        for (RiverListDepthDTO riverListDepthDTO : riverAvgDepth) {
            if (Objects.isNull(riverListDepthDTO.getSiltation())) {
                riverListDepthDTO.setSiltation("0");
            }
            if (Objects.isNull(riverListDepthDTO.getAvgDepth())) {
                riverListDepthDTO.setAvgDepth("0");
            }
            // A river with no max-depth row gets a null maxDepth here, not "0".
            riverListDepthDTO.setMaxDepth(collect.get(riverListDepthDTO.getId()));
        }
        //如果排序条件为淤积量
        if ("siltation".equals(req.getOrder())) {
            // Sorting parses each value with Double.parseDouble, so every value compared must be a
            // numeric string. For "9.5" and "12" the order is 12 then 9.5, where a plain string
            // sort would put "9.5" first. Any other order value keeps the mapper's order.
            riverAvgDepth = riverAvgDepth.stream().sorted(Comparator.comparing(RiverListDepthDTO::getSiltation, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        } else if ("maxDepth".equals(req.getOrder())) {//排序条件为最大淤深
            riverAvgDepth = riverAvgDepth.stream().sorted(Comparator.comparing(RiverListDepthDTO::getMaxDepth, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        }
        return riverAvgDepth;
    }

    @Override
    public Page<RiverListDepthDTO> getRiverSiltationPage(LineBindRequestDTO req) {
        // The raw Page carries current and size, and the mapper returns the page that the rest of
        // the method edits.
        Page page = new Page();
        page.setCurrent(req.getCurrent().intValue());
        page.setSize(req.getSize().intValue());
        //获取平均淤深的分页数据
        Page<RiverListDepthDTO> autoMonitorStationInfoDTOPage = baseMapper.getRiverAvgDepthPage(page, req);
        if (CollectionUtils.isEmpty(autoMonitorStationInfoDTOPage.getRecords())) {
            return autoMonitorStationInfoDTOPage;
        }
        //获取平均淤深当前页的结果
        List<RiverListDepthDTO> records = autoMonitorStationInfoDTOPage.getRecords();
        //获取最大淤深
        List<RiverListDepthDTO> maxDepth = baseMapper.getRiverMaxDepth(req);
        if (CollectionUtils.isEmpty(maxDepth)) {
            return autoMonitorStationInfoDTOPage;
        }
        // Unlike the list method, Collectors.toMap throws IllegalStateException when two max-depth
        // rows share an id.
        Map<Long, String> collect = maxDepth.stream().collect(Collectors.toMap(RiverListDepthDTO::getId, p -> p.getMaxDepth()==null?"0":p.getMaxDepth()));
        for (RiverListDepthDTO riverListDepthDTO : records) {
            if (Objects.isNull(riverListDepthDTO.getSiltation())) {
                riverListDepthDTO.setSiltation("0");
            }
            if (Objects.isNull(riverListDepthDTO.getAvgDepth())) {
                riverListDepthDTO.setAvgDepth("0");
            }
            //获取对应的最大淤深,如果说直接就是空,说明这个数据就没有,给空.
            riverListDepthDTO.setMaxDepth(collect.get(riverListDepthDTO.getId()));
        }

        if ("siltation".equals(req.getOrder())) {
            // Only the current page's records are reordered, so the order holds within a page but
            // not across pages.
            records = records.stream().sorted(Comparator.comparing(RiverListDepthDTO::getSiltation, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        } else if ("maxDepth".equals(req.getOrder())) {
            records = records.stream().sorted(Comparator.comparing(RiverListDepthDTO::getMaxDepth, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        }
        // The sorted result is a new list, so it must be set back on the page for the caller to
        // see the order.
        autoMonitorStationInfoDTOPage.setRecords(records);

        return autoMonitorStationInfoDTOPage;
    }

    @Override
    public Page<RiverListDepthDTO> getRiverSiltationHistoryPage(LineBindRequestDTO req) {
        // The history page needs a river id and fails with UnifiedException before any query runs.
        if (req.getRiversId() == null) {
            throw new UnifiedException("河道id无法为空!");
        }
        Page<RiverListDepthDTO> page = new Page<>();
        page.setCurrent(req.getCurrent().intValue());
        page.setSize(req.getSize().intValue());
        Page<RiverListDepthDTO> riverAvgDepthPage = baseMapper.getRiverAvgDepthHistoryPage(page, req);
        if (CollectionUtils.isEmpty(riverAvgDepthPage.getRecords())) {
            return riverAvgDepthPage;
        }
        List<RiverListDepthDTO> records = riverAvgDepthPage.getRecords();
        // Same merge as the current-period page, including the duplicate-id failure in toMap.
        List<RiverListDepthDTO> maxDepth = baseMapper.getRiverMaxDepth(req);
        if (CollectionUtils.isEmpty(maxDepth)) {
            return riverAvgDepthPage;
        }
        Map<Long, String> collect = maxDepth.stream().collect(Collectors.toMap(RiverListDepthDTO::getId, p -> p.getMaxDepth() == null ? "0" : p.getMaxDepth()));
        for (RiverListDepthDTO riverListDepthDTO : records) {
            if (Objects.isNull(riverListDepthDTO.getSiltation())) {
                riverListDepthDTO.setSiltation("0");
            }
            if (Objects.isNull(riverListDepthDTO.getAvgDepth())) {
                riverListDepthDTO.setAvgDepth("0");
            }
            //获取对应的最大淤深,如果说直接就是空,说明这个数据就没有,给空.
            riverListDepthDTO.setMaxDepth(collect.get(riverListDepthDTO.getId()));
        }
        if ("siltation".equals(req.getOrder())) {
            records = records.stream().sorted(Comparator.comparing(RiverListDepthDTO::getSiltation, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        } else if ("maxDepth".equals(req.getOrder())) {
            records = records.stream().sorted(Comparator.comparing(RiverListDepthDTO::getMaxDepth, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        }
        riverAvgDepthPage.setRecords(records);
        return riverAvgDepthPage;
    }

    /**
     * Line version of the river list. avgDepth and a null max depth get a "0" default, and there
     * is no siltation ordering.
     */
    @Override
    public List<LineListDepthDTO> getLineSiltationList(LineBindRequestDTO req) {

        // Line rows come from lineDepthMapper; an empty or null result returns before the
        // max-depth query runs.
        List<LineListDepthDTO> lineListDepthDTOS = lineDepthMapper.getLineAvgDepth(req);
        if (CollectionUtils.isEmpty(lineListDepthDTOS)) {
            return lineListDepthDTOS;
        }
        List<LineListDepthDTO> maxDepth = lineDepthMapper.getLineMaxDepth(req);
        if (CollectionUtils.isEmpty(maxDepth)) {
            // Without max-depth rows, the lines come back with avgDepth possibly still null.
            return lineListDepthDTOS;
        }
        Map<Long, String> collect = new HashMap<>();
        for (LineListDepthDTO lineListDepthDTO : maxDepth) {
            // As in the river lists, a null max depth is stored as "0".
            collect.put(lineListDepthDTO.getId(), lineListDepthDTO.getMaxDepth() == null ? "0" : lineListDepthDTO.getMaxDepth());
        }
        for (LineListDepthDTO riverListDepthDTO : lineListDepthDTOS) {
            if (Objects.isNull(riverListDepthDTO.getAvgDepth())) {
                riverListDepthDTO.setAvgDepth("0");
            }
            // Lines missing from the max-depth map get a null maxDepth.
            riverListDepthDTO.setMaxDepth(collect.get(riverListDepthDTO.getId()));
        }
        // Only "maxDepth" triggers sorting, and it parses every maxDepth, so each one must be a
        // numeric string.
        if ("maxDepth".equals(req.getOrder())) {
            lineListDepthDTOS = lineListDepthDTOS.stream().sorted(Comparator.comparing(LineListDepthDTO::getMaxDepth, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        }
        return lineListDepthDTOS;
    }

    @Override
    public Page<LineListDepthDTO> getLineSiltationPage(LineBindRequestDTO req) {
        Page<LineListDepthDTO> page = new Page<>();
        page.setCurrent(req.getCurrent().intValue());
        page.setSize(req.getSize().intValue());
        //获取平均淤深的分页数据
        Page<LineListDepthDTO> lineListDepthDTOPage = lineDepthMapper.getLineAvgDepthPage(page, req);
        if (CollectionUtils.isEmpty(lineListDepthDTOPage.getRecords())) {
            return lineListDepthDTOPage;
        }
        //获取平均淤深当前页的结果
        List<LineListDepthDTO> records = lineListDepthDTOPage.getRecords();
        //获取最大淤深
        List<LineListDepthDTO> maxDepth = lineDepthMapper.getLineMaxDepth(req);
        if (CollectionUtils.isEmpty(maxDepth)) {
            return lineListDepthDTOPage;
        }
        // A HashMap is used here, so a repeated line id keeps its last value instead of failing as
        // the river pages do.
        Map<Long, String> collect = new HashMap<>();
        for (LineListDepthDTO lineListDepthDTO : maxDepth) {
            collect.put(lineListDepthDTO.getId(), lineListDepthDTO.getMaxDepth() == null ? "0" : lineListDepthDTO.getMaxDepth());
        }
        for (LineListDepthDTO lineListDepthDTO : records) {
            if (Objects.isNull(lineListDepthDTO.getAvgDepth())) {
                lineListDepthDTO.setAvgDepth("0");
            }
            //获取对应的最大淤深,如果说直接就是空,说明这个数据就没有,给空.
            lineListDepthDTO.setMaxDepth(collect.get(lineListDepthDTO.getId()));
        }
        // Only this page's records are reordered before they are set back on the page.
        if ("maxDepth".equals(req.getOrder())) {
            records = records.stream().sorted(Comparator.comparing(LineListDepthDTO::getMaxDepth, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        }
        lineListDepthDTOPage.setRecords(records);
        return lineListDepthDTOPage;
    }

    @Override
    public Page<LineListDepthDTO> getLineSiltationHistoryPage(LineBindRequestDTO req) {
        // Line history needs objectId and throws UnifiedException before any query when it is
        // null.
        if (req.getObjectId() == null) {
            throw new UnifiedException("断面id无法为空!");
        }
        Page<LineListDepthDTO> page = new Page<>();
        page.setCurrent(req.getCurrent().intValue());
        page.setSize(req.getSize().intValue());
        Page<LineListDepthDTO> lineListDepthDTOPage = lineDepthMapper.getLineAvgDepthHistoryPage(page, req);
        if (CollectionUtils.isEmpty(lineListDepthDTOPage.getRecords())) {
            return lineListDepthDTOPage;
        }
        List<LineListDepthDTO> records = lineListDepthDTOPage.getRecords();
        // Max depth is read for the same request and merged by id the same way as on the
        // current-period line page.
        List<LineListDepthDTO> maxDepth = lineDepthMapper.getLineMaxDepth(req);
        if (CollectionUtils.isEmpty(maxDepth)) {
            return lineListDepthDTOPage;
        }
        Map<Long, String> collect = new HashMap<>();
        for (LineListDepthDTO lineListDepthDTO : maxDepth) {
            collect.put(lineListDepthDTO.getId(), lineListDepthDTO.getMaxDepth() == null ? "0" : lineListDepthDTO.getMaxDepth());
        }
        for (LineListDepthDTO lineListDepthDTO : records) {
            if (Objects.isNull(lineListDepthDTO.getAvgDepth())) {
                lineListDepthDTO.setAvgDepth("0");
            }
            //获取对应的最大淤深,如果说直接就是空,说明这个数据就没有,给空.
            lineListDepthDTO.setMaxDepth(collect.get(lineListDepthDTO.getId()));
        }
        if ("maxDepth".equals(req.getOrder())) {
            records = records.stream().sorted(Comparator.comparing(LineListDepthDTO::getMaxDepth, Comparator.comparingDouble(Double::parseDouble)).reversed()).collect(Collectors.toList());
        }
        lineListDepthDTOPage.setRecords(records);
        return lineListDepthDTOPage;
    }
}
