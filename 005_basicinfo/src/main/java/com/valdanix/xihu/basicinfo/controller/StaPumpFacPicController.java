package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 泵站-机电设备及其辅助设备 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staPumpFacPic")
public class StaPumpFacPicController {

}
