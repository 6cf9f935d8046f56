/*
 * Builds the monthly and yearly monitoring report views from fracture-surface data, as paged DTOs
 * for display and as full row lists for Excel export. Every read goes through
 * FractureSurfaceDataMapper and is then reshaped by FraSurRivDivDTOConverter. The monthly methods
 * pass 2 as the mapper's last argument and the yearly methods pass 3, so the same query backs both
 * reports. The yearly methods run the request time through TimeUtils.getStartTime with YEAR before
 * querying.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.MonitorReportMonthlyDTO;
import com.valdanix.xihu.waterenv.common.util.TimeUtils;
import com.valdanix.xihu.waterenv.converter.FraSurRivDivDTOConverter;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceDataMapper;
import com.valdanix.xihu.waterenv.dto.FraSurRivDivDTO;
import com.valdanix.xihu.waterenv.dto.MonitorReportMonthlyExcel;
import com.valdanix.xihu.waterenv.dto.WaterConRepYearlyDTO;
import com.valdanix.xihu.waterenv.dto.WaterConRepYearlyExcel;
import com.valdanix.xihu.waterenv.dto.req.WaterConRepYearlyRequest;
import com.valdanix.xihu.waterenv.service.MonitorReportService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MonitorReportServiceImpl implements MonitorReportService {
    private static final Logger log = LoggerFactory.getLogger(MonitorReportServiceImpl.class);

    @Resource
    private FractureSurfaceDataMapper fractureSurfaceDataMapper;
    @Override
    public Page<MonitorReportMonthlyDTO> pageMonth(Page page,Long time) {
        Page<MonitorReportMonthlyDTO> resp = new Page<>();
        // Only the time filter is set; ordering, river, surface, decide list and change are all
        // passed as null, unlike the yearly query.
        IPage<FraSurRivDivDTO> data = fractureSurfaceDataMapper.pageFraSurRivDivDTO(page,null,null,time,null,null,null,null,2);
        resp.setRecords(FraSurRivDivDTOConverter.convertToMonitorDataMonthReportDTO(data.getRecords()));
        // Size, total and current are read from the caller's page after the query, not from data,
        // so the totals depend on the mapper filling that same page object.
        resp.setSize(page.getSize());
        resp.setTotal(page.getTotal());
        resp.setCurrent(page.getCurrent());
        return resp;
    }

    @Override
    public List<MonitorReportMonthlyExcel> listMonthForExcel(Long time) {
        // Unpaged, so every matching row for the month goes into the export; only time is given as
        // a filter.
        List<FraSurRivDivDTO> data = fractureSurfaceDataMapper.listFraSurRivDivDTO(time,null,null,null,null,2);
        return FraSurRivDivDTOConverter.convertToMonitorDataMonthReportExcel(data);
    }

    @Override
    public List<WaterConRepYearlyExcel> listYearWaterConForExcel(WaterConRepYearlyRequest repYearlyRequest) {
        // The river, surface, decide-list and change filters are passed through from the request
        // unchanged, with no null checks here.
        List<FraSurRivDivDTO> data = fractureSurfaceDataMapper.listFraSurRivDivDTO(TimeUtils.getStartTime(repYearlyRequest.getTime(),TimeUtils.TimeEnum.YEAR), repYearlyRequest.getRiverId(),repYearlyRequest.getFractureSurfaceId(),
                repYearlyRequest.getSynthesizeDecideList(),repYearlyRequest.getChange(),3);
        return FraSurRivDivDTOConverter.convertToWaterConRepYearlyExcel(data);
    }

    @Override
    public Page<WaterConRepYearlyDTO> pageWaterConRepYearly(Page page,WaterConRepYearlyRequest req) {
        Page<WaterConRepYearlyDTO> resp = new Page<>();
        // Same filter set as the yearly export plus the ordering fields, and paged through the
        // caller's page.
        IPage<FraSurRivDivDTO> data = fractureSurfaceDataMapper.pageFraSurRivDivDTO(page,req.getOrderIndex(),req.getOrderBy(),TimeUtils.getStartTime(req.getTime(),TimeUtils.TimeEnum.YEAR),req.getRiverId(),req.getFractureSurfaceId(),req.getSynthesizeDecideList(),req.getChange(),3);
        resp.setRecords(FraSurRivDivDTOConverter.convertToWaterConRepYearlyDTO(data.getRecords()));
        resp.setSize(page.getSize());
        resp.setTotal(page.getTotal());
        resp.setCurrent(page.getCurrent());
        return resp;
    }

    @Override
    public Boolean updateMonthlyMemo(Long id,String memo) {
        FractureSurfaceData data = new FractureSurfaceData();
        data.setMemo(memo);
        // The memo is written by id through the mapper with the monthly value 2; the result is
        // true only when at least one row changed, so an unknown id gives false.
        int updated =fractureSurfaceDataMapper.updateMemoById(memo,id,2);
        return updated>0;
    }
}
