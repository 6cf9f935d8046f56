/*
 * Registers five Quartz jobs, each as a JobDetail bean paired with a CronTrigger bean. All five
 * run MyDetailQuartzJobBean and differ only in description and job data. Three of them share the
 * target projectStatusQuartz and name a different method. With several JobDetail beans of one
 * type, Spring picks each trigger's job by matching the parameter name to the bean method name, so
 * renaming one side alone leaves the trigger without a single matching JobDetail. Every trigger
 * drops missed firings instead of catching up.
 */
package com.valdanix.xihu.epms.config;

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

	@Bean
	public JobDetailFactoryBean printTimeJobDetail() {
		// 任务详情对象
		JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
		// Durable keeps the job stored in the scheduler even while no trigger refers to it.
		jobDetailFactoryBean.setDurability(true);
		// the responsibility to rerun the job is undertaken by Quartz
		jobDetailFactoryBean.setRequestsRecovery(true);
		// 调用的类
		jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
		// job描述
		jobDetailFactoryBean.setDescription("打印时间定时器2");
		// These string pairs go into the JobDetail's JobDataMap and are the only thing telling
		// this job apart from the others that share MyDetailQuartzJobBean.
		Map<String, String> jobDataAsMap = new HashMap<String, String>();
		jobDataAsMap.put("targetObject", "printTimeQuartz");
		jobDataAsMap.put("targetMethod", "execute");
		jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

		return jobDetailFactoryBean;
	}

	@Bean
	public CronTriggerFactoryBean printTimeCronTrigger(JobDetail printTimeJobDetail) {
		CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
		cronTriggerFactoryBean.setJobDetail(printTimeJobDetail);

		// 每隔十秒
		cronTriggerFactoryBean.setCronExpression("0/10 * * * * ?");
		// DO_NOTHING drops missed firings and waits for the next scheduled time. For example, if
		// the scheduler is down for one minute, this 10-second trigger skips six runs rather than
		// firing them all on restart.
		cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
		return cronTriggerFactoryBean;
	}
	// ----------------项目过期定时器-----每天零点-----------------------------

	@Bean
	public JobDetailFactoryBean projectOverdue() {
		// 任务详情对象

		JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
		// Same durability and recovery settings as the print-time job, so a run interrupted by a
		// scheduler crash is re-executed.
		jobDetailFactoryBean.setDurability(true);
		jobDetailFactoryBean.setRequestsRecovery(true);
		jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
		jobDetailFactoryBean.setDescription("项目过期状态");
		Map<String, String> jobDataAsMap = new HashMap<String, String>();
		// projectStatusQuartz is also the target of the two inspection jobs; only the targetMethod
		// value decides which routine this job runs.
		jobDataAsMap.put("targetObject", "projectStatusQuartz");
		jobDataAsMap.put("targetMethod", "project");
		jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

		return jobDetailFactoryBean;
	}

	@Bean
	public CronTriggerFactoryBean projectOverdueCronTrigger(JobDetail projectOverdue) {
		CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
		cronTriggerFactoryBean.setJobDetail(projectOverdue);

		// 每天零点零分零秒
		cronTriggerFactoryBean.setCronExpression("0 0 0 * * ?");
		cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
		return cronTriggerFactoryBean;
	}

	// ----------------检查单状态-------每周五下午15点--------------------------

	@Bean
	public JobDetailFactoryBean inspectionStatus() {
		// 任务详情对象
		JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
		jobDetailFactoryBean.setDurability(true);
		jobDetailFactoryBean.setRequestsRecovery(true);
		jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
		jobDetailFactoryBean.setDescription("检查单状态");
		Map<String, String> jobDataAsMap = new HashMap<String, String>();
		jobDataAsMap.put("targetObject", "projectStatusQuartz");
		jobDataAsMap.put("targetMethod", "inspection");
		jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

		return jobDetailFactoryBean;
	}

	@Bean
	public CronTriggerFactoryBean inspectionStatusCronTrigger(JobDetail inspectionStatus) {
		CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
		cronTriggerFactoryBean.setJobDetail(inspectionStatus);

		// Quartz accepts a value in only one of day-of-month and day-of-week, so day-of-month
		// holds ? when a weekday is given.
		cronTriggerFactoryBean.setCronExpression("0 0 15 ? * FRI");// 每周五的下午3点触发。
		cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
		return cronTriggerFactoryBean;
	}

	// ----------------检查单状态重置--------每周一零点------------

	@Bean
	public JobDetailFactoryBean inspectionReset() {
		// 任务详情对象
		JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
		jobDetailFactoryBean.setDurability(true);
		jobDetailFactoryBean.setRequestsRecovery(true);
		jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
		jobDetailFactoryBean.setDescription("检查单状态重置");
		Map<String, String> jobDataAsMap = new HashMap<String, String>();
		jobDataAsMap.put("targetObject", "projectStatusQuartz");
		// Fires at the same Monday midnight as the cofferdam job, and nothing here orders the two,
		// so neither job should depend on the other having run first.
		jobDataAsMap.put("targetMethod", "inspectionReset");
		jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

		return jobDetailFactoryBean;
	}

	@Bean
	public CronTriggerFactoryBean inspectionResetCronTrigger(JobDetail inspectionReset) {
		CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
		cronTriggerFactoryBean.setJobDetail(inspectionReset);

		cronTriggerFactoryBean.setCronExpression("0 0 0 ? * MON");// 每周一零点触发。
		cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
		return cronTriggerFactoryBean;
	}

	// ----------------每周一零点清空此定时内的临时业务修改状态------------
	//更新围堰图片上传状态
	@Bean
	public JobDetailFactoryBean cofferdamPicUpdated() {
		// 任务详情对象
		JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
		jobDetailFactoryBean.setDurability(true);
		jobDetailFactoryBean.setRequestsRecovery(true);
		jobDetailFactoryBean.setJobClass(MyDetailQuartzJobBean.class);
		jobDetailFactoryBean.setDescription("围堰图片上传状态更新");
		Map<String, String> jobDataAsMap = new HashMap<String, String>();
		// The value must match the target bean's name exactly; it is a plain string that nothing
		// in this file checks.
		jobDataAsMap.put("targetObject", "cofferdamPicUpdatedQuatz");
		jobDataAsMap.put("targetMethod", "updateCofferdamPicUpdateStatus");
		jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);

		return jobDetailFactoryBean;
	}

	@Bean
	public CronTriggerFactoryBean cofferdamPicUpdatedCronTrigger(JobDetail cofferdamPicUpdated) {
		CronTriggerFactoryBean cronTriggerFactoryBean = new CronTriggerFactoryBean();
		cronTriggerFactoryBean.setJobDetail(cofferdamPicUpdated);

		cronTriggerFactoryBean.setCronExpression("0 0 0 ? * MON");// 每周一零点触发。
		cronTriggerFactoryBean.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
		return cronTriggerFactoryBean;
	}

}
