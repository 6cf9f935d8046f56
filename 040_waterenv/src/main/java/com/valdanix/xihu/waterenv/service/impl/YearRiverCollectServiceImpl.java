/*
 * Builds yearly water-quality statistics for river monitoring sections, either as a paged result
 * or as a downloadable .xls workbook. getData and export both load a list of sections from
 * fractureSurfaceMapper and pass it to getYearStaticDTOS. That method fetches the year's readings
 * from fractureSurfaceDataMapper in one query and, for each section, lays out one row per month
 * timestamp plus a closing yearly-average row. getData wraps these rows in a page that reuses the
 * paging figures of the section query. export flattens them into string rows, writes them through
 * ExportExcelUtils and then merges cells with addMergedRegions, which assumes 13 rows per section.
 */
package com.valdanix.xihu.waterenv.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.index.api.enums.StandardEnum;
import com.valdanix.xihu.waterenv.common.util.ExportExcelUtils;
import com.valdanix.xihu.waterenv.common.util.TimeUtils;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceMapper;
import com.valdanix.xihu.waterenv.dto.SurfaceDataDTO;
import com.valdanix.xihu.waterenv.dto.SurfaceInfoDTO;
import com.valdanix.xihu.waterenv.dto.YearStaticDTO;
import com.valdanix.xihu.waterenv.service.YearRiverCollectService;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.stereotype.Service;

/**
 * Holds no state besides the two injected mappers: fractureSurfaceMapper lists sections and
 * fractureSurfaceDataMapper supplies their readings.
 */
@Service
public class YearRiverCollectServiceImpl implements YearRiverCollectService {
   @Resource
    FractureSurfaceDataMapper fractureSurfaceDataMapper;
   @Resource
   FractureSurfaceMapper fractureSurfaceMapper;

    /**
     * 年统计数据
     */
    @Override
    public Result getData(Page page,Long time,Long riverId,Long surfaceId) {
        // The page object goes to the section query, so paging counts sections rather than
        // readings, and each section on the page then expands into its own block of rows.
        IPage<SurfaceInfoDTO> surfaceDataDTOS = fractureSurfaceMapper.getFractureSurface(page,null,riverId,surfaceId,null,null);
        // A null page, or one with no records, ends here with a failure result.
        if(null== surfaceDataDTOS || surfaceDataDTOS.getRecords().size()==0){
            return Result.fail("没有数据");
        }
        List<SurfaceInfoDTO> surfaceInfoDTOS=surfaceDataDTOS.getRecords();
        List<YearStaticDTO> yearStaticDTOS= getYearStaticDTOS(time, surfaceInfoDTOS);
        // A new page is built because its records are YearStaticDTO rather than SurfaceInfoDTO.
        // Copying current, size, pages and total keeps the client paging by section count.
        IPage<YearStaticDTO> yearStaticDTOIPage=new Page<>();
        yearStaticDTOIPage.setCurrent(surfaceDataDTOS.getCurrent());
        yearStaticDTOIPage.setSize(surfaceDataDTOS.getSize());
        yearStaticDTOIPage.setPages(surfaceDataDTOS.getPages());
        yearStaticDTOIPage.setTotal(surfaceDataDTOS.getTotal());
        yearStaticDTOIPage.setRecords(yearStaticDTOS);
        if(null!=yearStaticDTOIPage){
            return Result.success(yearStaticDTOIPage);
        }
        return Result.fail("没有数据");
    }

    /**
     * Public so that export can reuse it with an unpaged section list. The list must be non-null,
     * because it is streamed before any check, and the output keeps its order with one
     * YearStaticDTO per section.
     */
    public List<YearStaticDTO> getYearStaticDTOS(Long  time, List<SurfaceInfoDTO> surfaceInfoDTOS) {
        List<YearStaticDTO> yearStaticDTOS=new ArrayList<>();
        // time is moved with TimeUtils.getStartTime for YEAR and lastTime is taken from
        // getEndTime. Both bounds feed the readings query and the month list, so the two share one
        // span.
        time=TimeUtils.getStartTime(time, TimeUtils.TimeEnum.YEAR);
        Long lastTime=TimeUtils.getEndTime(time, TimeUtils.TimeEnum.YEAR);
        // These month timestamps are later matched against monitorTimeLong by exact equality, so a
        // reading stored at any other instant never appears in a month row.
        List<Long> times = TimeUtils.getTimes(time, lastTime+1, TimeUtils.TimeEnum.MONTH);
        List<Long> surfaceIds = surfaceInfoDTOS.stream().map(SurfaceInfoDTO::getObjectid).collect(Collectors.toList());
        Map<Long,List<FractureSurfaceData>> longListMap=new HashMap<>();
        // With no sections the query is skipped and the map stays empty, so every month cell stays
        // blank.
        if(null!=surfaceIds&&surfaceIds.size()>0){
            // A single query loads the readings for all sections: rows with monitorTimeType 2, a
            // section id in the list, and monitorTimeLong between the two bounds, inclusive at
            // both ends as in SQL BETWEEN.
            List<FractureSurfaceData> fractureSurfaceData= fractureSurfaceDataMapper.selectList(new LambdaQueryWrapper<FractureSurfaceData>()
                    .eq(FractureSurfaceData::getMonitorTimeType,2).in(FractureSurfaceData::getFractureSurfaceId,surfaceIds)
                    .between(FractureSurfaceData::getMonitorTimeLong,time,lastTime));
            // Grouping by section id lets each section find its own rows without further queries.
            // A section with no readings gets no key.
            longListMap=fractureSurfaceData.stream().collect(Collectors.groupingBy(FractureSurfaceData::getFractureSurfaceId));
        }
        for(SurfaceInfoDTO surfaceInfoDTO:surfaceInfoDTOS){
            YearStaticDTO yearStaticDTO=new YearStaticDTO();
            // The area label is the same fixed text for every section and is not read from the
            // section data.
            yearStaticDTO.setArea("西湖区");
            yearStaticDTO.setRiverName(surfaceInfoDTO.getRiverName());
            yearStaticDTO.setSurfaceName(surfaceInfoDTO.getSurfaceName());
            List<SurfaceDataDTO> surfaceDataDTOS1=new ArrayList<>();
            // Stays an empty list for a section without readings, so the average row for that
            // section then holds only its label.
            List<FractureSurfaceData> surfaceDatas=new ArrayList<>();
            for(Long monthTime:times){
                SurfaceDataDTO surfaceDataDTO=new SurfaceDataDTO();
                if(longListMap.containsKey(surfaceInfoDTO.getObjectid())){
                    // Reassigned on each month pass to the same list, so it ends up holding all of
                    // the section's readings for the year. That full list, not only the months
                    // that matched, feeds the averages below.
                    surfaceDatas=longListMap.get(surfaceInfoDTO.getObjectid());
                    // The time-keyed map is rebuilt for every month. Collectors.toMap throws
                    // IllegalStateException when two readings of one section share a
                    // monitorTimeLong, so such a duplicate fails the whole call.
                    Map<Long,FractureSurfaceData> longFractureSurfaceDataMap=surfaceDatas.stream().collect(Collectors.toMap(FractureSurfaceData::getMonitorTimeLong,Function.identity()));
                    if(longFractureSurfaceDataMap.containsKey(monthTime)){
                        FractureSurfaceData fractureSurfaceData=longFractureSurfaceDataMap.get(monthTime);
                        // Copies the same-named properties, which brings over the measured values
                        // and the decide codes. The text forms are then filled from those codes
                        // through StandardEnum.
                        BeanUtil.copyProperties(fractureSurfaceData,surfaceDataDTO);
                        surfaceDataDTO.setRjyDecideStr(StandardEnum.getStandardValue(surfaceDataDTO.getRjyDecide()));
                        surfaceDataDTO.setNh3DecideStr(StandardEnum.getStandardValue(surfaceDataDTO.getNh3Decide()));
                        surfaceDataDTO.setPermanganateDecideStr(StandardEnum.getStandardValue(surfaceDataDTO.getPermanganateDecide()));
                        surfaceDataDTO.setZlDecideStr(StandardEnum.getStandardValue(surfaceDataDTO.getZlDecide()));
                        surfaceDataDTO.setSynthesizeDecideStr(StandardEnum.getStandardValue(surfaceDataDTO.getSynthesizeDecide()));
                    }
                }
                // The label is cut from the formatted date. For April 2023 the text is 2023年04月,
                // and characters 5 to 7 give 04月. A month with no reading still gets a row that
                // carries only this label.
                String date= DateUtil.format(new Date(monthTime.longValue()),"yyyy年MM月");
                date=date.substring(5,8);
                surfaceDataDTO.setMonitorTime(date);
                surfaceDataDTOS1.add(surfaceDataDTO);
            }
            SurfaceDataDTO surfaceDataDTO=new SurfaceDataDTO();
            // Closing row of each section, holding yearly means of the numeric values and the
            // smallest decide code of each kind.
            surfaceDataDTO.setMonitorTime("年平均值");
            if(null!=surfaceDatas&&surfaceDatas.size()>0){
                // Nulls are skipped before averaging, so 7.0, null, 8.0 gives 7.5. If every value
                // is null the average stays null.
                surfaceDataDTO.setPh(surfaceDatas.stream().anyMatch(item->null!=item.getPh())?surfaceDatas.stream().filter(item->null!=item.getPh()).collect(Collectors.averagingDouble(FractureSurfaceData::getPh)):null);
                // The anyMatch guard matters because averagingDouble over an empty stream yields
                // 0.0, which would look like a real reading instead of a blank.
                surfaceDataDTO.setOrp(surfaceDatas.stream().anyMatch(item->null!=item.getOrp())?surfaceDatas.stream().filter(item->null!=item.getOrp()).collect(Collectors.averagingDouble(FractureSurfaceData::getOrp)):null);
                surfaceDataDTO.setTransparency(surfaceDatas.stream().anyMatch(item->null!=item.getTransparency())?surfaceDatas.stream().filter(item->null!=item.getTransparency()).collect(Collectors.averagingDouble(FractureSurfaceData::getTransparency)):null);
                surfaceDataDTO.setRjy(surfaceDatas.stream().anyMatch(item->null!=item.getRjy())?surfaceDatas.stream().filter(item->null!=item.getRjy()).collect(Collectors.averagingDouble(FractureSurfaceData::getRjy)):null);
                // The sort is ascending, so the smallest non-null decide code is taken. If no row
                // has a non-null value, the code and its text stay null. The same holds for the
                // selections below.
                Long rjydecide=surfaceDatas.stream().filter(item->null!=item.getRjyDecide()).sorted(Comparator.comparing(FractureSurfaceData::getRjyDecide)).map(FractureSurfaceData::getRjyDecide).findFirst().orElse(null);
                surfaceDataDTO.setRjyDecideStr(null==rjydecide?null:StandardEnum.getStandardValue(rjydecide));
                surfaceDataDTO.setNh3(surfaceDatas.stream().anyMatch(item->null!=item.getNh3())?surfaceDatas.stream().filter(item->null!=item.getNh3()).collect(Collectors.averagingDouble(FractureSurfaceData::getNh3)):null);
                Long nh3decide=  surfaceDatas.stream().filter(item->null!=item.getNh3Decide()).sorted(Comparator.comparing(FractureSurfaceData::getNh3Decide)).map(FractureSurfaceData::getNh3Decide).findFirst().orElse(null);
                surfaceDataDTO.setNh3DecideStr(null==nh3decide?null:StandardEnum.getStandardValue(nh3decide));
                surfaceDataDTO.setPermanganate(surfaceDatas.stream().anyMatch(item->null!=item.getPermanganate())?surfaceDatas.stream().filter(item->null!=item.getPermanganate()).collect(Collectors.averagingDouble(FractureSurfaceData::getPermanganate)):null);
                Long perdecide=surfaceDatas.stream().filter(item->null!=item.getPermanganateDecide()).sorted(Comparator.comparing(FractureSurfaceData::getPermanganateDecide)).map(FractureSurfaceData::getPermanganateDecide).findFirst().orElse(null);
                surfaceDataDTO.setPermanganateDecideStr(null==perdecide?null:StandardEnum.getStandardValue(perdecide));
                surfaceDataDTO.setZl(surfaceDatas.stream().anyMatch(item->null!=item.getZl())?surfaceDatas.stream().filter(item->null!=item.getZl()).collect(Collectors.averagingDouble(FractureSurfaceData::getZl)):null);
                Long zldecide=   surfaceDatas.stream().filter(item->null!=item.getZlDecide()).sorted(Comparator.comparing(FractureSurfaceData::getZlDecide)).map(FractureSurfaceData::getZlDecide).findFirst().orElse(null);
                surfaceDataDTO.setZlDecideStr(null==zldecide?null:StandardEnum.getStandardValue(zldecide));
                Long zonghe=surfaceDatas.stream().filter(item->null!=item.getSynthesizeDecide()).sorted(Comparator.comparing(FractureSurfaceData::getSynthesizeDecide)).map(FractureSurfaceData::getSynthesizeDecide).findFirst().orElse(null);
                surfaceDataDTO.setSynthesizeDecideStr(null==zonghe?null:StandardEnum.getStandardValue(zonghe));
            }
            // The average row is added even when a section has no readings, so every section gets
            // the same row count, which the merged ranges in the export rely on.
            surfaceDataDTOS1.add(surfaceDataDTO);
            yearStaticDTO.setSurfaceInfoDTOS(surfaceDataDTOS1);
            yearStaticDTOS.add(yearStaticDTO);
        }
        return yearStaticDTOS;
    }

    @Override
    public void export(HttpServletResponse response, Long time, Long riverId, Long surfaceId) {
        // Unlike getData, the sections come from getFractures without paging, so the sheet holds
        // every matching section.
        List<SurfaceInfoDTO> surfaceInfoDTOS = fractureSurfaceMapper.getFractures(null,riverId,surfaceId,null,null);
        List<YearStaticDTO> yearStaticDTOS= getYearStaticDTOS(time, surfaceInfoDTOS);
       List<List<String>> datas=new ArrayList<>();
        // The year label comes from the raw time argument. A time inside 2023 gives 2023年, so the
        // title reads 2023年度1-12月…汇总表.
        String date= DateUtil.format(new Date(time.longValue()),"yyyy年");
        // The title row is padded with 17 empty strings to 18 cells, matching the header width.
        // addMergedRegions later merges those columns into one cell.
        datas.add(Arrays.asList(date+"度1-12月城市河道水质监测情况汇总表","","","","","","","","","","","","","","","","",""));
        datas.add(Arrays.asList("序号", "城区", "河道" ,"监测断面" ,"监测月份" , "PH", "氧化还原电位","透明度(cm)","溶解氧","类别","氨氮(mg/L)","类别","高锰酸盐指数(mg/L)","类别","总磷(mg/L)","类别","综合类别","备注"));
        if(null!=yearStaticDTOS&&yearStaticDTOS.size()>0){
            for (int i = 0; i < yearStaticDTOS.size(); i++) {
                YearStaticDTO yearStaticDTO = yearStaticDTOS.get(i);
                List<SurfaceDataDTO> surfaceDataDTOS = yearStaticDTO.getSurfaceInfoDTOS();
                for (int j = 0;j < surfaceDataDTOS.size(); j++) {
                    List<String> strings=new ArrayList<>();
                    SurfaceDataDTO dataDTO = surfaceDataDTOS.get(j);
                    // Every row of a section carries the same serial number i+1. Only the first
                    // row also names the area, river and section; the other rows get blanks, which
                    // the merged cells cover.
                    strings.add(String.valueOf(i+1));
                    if(j==0){
                        strings.add(yearStaticDTO.getArea());
                        strings.add(yearStaticDTO.getRiverName());
                        strings.add(yearStaticDTO.getSurfaceName());
                    }else{
                        strings.add("");
                        strings.add("");
                        strings.add("");
                    }

                    strings.add(dataDTO.getMonitorTime());
                    // Null measurements become empty strings. The decide texts and the remark are
                    // added as they are, null included.
                    strings.add(null==dataDTO.getPh()?"":String.valueOf(dataDTO.getPh()));
                    strings.add(null==dataDTO.getOrp()?"":String.valueOf(dataDTO.getOrp()));
                    strings.add(null==dataDTO.getTransparency()?"":String.valueOf(dataDTO.getTransparency()));
                    strings.add(null==dataDTO.getRjy()?"":String.valueOf(dataDTO.getRjy()));
                    strings.add(dataDTO.getRjyDecideStr());
                    strings.add(null==dataDTO.getNh3()?"":String.valueOf(dataDTO.getNh3()));
                    strings.add(dataDTO.getNh3DecideStr());
                    strings.add(null==dataDTO.getPermanganate()?"":String.valueOf(dataDTO.getPermanganate()));
                    strings.add(dataDTO.getPermanganateDecideStr());
                    strings.add(null==dataDTO.getZl()?"":String.valueOf(dataDTO.getZl()));
                    strings.add( dataDTO.getZlDecideStr());
                    strings.add(dataDTO.getSynthesizeDecideStr());
                    strings.add(dataDTO.getRemark());
                    datas.add(strings);
                }
            }
        }
        try {
            // 生成excel并写入响应供用户下载
            OutputStream out=response.getOutputStream();
            ExportExcelUtils eeu = new ExportExcelUtils();
            HSSFWorkbook workbook = new HSSFWorkbook();
            // ExportExcelUtils writes the data rows first, and the merges are then added to the
            // same workbook before it is written to the response.
            eeu.exportExcel(workbook, 0, "sheet0", null, datas, out);
            addMergedRegions(workbook,yearStaticDTOS.size());
            String fileName=date+"度1-12月城市河道水质监测情况汇总表.xls";
            // Spaces are removed before encoding because URLEncoder turns a space into a plus
            // sign. The name is sent percent-encoded in UTF-8.
            response.setHeader("Content-disposition", "attachment;filename=" + URLEncoder.encode(fileName.replaceAll(" ", ""), "UTF-8"));
            response.setContentType("application/vnd.ms-excel");
            workbook.write(out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // Failures are passed on to the caller as an unchecked exception.
            throw new IllegalStateException("导出失败", e);
        }
    }

    /**
     * 合并标题行，以及每个断面13行（12个月和年平均值）的序号、城区、河道、断面列
     */
    private void addMergedRegions(HSSFWorkbook workbook, int size) {
        // Each sheet of the workbook gets the same merges.
        for(int i=0;i<workbook.getNumberOfSheets();i++) {
            HSSFSheet sheet = workbook.getSheetAt(i);
            // Row 0 is the title, merged over columns 0 to 17.
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 17));
            for(int j=0;j<size;j++){
                // Data starts at row 2, after the title and header rows, and each section takes 13
                // rows. Section 0 spans rows 2 to 14 and section 1 spans rows 15 to 27.
                int start=j*13+2;
                // Columns 0 to 3 (serial, area, river, section) are each merged down the section's
                // rows.
                sheet.addMergedRegion(new CellRangeAddress(start, start+12, 0, 0));
                sheet.addMergedRegion(new CellRangeAddress(start, start+12, 1, 1));
                sheet.addMergedRegion(new CellRangeAddress(start, start+12, 2, 2));
                sheet.addMergedRegion(new CellRangeAddress(start, start+12, 3, 3));
            }

        }
    }

}
