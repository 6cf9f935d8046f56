package com.valdanix.xihu.waterenv.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  前端控制器
 * </p>
 */
@RestController
@RequestMapping("/waterQualityHour")
public class WaterQualityHourController {

}
