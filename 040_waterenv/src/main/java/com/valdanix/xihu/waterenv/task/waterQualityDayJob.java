/*
 * At midnight, computes a daily summary for every water-quality station from the previous calendar
 * day's raw readings. For each station with readings, it stores one WaterQualityDay row for each
 * of eight factors, holding the sum and mean of that factor's numeric readings and a factor type
 * code from 1 to 8. All rows are collected in one list and written only after every station is
 * processed, replacing any rows already stored for the same day. isNumeric is the filter that
 * decides which string readings count.
 */
package com.valdanix.xihu.waterenv.task;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityData;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityDay;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.waterenv.service.WaterQualityDayService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class waterQualityDayJob {

    private static final Logger log = LoggerFactory.getLogger(waterQualityDayJob.class);

    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;
    @Resource
    private WaterQualityDataMapper waterQualityDataMapper;
    @Resource
    private WaterQualityDayService waterQualityDayService;


    /**
     * 每天零点，开始执行，统计，昨天一天的数据（0：00：00推算昨天的起时时间，与今天0：00的分界线时间戳，过滤数据库日期）
     */
    @Scheduled(cron = "0 0 0 * * ?")
    private void stcDaily(){
        //要保存的，统计数据
        List<WaterQualityDay> dtos=new ArrayList<>();

        //最后的截至时间，刚好是今天00:00
        LocalDateTime endTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);

        //开始时间，昨天00:00
        LocalDateTime startTime = endTime.minusDays(1);

        //默认每个站点都进行统计,取出所有站点
        List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(null);
        // Stations with no readings in the window get no rows; if there are no stations at all,
        // the list stays empty but the delete below still runs.
        if (!CollectionUtils.isEmpty(waterQualityStations)){

            //逐个站点统计
            waterQualityStations.forEach(w->{
                //设置公共数据：站点、统计开始时间
                WaterQualityDay dayTemplate=new WaterQualityDay();
                // Every factor row is copied from this template, so the station id and the day are
                // set once here.
                dayTemplate.setWqStaId(w.getObjectid());
                // stcTime is the window start, yesterday 00:00, and the final delete matches on
                // the same value; readings are selected with >= start and < end, so one stamped
                // exactly at today 00:00 falls into the next run.
                dayTemplate.setStcTime(startTime);

                //1.先拿根据站点查询指定日期的数据记录
                List<WaterQualityData> waterQualityData = waterQualityDataMapper.selectList(new LambdaQueryWrapper<WaterQualityData>()
                        .eq(WaterQualityData::getSiteId, w.getObjectid())
                        .ge(WaterQualityData::getDateTimestamp, startTime)
                        .lt(WaterQualityData::getDateTimestamp, endTime));
                //如果查到数据了
                if (!CollectionUtils.isEmpty(waterQualityData)){
                   //分因子保存昨天的统计 PH1;ZD2;TEMPERATURE3;DDL4;RJY5;ND6;COD7;ZL8
                    WaterQualityDay ph=new WaterQualityDay();
                    // copyProperties fills the new row from the template, so the eight rows differ
                    // only in the factor fields set afterwards.
                    BeanUtils.copyProperties(dayTemplate,ph);
                    // Readings are stored as strings; null, empty or non-numeric values are
                    // skipped.
                    // Sums and means are rounded to two places, e.g. 7.1, 7.25, 7.3 give total
                    // 21.65 and mean 7.22.
                    ph.setTotalValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getPh())).map(e-> Double.parseDouble(e.getPh())).reduce(0.0, Double::sum),2).doubleValue());
                    // A factor with no numeric readings still gets a row, with total and mean
                    // 0.0, so it cannot be told apart from real zero readings.
                    ph.setAvgValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getPh())).mapToDouble(e-> Double.parseDouble(e.getPh())).average().orElse(0.0),2).doubleValue());
                    ph.setFactorType(1);
                    dtos.add(ph);

                    WaterQualityDay zd=new WaterQualityDay();
                    BeanUtils.copyProperties(dayTemplate,zd);
                    // Total and mean are computed and rounded separately, so the stored mean is
                    // not derived from the rounded total.
                    zd.setTotalValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getZd())).map(e-> Double.parseDouble(e.getZd())).reduce(0.0, Double::sum),2).doubleValue());
                    zd.setAvgValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getZd())).mapToDouble(e-> Double.parseDouble(e.getZd())).average().orElse(0.0),2).doubleValue());
                    zd.setFactorType(2);
                    dtos.add(zd);

                    WaterQualityDay tem=new WaterQualityDay();
                    BeanUtils.copyProperties(dayTemplate,tem);
                    tem.setTotalValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getTemperature())).map(e-> Double.parseDouble(e.getTemperature())).reduce(0.0, Double::sum),2).doubleValue());
                    tem.setAvgValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getTemperature())).mapToDouble(e-> Double.parseDouble(e.getTemperature())).average().orElse(0.0),2).doubleValue());
                    tem.setFactorType(3);
                    dtos.add(tem);

                    WaterQualityDay ddl=new WaterQualityDay();
                    BeanUtils.copyProperties(dayTemplate,ddl);
                    ddl.setTotalValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getDdl())).map(e-> Double.parseDouble(e.getDdl())).reduce(0.0, Double::sum),2).doubleValue());
                    ddl.setAvgValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getDdl())).mapToDouble(e-> Double.parseDouble(e.getDdl())).average().orElse(0.0),2).doubleValue());
                    ddl.setFactorType(4);
                    dtos.add(ddl);

                    WaterQualityDay rjy=new WaterQualityDay();
                    BeanUtils.copyProperties(dayTemplate,rjy);
                    rjy.setTotalValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getRjy())).map(e-> Double.parseDouble(e.getRjy())).reduce(0.0, Double::sum),2).doubleValue());
                    rjy.setAvgValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getRjy())).mapToDouble(e-> Double.parseDouble(e.getRjy())).average().orElse(0.0),2).doubleValue());
                    rjy.setFactorType(5);
                    dtos.add(rjy);

                    WaterQualityDay nd=new WaterQualityDay();
                    BeanUtils.copyProperties(dayTemplate,nd);
                    nd.setTotalValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getNd())).map(e-> Double.parseDouble(e.getNd())).reduce(0.0, Double::sum),2).doubleValue());
                    nd.setAvgValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getNd())).mapToDouble(e-> Double.parseDouble(e.getNd())).average().orElse(0.0),2).doubleValue());
                    nd.setFactorType(6);
                    dtos.add(nd);

                    WaterQualityDay cod=new WaterQualityDay();
                    BeanUtils.copyProperties(dayTemplate,cod);
                    cod.setTotalValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getCod())).map(e-> Double.parseDouble(e.getCod())).reduce(0.0, Double::sum),2).doubleValue());
                    cod.setAvgValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getCod())).mapToDouble(e-> Double.parseDouble(e.getCod())).average().orElse(0.0),2).doubleValue());
                    cod.setFactorType(7);
                    dtos.add(cod);

                    WaterQualityDay zl=new WaterQualityDay();
                    BeanUtils.copyProperties(dayTemplate,zl);
                    zl.setTotalValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getZl())).map(e-> Double.parseDouble(e.getZl())).reduce(0.0, Double::sum),2).doubleValue());
                    zl.setAvgValue(NumberUtil.round(waterQualityData.stream().filter(wa->isNumeric(wa.getZl())).mapToDouble(e-> Double.parseDouble(e.getZl())).average().orElse(0.0),2).doubleValue());
                    zl.setFactorType(8);
                    dtos.add(zl);

                }
            });
        }

        // Deleting by stcTime before saving makes a rerun for the same day replace its rows rather
        // than duplicate them; the delete runs even when dtos is empty.
        waterQualityDayService.getBaseMapper().delete(new LambdaQueryWrapper<WaterQualityDay>().eq(WaterQualityDay::getStcTime, startTime));
        // Rows for all stations are saved in one batch after the loop, so an exception from any
        // station's query stops the run before the delete or the save.
        waterQualityDayService.saveBatch(dtos);
    }

    /**
     * Accepts exactly what Double.parseDouble accepts, including surrounding whitespace and
     * exponent forms such as 1e3; callers parse the value again after this check.
     */
    static boolean isNumeric(String s) {
        // null is rejected here because parseDouble would throw NullPointerException, which the
        // catch below does not handle.
        if (s == null) {
            return false;
        }
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


}
