package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 泵站-水工建筑物 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staPumpHydBldPic")
public class StaPumpHydBldPicController {

}
