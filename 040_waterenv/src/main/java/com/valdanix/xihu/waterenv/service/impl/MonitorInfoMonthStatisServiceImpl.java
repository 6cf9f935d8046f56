/*
 * Builds a monthly water-quality summary for one month and either returns it or streams it as an
 * .xls download. getMonthStatisDTO does the shared work: it loads the stored record for the month
 * and the records one and twelve months earlier, copies the current record into a MonthStatisDTO,
 * and fills in per-class shares and changes through rateChange and changeRate. getMonthData and
 * export both first move the given time to the start of its month, because the lookups match the
 * time column exactly. export then lays the DTO out as five rows, writes them with
 * ExportExcelUtils and merges cells with addMergedRegions before writing the workbook to the
 * response.
 */
package com.valdanix.xihu.waterenv.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.common.util.ExportExcelUtils;
import com.valdanix.xihu.waterenv.common.util.TimeUtils;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceMonth;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceMonthMapper;
import com.valdanix.xihu.waterenv.dto.MonthStatisDTO;
import com.valdanix.xihu.waterenv.service.MonitorInfoMonthStatisService;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose only state is the injected mapper, so calls do not depend on each
 * other.
 */
@Service
public class MonitorInfoMonthStatisServiceImpl implements MonitorInfoMonthStatisService {

    /**
     * Mapper over the stored monthly records, queried by exact time value in getMonthStatisDTO.
     */
    @Resource
    FractureSurfaceMonthMapper fractureSurfaceMonthMapper;

    /**
     * 月度监测的计算
     * @param time 月份起始时间
     * @return 当月不存在时返回null
     */
    public  MonthStatisDTO getMonthStatisDTO(Long time){
        MonthStatisDTO monthStatisDTO=new MonthStatisDTO();
        //当月数据
        FractureSurfaceMonth currentMonth = fractureSurfaceMonthMapper.selectOne(new LambdaQueryWrapper<FractureSurfaceMonth>().eq(FractureSurfaceMonth::getTime, time));
        //上月数据
        Long lastTime=TimeUtils.getStartTime(time, TimeUtils.TimeEnum.MONTH,-1);
        // The earlier months are found by shifting the month start back one and twelve months with
        // TimeUtils; each lookup is by equality, so a month with no row leaves that reference
        // null.
        FractureSurfaceMonth lastMonth = fractureSurfaceMonthMapper.selectOne(new LambdaQueryWrapper<FractureSurfaceMonth>().eq(FractureSurfaceMonth::getTime, lastTime));
        //去年数据
        Long lastYearTime=TimeUtils.getStartTime(time, TimeUtils.TimeEnum.MONTH,-12);
        FractureSurfaceMonth lastYearMonth = fractureSurfaceMonthMapper.selectOne(new LambdaQueryWrapper<FractureSurfaceMonth>().eq(FractureSurfaceMonth::getTime, lastYearTime));

        // The DTO's counts, total and concentration averages come from this copy, and the rate and
        // comparison strings below read from it, so the copy must come before them.
        BeanUtil.copyProperties(currentMonth,monthStatisDTO);
        if(null!=currentMonth){
            Integer total = currentMonth.getSurfaceTotal();
            // Shares are computed only for a non-null, non-zero total; otherwise every share is
            // "-", and rateChange then also yields "-" for that class.
            if (null != total && 0 != total) {
                //当月比例 = 每类数量 * 100 / 总数
                monthStatisDTO.setOneRate(NumberUtil.roundStr(monthStatisDTO.getOneCount() * 100 / (total + 0.0), 2));
                // Same formula for each class: count * 100 / total, where "+ 0.0" forces
                // floating-point division instead of integer truncation; for example 3 of 8
                // sections gives 37.5, rounded to two places as "37.50".
                monthStatisDTO.setTwoRate(NumberUtil.roundStr(monthStatisDTO.getTwoCount() * 100 / (total + 0.0), 2));
                monthStatisDTO.setThreeRate(NumberUtil.roundStr(monthStatisDTO.getThreeCount() * 100 / (total + 0.0), 2));
                monthStatisDTO.setFourRate(NumberUtil.roundStr(monthStatisDTO.getFourCount() * 100 / (total + 0.0), 2));
                monthStatisDTO.setFiveRate(NumberUtil.roundStr(monthStatisDTO.getFiveCount() * 100 / (total + 0.0), 2));
                monthStatisDTO.setSixRate(NumberUtil.roundStr(monthStatisDTO.getSixCount() * 100 / (total + 0.0), 2));
            } else {
                //分母不能为0
                monthStatisDTO.setOneRate("-");
                monthStatisDTO.setTwoRate("-");
                monthStatisDTO.setThreeRate("-");
                monthStatisDTO.setFourRate("-");
                monthStatisDTO.setFiveRate("-");
                monthStatisDTO.setSixRate("-");
            }
            //上月数据对比
            if(null!=lastMonth){
                // The month-on-month comparison runs only when last month's total is non-null and
                // non-zero; when it is null or zero, these comparison fields are not set here.
                Integer lastTotal = lastMonth.getSurfaceTotal();
                if (null != lastTotal && 0 != lastTotal) {
                    //上月比例
                    double oneRate = lastMonth.getOneCount() * 100 / (lastTotal + 0.0);
                    //上月比例变化= 当前百分比 -上个月百分比
                    monthStatisDTO.setOneThanLastMonthRate(rateChange(monthStatisDTO.getOneRate(), oneRate));
                    // Last month's share is recomputed from its raw counts, and rateChange
                    // subtracts it from this month's rounded share string to give a difference in
                    // percentage points.
                    double twoRate = lastMonth.getTwoCount() * 100 / (lastTotal + 0.0);
                    monthStatisDTO.setTwoThanLastMonthRate(rateChange(monthStatisDTO.getTwoRate(), twoRate));
                    double threeRate = lastMonth.getThreeCount() * 100 / (lastTotal + 0.0);
                    monthStatisDTO.setThreeThanLastMonthRate(rateChange(monthStatisDTO.getThreeRate(), threeRate));
                    double fourRate = lastMonth.getFourCount() * 100 / (lastTotal + 0.0);
                    monthStatisDTO.setFourThanLastMonthRate(rateChange(monthStatisDTO.getFourRate(), fourRate));
                    double fiveRate = lastMonth.getFiveCount() * 100 / (lastTotal + 0.0);
                    monthStatisDTO.setFiveThanLastMonthRate(rateChange(monthStatisDTO.getFiveRate(), fiveRate));
                    double sixRate = lastMonth.getSixCount() * 100 / (lastTotal + 0.0);
                    monthStatisDTO.setSixThanLastMonthRate(rateChange(monthStatisDTO.getSixRate(), sixRate));
                    //上月浓度对比
                    monthStatisDTO.setAvgNh3ThanLastMonth(changeRate(monthStatisDTO.getAvgNh3(), lastMonth.getAvgNh3()));
                    // Concentration comparisons use changeRate, which gives a relative change
                    // against last month's average rather than a point difference.
                    monthStatisDTO.setAvgZlThanLastMonth(changeRate(monthStatisDTO.getAvgZl(), lastMonth.getAvgZl()));
                    monthStatisDTO.setAvgPerThanLastMonth(changeRate(monthStatisDTO.getAvgPermanganate(), lastMonth.getAvgPermanganate()));
                }
            } else{
                //对象不存在
                monthStatisDTO.setOneThanLastMonthRate("-");
                monthStatisDTO.setTwoThanLastMonthRate("-");
                monthStatisDTO.setThreeThanLastMonthRate("-");
                monthStatisDTO.setFourThanLastMonthRate("-");
                monthStatisDTO.setFiveThanLastMonthRate("-");
                monthStatisDTO.setSixThanLastMonthRate("-");
                monthStatisDTO.setAvgNh3ThanLastMonth("-");
                monthStatisDTO.setAvgZlThanLastMonth("-");
                monthStatisDTO.setAvgPerThanLastMonth("-");
            }
            //上年数据对比
            if(null!=lastYearMonth){
                // The year-on-year comparison mirrors the monthly one, using the record twelve
                // months back with the same guard on its total.
                Integer lastYearTotal = lastYearMonth.getSurfaceTotal();
                if (null != lastYearTotal && 0 != lastYearTotal) {
                    double oneRate = lastYearMonth.getOneCount() * 100 / (lastYearTotal + 0.0);
                    monthStatisDTO.setOneThanLastYearRate(rateChange(monthStatisDTO.getOneRate(), oneRate));
                    double twoRate = lastYearMonth.getTwoCount() * 100 / (lastYearTotal + 0.0);
                    monthStatisDTO.setTwoThanLastYearRate(rateChange(monthStatisDTO.getTwoRate(), twoRate));
                    double threeRate = lastYearMonth.getThreeCount() * 100 / (lastYearTotal + 0.0);
                    monthStatisDTO.setThreeThanLastYearRate(rateChange(monthStatisDTO.getThreeRate(), threeRate));
                    double fourRate = lastYearMonth.getFourCount() * 100 / (lastYearTotal + 0.0);
                    monthStatisDTO.setFourThanLastYearRate(rateChange(monthStatisDTO.getFourRate(), fourRate));
                    double fiveRate = lastYearMonth.getFiveCount() * 100 / (lastYearTotal + 0.0);
                    monthStatisDTO.setFiveThanLastYearRate(rateChange(monthStatisDTO.getFiveRate(), fiveRate));
                    double sixRate = lastYearMonth.getSixCount() * 100 / (lastYearTotal + 0.0);
                    monthStatisDTO.setSixThanLastYearRate(rateChange(monthStatisDTO.getSixRate(), sixRate));
                    //上年浓度对比
                    monthStatisDTO.setAvgNh3ThanLastYear(changeRate(monthStatisDTO.getAvgNh3(), lastYearMonth.getAvgNh3()));
                    monthStatisDTO.setAvgZlThanLastYear(changeRate(monthStatisDTO.getAvgZl(), lastYearMonth.getAvgZl()));
                    monthStatisDTO.setAvgPerThanLastYear(changeRate(monthStatisDTO.getAvgPermanganate(), lastYearMonth.getAvgPermanganate()));
                }
            }else{
                //对象不存在
                monthStatisDTO.setOneThanLastYearRate("-");
                monthStatisDTO.setTwoThanLastYearRate("-");
                monthStatisDTO.setThreeThanLastYearRate("-");
                monthStatisDTO.setFourThanLastYearRate("-");
                monthStatisDTO.setFiveThanLastYearRate("-");
                monthStatisDTO.setSixThanLastYearRate("-");
                monthStatisDTO.setAvgNh3ThanLastYear("-");
                monthStatisDTO.setAvgZlThanLastYear("-");
                monthStatisDTO.setAvgPerThanLastYear("-");
            }
        }else{
            //当月不存在
            return null;
        }
        // Reached only when the current month exists; the other path returned null above.
        return monthStatisDTO;
    }
    /**
     * 获取月统计信息
     * @param time 所在月份内的时间
     * @return 月统计结果
     */
    public  Result getMonthData(Long time){
        // Moving to the month start is required because getMonthStatisDTO matches the stored time
        // exactly; a mid-month timestamp would find no row.
        time=TimeUtils.getStartTime(time, TimeUtils.TimeEnum.MONTH);
        MonthStatisDTO monthStatisDTO=getMonthStatisDTO(time);
        if(null!=monthStatisDTO){
            return Result.success(monthStatisDTO);
        }else{
            // A missing month becomes a failed Result rather than an exception, unlike export.
            return Result.fail("没有这月数据");
        }
    }

    @Override
    public void export(HttpServletResponse response, Long time) {
        time=TimeUtils.getStartTime(time, TimeUtils.TimeEnum.MONTH);
        MonthStatisDTO  monthStatisDTO= getMonthStatisDTO(time);
        // Export stops before touching the response when the month has no data, so no partial file
        // is sent.
        if (null == monthStatisDTO) {
            throw new IllegalStateException("没有这月数据");
        }

        // 1.获取要导出的数据
        List<List<String>> datas = new ArrayList<>();
        // The month label in the title row is formatted with the pattern yyyy年MM月 from the
        // month-start time.
        String date = DateUtil.format(new Date(time), "yyyy年MM月");
        // Row 0 holds only the title; addMergedRegions spans it across the 19 columns (0 to 18) of
        // the header rows.
        datas.add(Arrays.asList("监测信息统计表("+date+")"));
        // Row 1 is the first header: serial number, district and total, then four columns each for
        // classes 1 to 4 (count, share, change against last month, change against last year), 19
        // in all.
        datas.add(Arrays.asList("序号","城区名称","监测断面总数(个)","1类水断面数量(个)","1类水断面比例(%)","1类水较上月变化情况(%)","1类水较去年同期变化情况(%)","2类水断面数量(个)","2类水断面比例(%)","2类水较上月变化情况(%)","2类水较去年同期变化情况(%)","3类水断面数量(个)","3类水断面比例(%)","3类水较上月变化情况(%)","3类水较去年同期变化情况(%)","4类水断面数量(个)","4类水断面比例(%)","4类水较上月变化情况(%)","4类水较去年同期变化情况(%)"));
        datas.add(Arrays.asList("1","西湖区",String.valueOf(monthStatisDTO.getSurfaceTotal()),String.valueOf(monthStatisDTO.getOneCount()),monthStatisDTO.getOneRate(),monthStatisDTO.getOneThanLastMonthRate(),monthStatisDTO.getOneThanLastYearRate(),String.valueOf(monthStatisDTO.getTwoCount()),monthStatisDTO.getTwoRate(),monthStatisDTO.getTwoThanLastMonthRate(),monthStatisDTO.getTwoThanLastYearRate(),
                String.valueOf(monthStatisDTO.getThreeCount()),monthStatisDTO.getThreeRate(),monthStatisDTO.getThreeThanLastMonthRate(),monthStatisDTO.getThreeThanLastYearRate(),String.valueOf(monthStatisDTO.getFourCount()),monthStatisDTO.getFourRate(),monthStatisDTO.getFourThanLastMonthRate(),monthStatisDTO.getFourThanLastYearRate()));
        // Rows 3 and 4 start with two empty strings so that columns 0 and 1 line up with row 2;
        // those cells are merged with the serial and district cells of row 2.
        datas.add(Arrays.asList("","","5类水断面数量(个)","5类水断面比例(%)","5类水较上月变化情况(%)","5类水较去年同期变化情况(%)","劣5类水断面数量(个)","劣5类水断面比例(%)","劣5类水较上月变化情况(%)","劣5类水较去年同期变化情况(%)","氨氮浓度均值(mg/L)","氨氮浓度较上月变化情况(%)","氨氮浓度较去年同期变化情况(%)",
                "总磷浓度均值(mg/L)","总磷浓度较上月变化情况(%)","总磷浓度较去年同期变化情况(%)","高锰酸盐浓度均值(mg/L)","高锰酸盐浓度较上月变化情况(%)","高锰酸盐浓度较去年同期变化情况(%)"));
        // Concentration averages are written through String.valueOf, while shares and changes are
        // already strings from getMonthStatisDTO.
        datas.add(Arrays.asList("","",String.valueOf(monthStatisDTO.getFiveCount()),monthStatisDTO.getFiveRate(),monthStatisDTO.getFiveThanLastMonthRate(),monthStatisDTO.getFiveThanLastYearRate(),
                String.valueOf(monthStatisDTO.getSixCount()),monthStatisDTO.getSixRate(),monthStatisDTO.getSixThanLastMonthRate(),monthStatisDTO.getSixThanLastYearRate(),
                String.valueOf(monthStatisDTO.getAvgNh3()),monthStatisDTO.getAvgNh3ThanLastMonth(),monthStatisDTO.getAvgNh3ThanLastYear(),
                String.valueOf(monthStatisDTO.getAvgZl()),monthStatisDTO.getAvgZlThanLastMonth(),monthStatisDTO.getAvgZlThanLastYear(),
                String.valueOf(monthStatisDTO.getAvgPermanganate()),monthStatisDTO.getAvgPerThanLastMonth(),monthStatisDTO.getAvgPerThanLastYear()));

        try {
            // 创建输出流
            OutputStream out = response.getOutputStream();
            // 导出excel工具类
            ExportExcelUtils eeu = new ExportExcelUtils();
            // 创建excel文件
            HSSFWorkbook workbook = new HSSFWorkbook();

            // 2.创建excel对象
            eeu.exportExcel(workbook, 0, "sheet" + 0, null, datas, out);
            // Merges are added after exportExcel has filled the sheet, and they are applied to
            // every sheet in the workbook.
            addMergedRegions(workbook);
            //3.创建excel文件名称
            String dates = DateUtil.format(new Date(time), "yyyy年MM月");
            // The file name is turned into GB2312 bytes and re-read as ISO-8859-1 for the
            // Content-disposition header below, so each byte passes through the header unchanged.
            String fileName = "监测统计信息表("+dates+")"+".xls";
            // 设置请求头参数
            response.setHeader("Content-disposition", "attachment;filename=" +
                    new String(fileName.getBytes("gb2312"), "ISO8859-1"));
            // Headers and content type are set before workbook.write sends the body.
            response.setContentType("application/vnd.ms-excel");

            // 4.写入响应输出流
            workbook.write(out);
            out.flush();
            // The stream is closed here, so nothing more can be written to the response after
            // export returns.
            out.close();
        } catch (Exception e) {
            // Failures are passed on to the caller, and the response may already be partly
            // written.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the change in percentage points between this month's share string and an earlier
     * share; for example "37.50" against 25.0 gives "12.50". A "-" share, meaning this month's
     * total was zero or null, passes straight through as "-".
     */
    private String rateChange(String currentRate, double lastRate) {
        if ("-".equals(currentRate)) {
            return "-";
        }
        return NumberUtil.roundStr((Double.valueOf(currentRate) - lastRate), 2);
    }

    /**
     * Returns the relative change in percent, (current - last) * 100 / last, rounded to two
     * places; for example 0.6 against 0.5 gives "20.00". A zero earlier average yields "-" so the
     * division never runs with a zero divisor.
     */
    private String changeRate(double current, double last) {
        if (0 == last) {
            return "-";
        }
        return NumberUtil.roundStr((current - last) * 100 / last, 2);
    }

    /**
     * Merge coordinates are zero-based (firstRow, lastRow, firstCol, lastCol) and follow the
     * five-row layout built in export.
     */
    private void addMergedRegions(HSSFWorkbook workbook) {
        for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
            HSSFSheet sheet = workbook.getSheetAt(i);
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 18));
            // Columns 0 and 1 of rows 2 to 4 each merge into one cell, so the serial number "1"
            // and the district name cover both data rows and the second header row.
            sheet.addMergedRegion(new CellRangeAddress(2,4,0,0));
            sheet.addMergedRegion(new CellRangeAddress(2,4,1,1));
        }
    }
}
