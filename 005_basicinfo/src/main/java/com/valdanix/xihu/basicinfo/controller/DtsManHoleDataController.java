package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 分布式光纤井盖实时数据 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/dtsManHoleData")
public class DtsManHoleDataController {


}
