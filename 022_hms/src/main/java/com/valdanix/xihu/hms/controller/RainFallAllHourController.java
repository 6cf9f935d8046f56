package com.valdanix.xihu.hms.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** <p>
 * 按1小时的雨量数据 前端控制器
 * </p>
*/
@RestController
@RequestMapping("/rainFallAllHour")
public class RainFallAllHourController {

}
