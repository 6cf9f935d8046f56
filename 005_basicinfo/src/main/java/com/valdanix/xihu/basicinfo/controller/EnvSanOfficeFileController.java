package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 环卫所文件 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/envSanOfficeFile")
public class EnvSanOfficeFileController {

}
