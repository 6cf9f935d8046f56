/*
 * Registers the /workArrangeConfig base path as a REST controller that declares no handler
 * methods.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/workArrangeConfig")
public class WorkArrangeConfigController {
}
