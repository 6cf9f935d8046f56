package com.valdanix.xihu.ewc.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预警事件前端控制器
 *
 */
@RestController
@RequestMapping("/warningEvent")
public class WarningEventController {

}
