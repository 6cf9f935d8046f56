package com.valdanix.xihu.permissioncenter.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 员工TOKEN 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staffAccountToken")
public class StaffAccountTokenController {

}
