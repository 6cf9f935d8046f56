package com.valdanix.xihu.basicinfo.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 控制柜照片 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/staControlCabinetPic")
public class StaControlCabinetPicController {




}
