package com.valdanix.xihu.asiangames.application.config;

import com.valdanix.tool.autotest.annotations.EnableVortexAutoTest;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;

/**
 * 自动化测试配置类
 */
@EnableVortexAutoTest
@Configuration
@Profile({"dev","test"})
public class AutoTestConfig {

}
