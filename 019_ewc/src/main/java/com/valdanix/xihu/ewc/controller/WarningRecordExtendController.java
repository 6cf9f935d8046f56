package com.valdanix.xihu.ewc.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 预警记录扩展属性 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/warningRecordExtend")
public class WarningRecordExtendController {

}
