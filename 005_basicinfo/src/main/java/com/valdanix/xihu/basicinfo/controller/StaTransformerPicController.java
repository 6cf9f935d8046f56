package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 闸泵站-附属设备-变压器图片资料 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staTransformerPic")
public class StaTransformerPicController {
}
