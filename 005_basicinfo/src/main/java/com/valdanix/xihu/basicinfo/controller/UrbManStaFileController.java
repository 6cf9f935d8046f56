package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 卫生间基础数据管理
 */
@RestController
@RequestMapping("/urbManStaFile")
public class UrbManStaFileController {

}
