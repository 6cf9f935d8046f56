package com.valdanix.xihu.ewc.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 基础预警阈值配置表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/dataWarningConfig")
public class DataWarningConfigController {

}
