package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 数据总要信息 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/dataInfo")
public class DataInfoController {

}
