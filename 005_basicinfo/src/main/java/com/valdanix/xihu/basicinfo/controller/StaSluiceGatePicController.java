package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 闸泵站-闸门图片资料 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staSluiceGatePic")
public class StaSluiceGatePicController {
}
