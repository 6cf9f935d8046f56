package com.valdanix.xihu.ewc.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 预警通知参数 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staWarningNotice")
public class StaWarningNoticeController {

}
