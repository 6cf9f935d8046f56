package com.valdanix.xihu.ewc.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 基础预警类型表-外部对接 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/dataWarning")
public class DataWarningController {

}
