package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 执法中队文件表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/lawEnfSquFile")
public class LawEnfSquFileController {

}
