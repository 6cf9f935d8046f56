package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 区域时序轨迹 前端控制器
 */
@RestController
@RequestMapping("/dtsGpsData")
public class DtsGpsDataController {

}
