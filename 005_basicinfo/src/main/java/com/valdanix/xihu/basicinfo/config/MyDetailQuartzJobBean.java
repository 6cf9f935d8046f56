package com.valdanix.xihu.basicinfo.config;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.quartz.QuartzJobBean;
import org.springframework.util.MethodInvoker;

/**
 * The job class of every JobDetail in QuartzConfig: runs the no-argument method "targetMethod" of
 * the Spring bean named "targetObject", both taken from the job's data map.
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
            MethodInvoker invoker = new MethodInvoker();
            invoker.setTargetObject(applicationContext.getBean(targetObject));
            invoker.setTargetMethod(targetMethod);
            invoker.prepare();
            invoker.invoke();
        } catch (Exception e) {
            throw new JobExecutionException(e);
        }
    }
}
