/*
 * Activates the Spring Cloud Stream bindings declared by CuringPlanOutputHandler; it holds no code
 * of its own.
 */
package com.valdanix.xihu.basicinfo.message;

import org.springframework.cloud.stream.annotation.EnableBinding;

@EnableBinding(CuringPlanOutputHandler.class)
public class CuringPlanConfig {
}
