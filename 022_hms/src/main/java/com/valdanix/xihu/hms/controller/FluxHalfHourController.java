package com.valdanix.xihu.hms.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 按半小时的流量数据 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/fluxHalfHour")
public class FluxHalfHourController {

}
