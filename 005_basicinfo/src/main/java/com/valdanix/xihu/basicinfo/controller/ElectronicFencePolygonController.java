package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 电子围栏面表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/electronicFencePolygon")
public class ElectronicFencePolygonController {

}
