/*
 * Registers Quartz jobs with Spring as pairs of beans: a JobDetailFactoryBean that builds a
 * JobDetail, and a CronTriggerFactoryBean that binds that JobDetail to a cron schedule. Every job
 * detail uses the same job class, MyDetailQuartzJobBean. The jobs differ only in their description
 * and in the targetObject and targetMethod strings placed in their job data map. Each trigger
 * method receives its JobDetail as a parameter, so Spring builds the detail before the trigger.
 * Every trigger skips missed fire times instead of catching up. Several schedules land on the same
 * instant; for example, four triggers fire at 01:00 each day.
 */
package com.valdanix.xihu.hms.config;

import java.util.HashMap;
import java.util.Map;

import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.JobDetailFactoryBean;

@Configuration
public class QuartzConfig {


    /**
     * The bean name is the method name, printTimeJobDetail, and the trigger below uses that name
     * to find this detail.
     */
    @Bean
    public JobDetailFactoryBean printTimeJobDetail() {

        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        //需要执行定时任务的类
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("打印时间定时器2");

        // Because all job details share one job class, this map is what tells the runs apart; the
        // values are plain strings and are not checked against any bean or method here.
        Map<String, String> jobDataAsMap = new HashMap<>();
        jobDataAsMap.put("targetObject", "printTimeQuartz");
        jobDataAsMap.put("targetMethod", "execute");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }

    /**
     * There are nine JobDetail beans, so matching by type alone is ambiguous. Spring falls back to
     * matching the parameter name to a bean name, which means renaming either the parameter or the
     * detail bean method breaks startup.
     */
    @Bean
    public CronTriggerFactoryBean printTimeCronTrigger(JobDetail printTimeJobDetail) {
        // Quartz cron fields are second, minute, hour, day-of-month, month and day-of-week, and
        // "?" leaves day-of-week unset. Here 0/10 in the seconds field gives :00, :10, … :50,
        // which is six fires a minute or 8640 a day.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(printTimeJobDetail);
        //每隔10秒执行一次
        cronTriggerFactoryBean.setCronExpression("0/10 * * * * ?");
        // If a fire time passes while the scheduler cannot run it, the trigger drops that fire and
        // waits for the next one. For example, a gap from 12:00:05 to 12:00:32 loses the :10, :20
        // and :30 fires, and the next run is at 12:00:40.
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 小时降雨量任务
     */
    @Bean
    public JobDetailFactoryBean rainFallAllHourStatisticJobDetail() {

        // Paired with rainFallAllHourStatisticCronTrigger through the bean name
        // rainFallAllHourStatisticJobDetail.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("西湖平均雨量小时统计数据定时任务");

        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "rainFallAllHourStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "generateData");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean rainFallAllHourStatisticCronTrigger(JobDetail rainFallAllHourStatisticJobDetail) {
        // The hour field 0/1 means every hour starting at 0, so this fires at 00:45, 01:45, …
        // 23:45, which is 24 times a day.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(rainFallAllHourStatisticJobDetail);
        //每小时45分执行一次
        cronTriggerFactoryBean.setCronExpression("0 45 0/1 * * ?");
        // With this instruction, an hour in which the scheduler was down from 10:40 to 11:50 skips
        // both 10:45 and 11:45, and the next run is 12:45.
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }


    /**
     * 日降雨量任务
     */
    @Bean
    public JobDetailFactoryBean rainFallDayStatisticJobDetail() {

        // Same shape as the other details; only the description and the data map entries differ.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("雨量日统计数据定时任务");

        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "rainFallDayStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "generateData");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean rainFallDayStatisticCronTrigger(JobDetail rainFallDayStatisticJobDetail) {
        // Fires at 00:00 each day, the same instant as the water-level day trigger and the hourly
        // flux trigger.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(rainFallDayStatisticJobDetail);
        //每日0点 0分 0秒执行一次
        cronTriggerFactoryBean.setCronExpression("0 0 0 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }


    /**
     * 雨量月统计任务
     */
    @Bean
    public JobDetailFactoryBean rainFallMonthStatisticJobDetail() {

        // Uses the same targetMethod value, generateData, as the rainfall hour and day jobs; only
        // targetObject differs.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("雨量月统计数据定时任务");

        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "rainFallMonthStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "generateData");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean rainFallMonthStatisticCronTrigger(JobDetail rainFallMonthStatisticJobDetail) {
        // The schedule has no day-of-month restriction, so it fires every day at 01:00, which is
        // 365 times in a 365-day year. The water-level month, flux month and hourly flux triggers
        // fire at that same instant.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(rainFallMonthStatisticJobDetail);
        //每日1点 0分 0秒执行一次
        cronTriggerFactoryBean.setCronExpression("0 0 1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 日水位数据统计任务
     */
    @Bean
    public JobDetailFactoryBean waterLevelDayStatisticJobDetail() {

        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("水位日统计数据定时任务");

        // Unlike the rainfall jobs, this detail names the method generateDataDaily, so its data
        // map does not follow the generateData pattern.
        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "waterLevelDayStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "generateDataDaily");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean waterLevelDayStatisticCronTrigger(JobDetail waterLevelDayStatisticJobDetail) {

        // Fires daily at 00:00, together with the rainfall day trigger.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(waterLevelDayStatisticJobDetail);
        //每日0点 0分 0秒执行一次
        cronTriggerFactoryBean.setCronExpression("0 0 0 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 水位月数据统计任务
     */
    @Bean
    public JobDetailFactoryBean waterLevelMonthStatisticJobDetail() {

        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("水位月统计数据定时任务");

        // Names generateDataMonthly as the method, the counterpart of generateDataDaily in the day
        // job above.
        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "waterLevelMonthStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "generateDataMonthly");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean waterLevelMonthStatisticCronTrigger(JobDetail waterLevelMonthStatisticJobDetail) {

        // Fires at 01:00 every day, the same cron expression as the rainfall and flux month
        // triggers.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(waterLevelMonthStatisticJobDetail);
        //每日1点 0分 0秒执行一次
        cronTriggerFactoryBean.setCronExpression("0 0 1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 小时流量数据统计任务
     */
    @Bean
    public JobDetailFactoryBean fluxHourStatisticJobDetail() {

        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("流量小时统计数据定时任务");

        // Its data map uses generateData, so only targetObject separates it from the other flux
        // jobs except the half-hour one.
        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "fluxHourStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "generateData");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }


    @Bean
    public CronTriggerFactoryBean fluxHourStatisticCronTrigger(JobDetail fluxHourStatisticJobDetail) {

        // Fires at minute 0 of every hour, so 24 times a day. At 00:00 it coincides with the day
        // triggers, at 01:00 with the month triggers, and at 08:00 with the flux day trigger.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(fluxHourStatisticJobDetail);
        //每小时整点执行一次
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }


    /**
     * 配置流量日统计任务
     */
    @Bean
    public JobDetailFactoryBean fluxDayStatisticJobDetail() {

        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("流量日统计数据定时任务");

        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "fluxDayStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "generateData");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean fluxDayStatisticCronTrigger(JobDetail fluxDayStatisticJobDetail) {
        // This is the only trigger here that fires at 08:00, apart from the hourly flux trigger.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(fluxDayStatisticJobDetail);
        //每日8点 0分 0秒执行一次
        cronTriggerFactoryBean.setCronExpression("0 0 8 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;

    }

    /**
     * 配置流量月统计任务
     */
    @Bean
    public JobDetailFactoryBean fluxMonthStatisticJobDetail() {

        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("流量月统计数据定时任务");

        // Only the targetObject entry, fluxMonthStatisticJob, separates this detail from the flux
        // day and hour details.
        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "fluxMonthStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "generateData");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }


    @Bean
    public CronTriggerFactoryBean fluxMonthStatisticCronTrigger(JobDetail fluxMonthStatisticJobDetail) {
        // Fires every day at 01:00, not once a month.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(fluxMonthStatisticJobDetail);
        //每日1点 0分 0秒执行一次
        cronTriggerFactoryBean.setCronExpression("0 0 1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;

    }

    /**
     * 配置流量半小时统计任务
     */
    @Bean
    public JobDetailFactoryBean fluxHalfHourStatisticJobDetail() {

        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();

        jobDetailFactoryBean.setDurability(true);//即使没有Trigger关联，也不需要删除该JobDetail
        jobDetailFactoryBean.setRequestsRecovery(true);//设置定时任务出现中断时是否可以恢复
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        //设置定时任务的描述
        jobDetailFactoryBean.setDescription("流量半小时统计数据定时任务");

        // This is the only detail whose targetMethod, fluxHalfHourStatistic, is neither
        // generateData nor a generateData variant.
        Map<String, String> jobDataAsMap = new HashMap<>();
        //注入类名
        jobDataAsMap.put("targetObject", "fluxHalfHourStatisticJob");
        //执行的方法
        jobDataAsMap.put("targetMethod", "fluxHalfHourStatistic");

        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean fluxHalfHourStatisticCronTrigger(JobDetail fluxHalfHourStatisticJobDetail) {
        // Minute 30 with hour 0/1 fires once an hour at 00:30, 01:30, … 23:30, which is 24 times a
        // day, not every thirty minutes. Together with the hourly flux trigger at minute 0, a flux
        // job runs every half hour.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(fluxHalfHourStatisticJobDetail);
        //每小时30分执行一次
        cronTriggerFactoryBean.setCronExpression("0 30 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

}
