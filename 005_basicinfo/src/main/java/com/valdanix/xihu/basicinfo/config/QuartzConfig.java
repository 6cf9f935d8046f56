/*
 * Declares the Quartz schedule as Spring beans, each task being a pair of a JobDetailFactoryBean
 * and a CronTriggerFactoryBean. Every job detail uses MyDetailQuartzJobBean as its job class, is
 * durable and requests recovery. Apart from its bean name and description, a job detail differs
 * from the others only in the targetObject and targetMethod strings in its job data. Each trigger
 * method gets its JobDetail as a parameter named exactly like the job detail bean method, and
 * Spring needs that name to choose among the many JobDetail beans. Every trigger uses a cron
 * expression and the do-nothing misfire rule, so no bean here depends on another except a trigger
 * on its job detail.
 */
package com.valdanix.xihu.basicinfo.config;

import java.util.HashMap;
import java.util.Map;

import org.quartz.CronTrigger;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.JobDetailFactoryBean;

@Configuration
public class QuartzConfig {

    /**
     * The bean is registered under the method name, and JobDetailFactoryBean uses that bean name
     * as the job's name when none is set. Renaming this method therefore renames the Quartz job
     * key, and it also breaks the lookup in rainFallCronTrigger, whose parameter must carry the
     * same name.
     */
    @Bean
    public JobDetailFactoryBean rainFallJobDetail() {
        // Durability, set next, keeps the job stored in the scheduler even while no trigger points
        // at it. A non-durable job is removed once it has no active trigger left.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        // With recovery requested, Quartz runs the job again after a hard stop that cut off a run
        // in progress, so the target method may see the same fire time twice. This differs from
        // misfire handling, which covers runs that never started.
        jobDetailFactoryBean.setRequestsRecovery(true);
        // Every job detail in this class names this same job class, so the job data below, not the
        // class, is what separates one task's runs from another's.
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("雨量站信息更新定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "rainFallJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateRainFallStationState");
        // The key strings targetObject and targetMethod are spelled identically in every job
        // detail here, so renaming either key means changing all of them together.
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    /**
     * Spring resolves the JobDetail parameter by type. Because this class defines many JobDetail
     * beans, it falls back to matching the parameter name rainFallJobDetail against bean names. A
     * parameter name that matches no job detail bean leaves the choice ambiguous, and the context
     * fails to start.
     */
    @Bean
    public CronTriggerFactoryBean rainFallCronTrigger(JobDetail rainFallJobDetail) {
        // Quartz cron fields are second, minute, hour, day of month, month and day of week. In "0
        // 0/10" the minute field starts at 0 and steps by 10, so this trigger fires at 10:00:00,
        // 10:10:00 and so on through 10:50:00, six times an hour. Day of week is ? because Quartz
        // requires one of the two day fields to be left unspecified when the other is *.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(rainFallJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0/10 * * * ?");
        // With MISFIRE_INSTRUCTION_DO_NOTHING, fire times missed while the
        // scheduler was down or had no free thread are dropped, not caught up. For example, if it
        // is down from 10:05 to 10:35, the 10:10, 10:20 and 10:30 runs are lost, and the next run
        // is 10:40. A fire time only counts as missed once it is later than the scheduler's
        // misfire threshold. Every trigger in this class uses this value.
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        // No time zone is set on any trigger here, so all fire times follow the JVM default time
        // zone of the host.
        return cronTriggerFactoryBean;
    }

    /**
     * This method has the same shape as rainFallJobDetail. A new task is added by copying such a
     * pair of methods, changing the description and the two data entries, and keeping the
     * trigger's parameter name equal to the new job detail method name.
     */
    @Bean
    public JobDetailFactoryBean waterLevelJobDetail() {
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("水位站信息更新定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "waterLevelJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateWaterLevelStationState");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean waterLevelCronTrigger(JobDetail waterLevelJobDetail) {
        // This trigger shares its expression with rainFallCronTrigger, so both jobs fall due at
        // the same second, for example 10:20:00. If only one worker thread is free at that moment,
        // one of the two has to wait.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(waterLevelJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0/10 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * The trigger for this job is the method named fluxLevelCronTrigger. Despite its different
     * prefix, it finds this bean through its parameter name fluxJobDetail.
     */
    @Bean
    public JobDetailFactoryBean fluxJobDetail() {
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("流量站信息更新定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "fluxJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateFluxStationState");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean fluxLevelCronTrigger(JobDetail fluxJobDetail) {
        // "0 0/2" fires at second 0 of every even minute (10:00:00, 10:02:00, ...), which is 30
        // times an hour and five times as often as the rainfall and water level updates.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(fluxJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0/2 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * The description set below is only a label stored with the job. The scheduler keys this job
     * by the bean name waterQualityJobDetail.
     */
    @Bean
    public JobDetailFactoryBean waterQualityJobDetail() {
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("水位站信息更新定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "waterQualityJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateWaterQualityStationState");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean waterQualityCronTrigger(JobDetail waterQualityJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        // "0 0/5" fires at minutes 0, 5 and so on through 55, twelve times an hour. At 10:10:00
        // this trigger fires together with the rainFall, waterLevel, flux, manHole, eleFenReal,
        // eleFenDistribution, station, videoOnline and vehicle triggers, ten in all.
        cronTriggerFactoryBean.setJobDetail(waterQualityJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0/5 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }
    /**
     * manHoleJob is a different target from manHoleDayJob and manHoleHourJob further down. Those
     * two both call a method named generateManHoleValue, each on its own target.
     */
    @Bean
    public JobDetailFactoryBean manHoleJobDetail() {
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("窨井信息更新定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "manHoleJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateInfo");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean manHoleCronTrigger(JobDetail manHoleJobDetail) {
        // The expression below is the same one used by waterQualityCronTrigger and
        // vehicleCronTrigger, so these three always fire at the same five-minute marks.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(manHoleJobDetail);
        //0 0/5 * * * ?每5分钟执行一次,0 0/1 * * * ?每分钟执行一次
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0/5 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 水质断面分布
     */
    @Bean
    public JobDetailFactoryBean fractureSurfaceJobDetail() {
        // This job runs only once a day. Its schedule is the midnight trigger defined in the next
        // method.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("水质断面分布更新定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "fractureSurfaceJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateDistribution");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean fractureSurfaceCronTrigger(JobDetail fractureSurfaceJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(fractureSurfaceJobDetail);
        // "0 0 0 * * ?" fires once a day at 00:00:00. Because missed fire times are dropped, a
        // scheduler that is down at midnight skips that day's run, and the next one comes the
        // following midnight.
        cronTriggerFactoryBean.setCronExpression("0 0 0 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 实时人口统计
     */
    @Bean
    public JobDetailFactoryBean eleFenRealJobDetail() {
        // This job detail and the five after it, through eleFenDistributionJobDetail, all target
        // eleFenceJob and differ only in targetMethod. One target object therefore serves six
        // schedules.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("电子围栏人口实时数据统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "eleFenceJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "realStatistic");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean eleFenRealCronTrigger(JobDetail eleFenRealJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(eleFenRealJobDetail);
        // This fires every even minute. At 11:00:00 six eleFenceJob methods are due together: this
        // one, the four hourly statistics below and the ten-minute distribution job.
        cronTriggerFactoryBean.setCronExpression("0 0/2 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 电子围栏年龄统计
     */
    @Bean
    public JobDetailFactoryBean eleFenAgeJobDetail() {
        // Same target as eleFenRealJobDetail. Only targetMethod and the description change.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("电子围栏人口年龄数据统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "eleFenceJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "ageStatistic");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean eleFenAgeCronTrigger(JobDetail eleFenAgeJobDetail) {
        // "0 0 0/1" means second 0 and minute 0, with the hour stepping by 1 from 0. It fires 24
        // times a day, at 00:00:00, 01:00:00 and so on through 23:00:00.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(eleFenAgeJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 电子围栏性别统计
     */
    @Bean
    public JobDetailFactoryBean eleFenGendarJobDetail() {
        // The method name gendarStatistic is spelled exactly as the target defines it, because the
        // string has to match that name, not a corrected spelling.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("电子围栏人口性别数据统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "eleFenceJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "gendarStatistic");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean eleFenGendarCronTrigger(JobDetail eleFenGendarJobDetail) {
        // Same hourly expression as the age, province and city triggers, so all four statistics on
        // eleFenceJob start at the same second every hour.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(eleFenGendarJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 电子围栏省份统计
     */
    @Bean
    public JobDetailFactoryBean eleFenProvinceJobDetail() {
        // Same target, hourly schedule as the age and gender jobs. Only the method string differs.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("电子围栏人口省份数据统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "eleFenceJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "provinceStatistic");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean eleFenProvinceCronTrigger(JobDetail eleFenProvinceJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(eleFenProvinceJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 电子围栏城市统计
     */
    @Bean
    public JobDetailFactoryBean eleFenCityJobDetail() {
        // The description says city, but the work is chosen by the cityStatistic entry, not by
        // this text.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("电子围栏人口省内城市数据统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "eleFenceJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "cityStatistic");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean eleFenCityCronTrigger(JobDetail eleFenCityJobDetail) {
        // Hourly, like the age, gender and province triggers on the same target.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(eleFenCityJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 电子围栏人口分布
     */
    @Bean
    public JobDetailFactoryBean eleFenDistributionJobDetail() {
        // Among the eleFenceJob jobs this is the only one on a ten-minute schedule.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("电子围栏人口分布数据统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "eleFenceJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "disStatistic");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean eleFenDistributionCronTrigger(JobDetail eleFenDistributionJobDetail) {
        // Same minute marks as rainFallCronTrigger. At each full hour it lines up with the four
        // hourly eleFenceJob statistics.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(eleFenDistributionJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0/10 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    //设备是否离线状态定时任务
    @Bean
    public JobDetailFactoryBean stationJobDetail() {
        // The status update runs on stationJob with method updateStationIsOnline. It is scheduled
        // by the ten-minute stationCronTrigger.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("站点是否离线状态更新定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "stationJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateStationIsOnline");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean stationCronTrigger(JobDetail stationJobDetail) {
        // "0 0/10" gives six runs an hour at minutes 0, 10, 20, 30, 40 and 50.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(stationJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0/10 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 管网统计
     */
    @Bean
    public JobDetailFactoryBean pipeNetworkJobDetail() {
        // The method name execute is also used by weatherEarlyWarningJob and vehicleJob. Since the
        // method name alone does not identify the work, targetObject must always be set with it.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("管网统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "pipeNetworkJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "execute");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean pipeNetworkCronTrigger(JobDetail pipeNetworkJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(pipeNetworkJobDetail);
        // "0 20 0 1 * ?" fixes day of month to 1, so it fires at 00:20:00 on the first of each
        // month only, twelve times a year. Day of week stays ?.
        cronTriggerFactoryBean.setCronExpression("0 20 0 1 * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 管网道路统计
     */
    @Bean
    public JobDetailFactoryBean pipeNetworkReloadJobDetail() {
        // Same target as pipeNetworkJobDetail, but with method roadStc. Both job details carry the
        // same description text, so only their bean names, and hence their job keys, tell them
        // apart in the scheduler.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("管网统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "pipeNetworkJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "roadStc");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean pipeNetworkReloadCronTrigger(JobDetail pipeNetworkReloadJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(pipeNetworkReloadJobDetail);
        // "0 20 1 * * ?" fires every day at 01:20:00. On the first of a month it runs one hour
        // after the monthly pipeNetwork run on the same target.
        cronTriggerFactoryBean.setCronExpression("0 20 1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 气象预警统计
     */
    @Bean
    public JobDetailFactoryBean weatherEarlyWarningJobDetail() {
        // weatherEarlyWarningJob is a separate target from the other jobs whose method is also
        // named execute.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("气象预警统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "weatherEarlyWarningJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "execute");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean weatherEarlyWarningCronTrigger(JobDetail weatherEarlyWarningJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(weatherEarlyWarningJobDetail);
        // "0 0/3" gives minutes 0, 3 and so on through 57, twenty runs an hour. Because 60 divides
        // by 3, the gap from :57 to the next :00 is also three minutes.
        cronTriggerFactoryBean.setCronExpression("0 0/3 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 充溢度小时统计
     */
    @Bean
    public JobDetailFactoryBean overflowDegreeHourJobDetail() {
        // The target string overflowDregreeJob, spelled as it stands, is shared by three job
        // details here, calling generateHourData, generateDisData and generatePipelineData. All
        // three are hourly, so they become due at the same second.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("充溢度小时统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "overflowDregreeJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "generateHourData");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean overflowDegreeHourCronTrigger(JobDetail overflowDegreeHourJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(overflowDegreeHourJobDetail);
        // Fires at the top of every hour, 24 times a day.
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 充溢度分布统计
     */
    @Bean
    public JobDetailFactoryBean overflowDegreeDisJobDetail() {
        // Same target as overflowDegreeHourJobDetail, with method generateDisData.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("充溢度分布统计");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "overflowDregreeJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "generateDisData");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean overflowDegreeDisCronTrigger(JobDetail overflowDegreeDisJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(overflowDegreeDisJobDetail);
        // Same hourly instant as the other two overflowDregreeJob triggers.
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 视频在线状态定时器
     */
    @Bean
    public JobDetailFactoryBean videoOnlineJobDetail() {
        // Runs executeOnlineState on videoJob. Its trigger is the most frequent one in this class.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("视频在线定时器");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "videoJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "executeOnlineState");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean videoOnlineCronTrigger(JobDetail videoOnlineJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(videoOnlineJobDetail);
        // "0 0/1" fires at second 0 of every minute, 1440 times a day. No trigger here fires more
        // often.
        cronTriggerFactoryBean.setCronExpression("0 0/1 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 窨井日统计定时器
     */
    @Bean
    public JobDetailFactoryBean manHoleDayJobDetail() {
        // Paired with manHoleHourJobDetail. Both call generateManHoleValue, but on different
        // targets, manHoleDayJob and manHoleHourJob, so only targetObject separates the daily work
        // from the hourly work.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("窨井天统计定时器");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "manHoleDayJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "generateManHoleValue");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean manHoleDayCronTrigger(JobDetail manHoleDayJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(manHoleDayJobDetail);
        // Daily at 00:00:00. At midnight it fires together with fractureSurfaceCronTrigger and
        // every hourly trigger.
        cronTriggerFactoryBean.setCronExpression("0 0 0 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 窨井小时统计定时器
     */
    @Bean
    public JobDetailFactoryBean manHoleHourJobDetail() {
        // Same method name as the daily job but a different targetObject, hourly schedule.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("窨井小时统计定时器");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "manHoleHourJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "generateManHoleValue");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean manHoleHourCronTrigger(JobDetail manHoleHourJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(manHoleHourJobDetail);
        // Hourly. At each full hour it runs alongside the daily trigger's midnight run only once a
        // day.
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 管道满溢度小时统计定时器
     */
    @Bean
    public JobDetailFactoryBean pipelineOverflowDregreeJobDetail() {
        // Third job detail on overflowDregreeJob, with method generatePipelineData.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription(" 管道满溢度小时统计定时器");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "overflowDregreeJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "generatePipelineData");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean pipelineOverflowDregreeCronTrigger(JobDetail pipelineOverflowDregreeJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(pipelineOverflowDregreeJobDetail);
        // Hourly, at the same second as overflowDegreeHourCronTrigger and
        // overflowDegreeDisCronTrigger.
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    /**
     * 积水点超时更新
     */
    @Bean
    public JobDetailFactoryBean pondingOrderJobDetail() {
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("积水点超时更新");
        // This job detail builds a Quartz JobDataMap instead of a HashMap. setJobDataAsMap accepts
        // any Map, and the two keys are the same ones the other job details use.
        JobDataMap jobDataMap = new JobDataMap();
        jobDataMap.put("targetObject", "pondingOrderJob");
        jobDataMap.put("targetMethod", "updatePondingStatus");
        jobDetailFactoryBean.setJobDataAsMap(jobDataMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean pondingOrderCronTrigger(JobDetail pondingOrderJobDetail) {
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(pondingOrderJobDetail);
        // Runs updatePondingStatus at the top of every hour, 24 times a day.
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    @Bean
    public JobDetailFactoryBean vehicleJobDetail(){
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("车船定时任务");
        // Same JobDataMap form as pondingOrderJobDetail. The method string execute is shared with
        // other targets.
        JobDataMap jobDataMap = new JobDataMap();
        jobDataMap.put("targetObject", "vehicleJob");
        jobDataMap.put("targetMethod", "execute");
        jobDetailFactoryBean.setJobDataAsMap(jobDataMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean vehicleCronTrigger(JobDetail vehicleJobDetail){
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(vehicleJobDetail);
        // Every five minutes, at the same marks as the waterQuality and manHole triggers.
        cronTriggerFactoryBean.setCronExpression("0 0/5 * * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    @Bean
    public JobDetailFactoryBean lineListJobDetail() {
        // Runs updateLineList on lineListJob once a day.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("断面信息更新定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "lineListJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateLineList");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean lineListCronTrigger(JobDetail lineListJobDetail) {
        // The expression below, "0 30 0 * * ?", fires daily at 00:30:00, half an hour after the
        // midnight jobs.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(lineListJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 30 0 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    @Bean
    public JobDetailFactoryBean pushDataJobDetail() {
        // pushDataJob calls pushData, and pushHourDataJob below calls a method of the same name on
        // its own target.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("推送数据定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "pushDataJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "pushData");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean pushDataCronTrigger(JobDetail pushDataJobDetail) {
        // Same 00:30:00 daily time as lineListCronTrigger, so both jobs fall due at the same
        // second.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(pushDataJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 30 0 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    @Bean
    public JobDetailFactoryBean pushHourDataJobDetail() {
        // Same method string pushData as pushDataJobDetail, but targetObject pushHourDataJob, so
        // the daily and hourly pushes are separated only by their target.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("推送数据定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "pushHourDataJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "pushData");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean pushHourDataCronTrigger(JobDetail pushHourDataJobDetail) {
        // Hourly push. The daily push on pushDataJob runs at 00:30:00, half an hour after this
        // trigger's midnight run.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(pushHourDataJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }

    @Bean
    public JobDetailFactoryBean loginCountJobDetail() {
        // Runs updateLoginRecord on loginCountJob.
        JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
        // job的配置
        jobDetailFactoryBean.setDurability(true);
        jobDetailFactoryBean.setRequestsRecovery(true);
        jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
        jobDetailFactoryBean.setDescription("登陆统计定时任务");
        Map<String, String> jobDataAsMap = new HashMap<>();
        //传入自定义参数
        // 类名
        jobDataAsMap.put("targetObject", "loginCountJob");
        // 方法名称
        jobDataAsMap.put("targetMethod", "updateLoginRecord");
        jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
        return jobDetailFactoryBean;
    }

    @Bean
    public CronTriggerFactoryBean loginCountCronTrigger(JobDetail loginCountJobDetail) {
        // This is one of eleven triggers on "0 0 0/1". At 11:00:00 those eleven fire together with
        // four ten-minute, two two-minute, three five-minute, one three-minute and one one-minute
        // trigger, 22 in total. At midnight the two daily triggers make it 24.
        CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
        cronTriggerFactoryBean.setJobDetail(loginCountJobDetail);
        // cron表达式
        cronTriggerFactoryBean.setCronExpression("0 0 0/1 * * ?");
        cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
        return cronTriggerFactoryBean;
    }
}
