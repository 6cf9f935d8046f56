package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 设施分类设置 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/watQuaFacCatCnf")
public class WatQuaFacCatCnfController {

}
