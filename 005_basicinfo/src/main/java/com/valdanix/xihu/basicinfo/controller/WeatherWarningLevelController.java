/*
 * Registers the /weatherWarningLevel base path as a REST controller that declares no handler
 * methods.
 */
package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/weatherWarningLevel")
public class WeatherWarningLevelController {
}
