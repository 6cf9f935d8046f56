package com.valdanix.xihu.waterenv.config;

import com.valdanix.tool.autotest.annotations.EnableVortexAutoTest;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;

/**
 * 测试数据生成 类
 *
 */
@EnableVortexAutoTest
@Configuration
@Profile({"dev", "test"})
public class AutoTestConfig {

}
