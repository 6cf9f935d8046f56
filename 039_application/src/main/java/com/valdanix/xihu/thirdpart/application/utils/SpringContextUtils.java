/*
 * Spring calls setApplicationContext on this component at startup and keeps the context in a
 * static field, so getBean works from static code after that. Before that point getBean throws
 * NullPointerException, and an unknown name throws NoSuchBeanDefinitionException.
 */
package com.valdanix.xihu.thirdpart.application.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Spring 上下文：供非 Spring 管理的代码按名称取 bean
 */
@Component
public class SpringContextUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }
}
