package com.valdanix.xihu.epms.config;

import com.valdanix.tool.autotest.annotations.EnableVortexAutoTest;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;

/**
 *
 * 自动测试配置
 * 
 */
@EnableVortexAutoTest
@Profile(value = {"dev", "test"})
@Configuration
public class AutoTestConfig {

}
