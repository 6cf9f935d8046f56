package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 流量数据表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/fluxData")
public class FluxDataController {

}
