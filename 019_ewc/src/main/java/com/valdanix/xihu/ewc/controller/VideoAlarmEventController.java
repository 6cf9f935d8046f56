package com.valdanix.xihu.ewc.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 视频告警事件推送信息 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/videoAlarmEvent")
public class VideoAlarmEventController {

}
