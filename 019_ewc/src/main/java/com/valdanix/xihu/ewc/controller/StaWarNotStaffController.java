package com.valdanix.xihu.ewc.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 预警未上岗主体 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staWarNotStaff")
public class StaWarNotStaffController {

}
