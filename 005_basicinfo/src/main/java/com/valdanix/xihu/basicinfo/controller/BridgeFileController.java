package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 桥梁文件关联表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bridgeFile")
public class BridgeFileController {

}
