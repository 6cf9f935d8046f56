/*
 * Rolls up per-surface monitoring records into monthly and yearly statistics through two scheduled
 * entry points. Each entry point passes a period start to a public method, so that method can also
 * be called for a past period. The monthly path reads every record of monitor-time type 2 stamped
 * with the month start, counts them per combined class and averages nh3, zl and permanganate into
 * one FractureSurfaceMonth row. The yearly path groups a year's type-2 records by surface,
 * averages each factor and grades four of them through FactorStandardHelper. It then writes one
 * type-3 record per surface and compares it with the type-3 record of the year before. Both paths
 * delete the rows for the same period before saving, so reruns replace rows rather than add to
 * them.
 */
package com.valdanix.xihu.waterenv.task;

import cn.hutool.core.date.DateUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.waterenv.common.enums.FactorEnum;
import com.valdanix.xihu.index.api.enums.StandardEnum;
import com.valdanix.xihu.waterenv.common.util.TimeUtils;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceMonth;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceMapper;
import com.valdanix.xihu.waterenv.helper.FactorStandardHelper;
import com.valdanix.xihu.waterenv.service.FractureSurfaceDataService;
import com.valdanix.xihu.waterenv.service.FractureSurfaceMonthService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/*
*  断面月度计算统计类
 */
@Component
public class FractureSurfaceMonthJob {
    private static Log log = LogFactory.get();

    @Resource
    FractureSurfaceMapper fractureSurfaceMapper;
    @Resource
    FractureSurfaceDataMapper fractureSurfaceDataMapper;
    @Resource
    FractureSurfaceDataService fractureSurfaceDataService;
    @Resource
    FractureSurfaceMonthService fractureSurfaceMonthService;
    @Resource
    FactorStandardHelper factorStandardHelper;
    /**
     * The cron fires at 00:30 every day, so the current month's summary is rebuilt daily from
     * whatever type-2 records exist for it at that moment.
     */
    @Scheduled(cron = "0 30 0 1/1 * ?")
    public void saveFractureSurfaceMonthData(){
        //获取当前时间所在月份的起始时间
        Long startTime= TimeUtils.getStartTime(DateTime.now().getMillis(), TimeUtils.TimeEnum.MONTH);
        // Passing the month start keeps the statistic method usable for an earlier month by
        // handing it that month's start.
        statisticFractureSurfaceMonthData(startTime);
    }
    /**
     * startTime must equal the stored monitorTimeLong exactly, because records are matched with
     * eq, not with a range.
     */
    public void statisticFractureSurfaceMonthData(Long startTime){
        List<FractureSurfaceData> surfaceDatas=fractureSurfaceDataMapper.selectList(new LambdaQueryWrapper<FractureSurfaceData>().eq(FractureSurfaceData::getMonitorTimeType, 2).eq(FractureSurfaceData::getMonitorTimeLong, startTime));
        int total=surfaceDatas.size();
        // Records whose class is null or matches none of the six StandardEnum types count toward
        // total but toward no class; for example, 10 records of which 8 are classified give total
        // 10 and class counts summing to 8.
        int one=surfaceDatas.stream().filter(e->e.getSynthesizeDecide()!=null&&e.getSynthesizeDecide().equals(StandardEnum.ONE.getType())).collect(Collectors.toList()).size();
        int two=surfaceDatas.stream().filter(e->e.getSynthesizeDecide()!=null&&e.getSynthesizeDecide().equals(StandardEnum.TWO.getType())).collect(Collectors.toList()).size();
        int three=surfaceDatas.stream().filter(e->e.getSynthesizeDecide()!=null&&e.getSynthesizeDecide().equals(StandardEnum.THREE.getType())).collect(Collectors.toList()).size();
        int four=surfaceDatas.stream().filter(e->e.getSynthesizeDecide()!=null&&e.getSynthesizeDecide().equals(StandardEnum.FOUR.getType())).collect(Collectors.toList()).size();
        int five=surfaceDatas.stream().filter(e->e.getSynthesizeDecide()!=null&&e.getSynthesizeDecide().equals(StandardEnum.FIVE.getType())).collect(Collectors.toList()).size();
        int six=surfaceDatas.stream().filter(e->e.getSynthesizeDecide()!=null&&e.getSynthesizeDecide().equals(StandardEnum.SIX.getType())).collect(Collectors.toList()).size();
        // averagingDouble over an empty stream yields 0.0, so a month without nh3 readings stores
        // 0.0 rather than null; the same holds for zl and permanganate.
        double avgnh3=surfaceDatas.stream().filter(e->e.getNh3()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getNh3));
        double avgzl=surfaceDatas.stream().filter(e->e.getZl()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getZl));
        double per=surfaceDatas.stream().filter(e->e.getPermanganate()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getPermanganate));
        FractureSurfaceMonth fractureSurfaceMonth = new FractureSurfaceMonth();
        fractureSurfaceMonth.setTime(startTime);
        fractureSurfaceMonth.setSurfaceTotal(total);
        fractureSurfaceMonth.setOneCount(one);
        fractureSurfaceMonth.setTwoCount(two);
        fractureSurfaceMonth.setThreeCount(three);
        fractureSurfaceMonth.setFourCount(four);
        fractureSurfaceMonth.setFiveCount(five);
        fractureSurfaceMonth.setSixCount(six);
        fractureSurfaceMonth.setAvgNh3(avgnh3);
        fractureSurfaceMonth.setAvgZl(avgzl);
        fractureSurfaceMonth.setAvgPermanganate(per);
        if(null!=fractureSurfaceMonth){
            // Removing the row with the same time first keeps one summary per month across reruns;
            // a month with no records is still saved, with zero counts.
            fractureSurfaceMonthService.remove(new LambdaQueryWrapper<FractureSurfaceMonth>().eq(FractureSurfaceMonth::getTime,startTime));
            fractureSurfaceMonthService.save(fractureSurfaceMonth);
        }
        log.info("监测断面月统计数据完毕");
    }
    /**
     * The cron fires at 00:30 on the first of January and summarises the year that has just ended.
     */
    @Scheduled(cron = "0 30 0 1 1 ?")
    public void saveFractureSurfaceYearData(){
        //获取去年的起止时间
        Long lastYear=TimeUtils.getStartTime(DateTime.now().minusYears(1).getMillis(), TimeUtils.TimeEnum.YEAR);
        // Both bounds are taken from the same instant one year back, so start and end fall in the
        // same calendar year.
        Long endYear=TimeUtils.getEndTime(DateTime.now().minusYears(1).getMillis(), TimeUtils.TimeEnum.YEAR);
        statisticYearData(lastYear,endYear);
    }
    /**
     * start must be a year start, because it is stamped on every output record and is also used to
     * find the previous year's type-3 records.
     */
    public void statisticYearData(Long start,Long end){
        // between is inclusive at both ends, so records stamped exactly at start or end are
        // included.
        List<FractureSurfaceData> surfaceDatasall=fractureSurfaceDataMapper.selectList((new LambdaQueryWrapper<FractureSurfaceData>().eq(FractureSurfaceData::getMonitorTimeType, 2).between(FractureSurfaceData::getMonitorTimeLong, start,end)));
        //获取前年的断面数据
        Long preYear= TimeUtils.getStartTime(new DateTime(start).minusYears(1).getMillis(), TimeUtils.TimeEnum.YEAR);
        // The previous year's summaries are the type-3 rows stored under that year's start, which
        // is what this method writes for a year.
        List<FractureSurfaceData> preYearList=fractureSurfaceDataMapper.selectList((new LambdaQueryWrapper<FractureSurfaceData>().eq(FractureSurfaceData::getMonitorTimeType, 3).eq(FractureSurfaceData::getMonitorTimeLong, preYear)));
        Map<Long,FractureSurfaceData> preYearMap=new HashMap<>();
        if (!CollectionUtils.isEmpty(preYearList)) {
             // toMap throws IllegalStateException if two of these rows share a surface id; when
             // the list is empty the map stays empty and each lookup below returns null.
             preYearMap = preYearList.stream().collect(Collectors.toMap(FractureSurfaceData::getFractureSurfaceId, t -> t));

        }
        List<FractureSurfaceData> reslut=new ArrayList<>();
        if(null!=surfaceDatasall&&surfaceDatasall.size()>0){
            // Each entry holds all of one surface's type-2 records for the year; groupingBy throws
            // NullPointerException on a null surface id.
            Map<Long,List<FractureSurfaceData>> stringListMap= surfaceDatasall.stream().collect(Collectors.groupingBy(FractureSurfaceData::getFractureSurfaceId));
            if(null!=stringListMap&&stringListMap.size()>0){
                for(Long surfaceId:stringListMap.keySet()){
                    List<FractureSurfaceData> surfaceDatas=stringListMap.get(surfaceId);
                    // A surface with no readings for a factor gets null here, not 0.0.
                    Double ph=surfaceDatas.stream().anyMatch(e->e.getPh()!=null)?surfaceDatas.stream().filter(e->e.getPh()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getPh)):null;
                    Double orp=surfaceDatas.stream().anyMatch(e->e.getOrp()!=null)?surfaceDatas.stream().filter(e->e.getOrp()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getOrp)):null;
                    Double transparency=surfaceDatas.stream().anyMatch(e->e.getTransparency()!=null)?surfaceDatas.stream().filter(e->e.getTransparency()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getTransparency)):null;
                    Double watertem=surfaceDatas.stream().anyMatch(e->e.getWaterTem()!=null)?surfaceDatas.stream().filter(e->e.getWaterTem()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getWaterTem)):null;
                    List<Long> decides=new ArrayList<>();
                    Double rjy=surfaceDatas.stream().anyMatch(e->e.getRjy()!=null)?surfaceDatas.stream().filter(e->e.getRjy()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getRjy)):null;
                    // A factor is graded only when it has readings; a null grade leaves that
                    // factor out of the combined class.
                    Long rjydecide=surfaceDatas.stream().anyMatch(e->e.getRjy()!=null)?factorStandardHelper.getFactorStandard(rjy, FactorEnum.RJY.getType()):null;
                    if(rjydecide!=null){
                        decides.add(rjydecide);
                    }

                    Double nh3=surfaceDatas.stream().anyMatch(e->e.getNh3()!=null)?surfaceDatas.stream().filter(e->e.getNh3()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getNh3)):null;
                    // Each factor is graded with its own FactorEnum type, and the nh3 average is
                    // graded as ND.
                    Long nh3decide=surfaceDatas.stream().anyMatch(e->e.getNh3()!=null)?factorStandardHelper.getFactorStandard(nh3, FactorEnum.ND.getType()):null;
                    if(nh3decide!=null){
                        decides.add(nh3decide);
                    }
                    Double per=surfaceDatas.stream().anyMatch(e->e.getPermanganate()!=null)?surfaceDatas.stream().filter(e->e.getPermanganate()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getPermanganate)):null;
                    Long perdecide=surfaceDatas.stream().anyMatch(e->e.getPermanganate()!=null)?factorStandardHelper.getFactorStandard(per, FactorEnum.PER.getType()):null;
                    if(perdecide!=null){
                        decides.add(perdecide);
                    }
                    Double zl=surfaceDatas.stream().anyMatch(e->e.getZl()!=null)?surfaceDatas.stream().filter(e->e.getZl()!=null).collect(Collectors.averagingDouble(FractureSurfaceData::getZl)):null;
                    Long zldecide=surfaceDatas.stream().anyMatch(e->e.getZl()!=null)?factorStandardHelper.getFactorStandard(zl, FactorEnum.ZL.getType()):null;
                    if(zldecide!=null){
                        decides.add(zldecide);
                    }
                    // zonghe stays null when no factor was graded, and in that case no change is
                    // computed below.
                    Long zonghe=null;
                    if(!decides.isEmpty()){
                        //综合判定取各因子判定中的最大值
                        decides=decides.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
                        // For grades 2, 4 and 3, the sorted list is 4, 3, 2 and the combined class
                        // is 4.
                        zonghe=decides.get(0);

                    }

                    //插入到数据库
                    FractureSurfaceData fra=new FractureSurfaceData();
                    // Type 3 marks a yearly record, and both the previous-year lookup and the
                    // delete below select on it.
                    fra.setMonitorTimeType(3);
                    fra.setFractureSurfaceId(surfaceId);
                    // The code of the group's first record is used for the whole surface.
                    fra.setFractureSurfaceCode(surfaceDatas.get(0).getFractureSurfaceCode());
                    fra.setMonitorTimeLong(start);
                    // The label is the four-digit year of start followed by 年.
                    fra.setMonitorTime(DateUtil.format(new Date(start),"yyyy")+"年");
                    fra.setPh(ph);
                    fra.setOrp(orp);
                    fra.setWaterTem(watertem);
                    fra.setTransparency(transparency);
                    fra.setRjy(rjy);
                    fra.setRjyDecide(rjydecide);
                    fra.setNh3(nh3);
                    fra.setNh3Decide(nh3decide);
                    fra.setPermanganate(per);
                    fra.setPermanganateDecide(perdecide);
                    fra.setZl(zl);
                    fra.setZlDecide(zldecide);
                    fra.setSynthesizeDecide(zonghe);
                    //如果上年有相同断面的数据，就赋值，并且判断变化
                    FractureSurfaceData preYearData=preYearMap.get(surfaceId);
                    // The previous class and change are set only when both years have a combined
                    // class; otherwise both stay unset.
                    if(preYearData!=null&&preYearData.getSynthesizeDecide()!=null&&zonghe!=null){
                        fra.setPreSynthesizeDecide(preYearData.getSynthesizeDecide());
                        // 3 means the class is unchanged, 2 means last year's class was higher
                        // than this year's, and 1 means it was lower; for example, previous 4 and
                        // current 3 give 2.
                        Integer change=3;
                        if(preYearData.getSynthesizeDecide()>zonghe){
                            change=2;
                        }else if(preYearData.getSynthesizeDecide()<zonghe){
                            change=1;
                        }
                        fra.setChange(change);
                    }
                    reslut.add(fra);
                }
            }
        }
        if(null!=reslut&&reslut.size()>0){
            // Old yearly rows for this start are deleted only when new ones exist, so a year
            // without type-2 data keeps whatever was stored for it before.
            fractureSurfaceDataService.remove(new LambdaQueryWrapper<FractureSurfaceData>().eq(FractureSurfaceData::getMonitorTimeType, 3).eq(FractureSurfaceData::getMonitorTimeLong,start));
            fractureSurfaceDataService.saveBatch(reslut);
        }
        log.info("监测断面年统计分析完毕");
    }
}
