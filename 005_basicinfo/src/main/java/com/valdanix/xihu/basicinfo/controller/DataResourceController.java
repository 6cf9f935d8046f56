package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 全量资源目录 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/dataResource")
public class DataResourceController {

}
