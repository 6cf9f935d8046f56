package com.valdanix.xihu.ewc.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 预警预案发布查询 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/warningPublish")
public class WarningPublishController {

}
