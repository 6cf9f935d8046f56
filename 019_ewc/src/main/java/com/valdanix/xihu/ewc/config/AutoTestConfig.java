/*
 * Turns on the imported auto-test support, but only when the dev or test profile is active.
 */
package com.valdanix.xihu.ewc.config;

import com.valdanix.tool.autotest.annotations.EnableVortexAutoTest;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;

@EnableVortexAutoTest
@Profile(value = {"dev", "test"})
@Configuration
public class AutoTestConfig {
}
