/*
 * Receives pushed video-alarm events over HTTP as raw JSON text. It logs the text, maps it onto
 * VideoAlarmReqDTO with fastjson, hands it to VideoAlarmService and wraps the service's Boolean in
 * a Result.
 */
package com.valdanix.xihu.ewc.controller;

import com.alibaba.fastjson.JSONObject;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmReqDTO;
import com.valdanix.xihu.ewc.service.VideoAlarmService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 视频告警
 */
@RestController
@RequestMapping("/videoAlarm")
@Api(tags = "视频告警")
public class VideoAlarmController {

    /**
     * Logger for this controller; it is used to log the raw event text before parsing.
     */
    private static final Logger log = LoggerFactory.getLogger(VideoAlarmController.class);

    @Resource
    private VideoAlarmService videoAlarmService;

    /**
     * 事件推送
     */
    @PostMapping(value = "/push")
    @ApiOperation(value = "事件推送")
    @OperationLog(action = "视频告警-事件推送")
    public Result<Boolean> push(@RequestBody String data) {
        // The body is bound as a String instead of a DTO, so the exact payload is logged before
        // any parsing.
        log.info("打印原始数据" + data);
        // A malformed body makes parseObject throw, so the service is not called.
        VideoAlarmReqDTO reqDTO = JSONObject.parseObject(data, VideoAlarmReqDTO.class);
        Boolean push = videoAlarmService.push(reqDTO);
        return Result.success(push);
    }
}
