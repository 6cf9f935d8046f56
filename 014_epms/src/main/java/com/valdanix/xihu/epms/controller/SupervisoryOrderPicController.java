package com.valdanix.xihu.epms.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 监管单Pic 前端控制器
 */
@RestController
@RequestMapping("/supervisoryOrderPic")
public class SupervisoryOrderPicController {

}
