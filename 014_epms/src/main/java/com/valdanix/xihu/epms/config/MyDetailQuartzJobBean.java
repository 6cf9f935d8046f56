/*
 * Runs a Spring bean method as a Quartz job. The bean name and method name arrive through the two
 * setters from the job data. executeInternal looks the bean up in the application context and
 * calls that method by reflection.
 */
package com.valdanix.xihu.epms.config;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.quartz.QuartzJobBean;

/**
 * Quartz 任务：调用 JobDetail 数据中 targetObject 所指 bean 的 targetMethod 方法（无参）
 */
public class MyDetailQuartzJobBean extends QuartzJobBean {

    private String targetObject;

    private String targetMethod;

    @Autowired
    private ApplicationContext applicationContext;

    public void setTargetObject(String targetObject) {
        this.targetObject = targetObject;
    }

    public void setTargetMethod(String targetMethod) {
        this.targetMethod = targetMethod;
    }

    @Override
    protected void executeInternal(JobExecutionContext context) throws JobExecutionException {
        try {
            Object bean = applicationContext.getBean(targetObject);
            // getMethod finds only public methods, and since no argument types are given, the
            // target must take no arguments.
            bean.getClass().getMethod(targetMethod).invoke(bean);
        } catch (Exception e) {
            // Any lookup or invocation failure is wrapped so that Quartz sees the job as failed.
            throw new JobExecutionException(e);
        }
    }
}
