/*
 * Switches on the auto-test support only while the dev or test Spring profile is active.
 */
package com.valdanix.xihu.permissioncenter.config;

import com.valdanix.tool.autotest.annotations.EnableVortexAutoTest;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;

@EnableVortexAutoTest
@Configuration
@Profile(value = {"dev","test"})
public class AutoTestConfig {
}
