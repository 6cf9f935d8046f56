package com.valdanix.xihu.ewc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmReqDTO;
import com.valdanix.xihu.ewc.dao.entity.VideoAlarm;

/**
 * 视频告警 服务类
 */
public interface VideoAlarmService extends IService<VideoAlarm> {

    /**
     * 接收推送的视频告警事件，生成或结束视频预警主体并记录
     */
    Boolean push(VideoAlarmReqDTO req);
}
