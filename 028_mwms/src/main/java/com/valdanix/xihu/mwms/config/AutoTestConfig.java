package com.valdanix.xihu.mwms.config;

import com.valdanix.tool.autotest.annotations.EnableVortexAutoTest;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;

/**
 * 开启AutoTest
 *
 */
@EnableVortexAutoTest
@Configuration
@Profile({"dev","test"})
public class AutoTestConfig {
}
