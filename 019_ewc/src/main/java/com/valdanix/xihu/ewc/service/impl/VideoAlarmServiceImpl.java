/*
 * Turns each pushed video alarm into up to three writes: the raw VideoAlarm row, an insert or
 * update of the open video subject for the event id, and a WarningRecord copied from that subject.
 * Alarms enter through push, or through receive, which parses the stream message first. After each
 * saved subject, the subject's status becomes the camera's warn state. One transaction covers the
 * work, so an unknown camera also rolls back the raw alarm.
 */
package com.valdanix.xihu.ewc.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.LocalDateTimeUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.VideoApi;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmReqDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningMsgLevelEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeAIKindEnum;
import com.valdanix.xihu.ewc.common.UnifiedException;
import com.valdanix.xihu.ewc.dao.entity.VideoAlarm;
import com.valdanix.xihu.ewc.dao.entity.WarningInfo;
import com.valdanix.xihu.ewc.dao.mapper.VideoAlarmMapper;
import com.valdanix.xihu.ewc.message.WarningVideoInputHandler;
import com.valdanix.xihu.ewc.service.VideoAlarmService;
import com.valdanix.xihu.ewc.service.WarningInfoService;
import com.valdanix.xihu.ewc.service.WarningRecordService;

import java.time.LocalDateTime;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.stereotype.Service;

/**
 * 视频告警：AI 视频平台按事件（event_id）推送告警，首次推送生成视频预警主体（类型 7），finish 为 1/true 时结束该主体；
 * 每次推送保存原始告警并记一条预警记录。告警经 /videoAlarm/push 或 zsb-video-alarm-topic 通道到达。
 */
@Service
public class VideoAlarmServiceImpl extends ServiceImpl<VideoAlarmMapper, VideoAlarm> implements VideoAlarmService {

    @Resource
    private WarningInfoService warningInfoService;
    @Resource
    private WarningRecordService warningRecordService;
    @Resource
    private VideoApi videoApi;

    /**
     * The message must be the JSON of a VideoAlarmReqDTO; a payload that parses to null is
     * rejected by push's checks.
     */
    @StreamListener(WarningVideoInputHandler.INPUT_WARNING_VIDEO)
    @Transactional
    public void receive(String data) {
        push(JSONObject.parseObject(data, VideoAlarmReqDTO.class));
    }

    @Override
    @Transactional
    public Boolean push(VideoAlarmReqDTO req) {
        if (req == null || StringUtils.isBlank(req.getEvent_id()) || StringUtils.isBlank(req.getCamera_id())) {
            throw new UnifiedException("事件id和摄像头id不能为空");
        }
        VideoAlarm alarm = new VideoAlarm();
        BeanUtils.copyProperties(req, alarm);
        this.save(alarm);
        // A blank timestamp means now, and digits only are read as epoch milliseconds in the
        // system zone. Any other text goes to Hutool's date parser, which throws on text it cannot
        // read.
        LocalDateTime time = StringUtils.isBlank(req.getTimestamp()) ? LocalDateTime.now()
                : StringUtils.isNumeric(req.getTimestamp()) ? LocalDateTimeUtil.of(Long.parseLong(req.getTimestamp()))
                : LocalDateTimeUtil.of(DateUtil.parse(req.getTimestamp()));
        // Only "1", or "true" in any case, ends the event; null or any other text counts as an
        // ongoing alarm.
        boolean finish = "1".equals(req.getFinish()) || "true".equalsIgnoreCase(req.getFinish());
        // Matches only an open (status 1) video subject with this event id; getOne throws if
        // several match, so each event keeps at most one open subject.
        WarningInfo info = warningInfoService.getOne(new LambdaQueryWrapper<WarningInfo>()
                .eq(WarningInfo::getEntityType, WarningEntityTypeEnum.VIDEO_ALARM.getType())
                .eq(WarningInfo::getVideoEventId, req.getEvent_id()).eq(WarningInfo::getStatus, 1));
        // A finish for an event with no open subject stops here, after only the raw alarm has been
        // stored.
        if (info == null && finish) {
            return true;
        }
        if (info == null) {
            Result<VideoDTO> video = videoApi.findByCameraId(req.getCamera_id());
            if (video == null || video.getCode() == 0 || video.getData() == null) {
                throw new UnifiedException("摄像头不存在：" + req.getCamera_id());
            }
            // A new subject takes its entity from the camera and starts at level REMIND, status 1,
            // with no event. Its content joins the camera name with the AI kind's name.
            info = new WarningInfo();
            info.setEntityId(video.getData().getObjectid());
            info.setEntityName(video.getData().getName());
            info.setCode(video.getData().getCode());
            info.setEntityType(WarningEntityTypeEnum.VIDEO_ALARM.getType());
            info.setWarningType(req.getKind());
            info.setMsgLevel(WarningMsgLevelEnum.REMIND.getLevel());
            info.setContent(info.getEntityName() + "：" + WarningTypeAIKindEnum.getNameByType(req.getKind()));
            info.setStatus(1);
            info.setExistEvent(0);
            info.setVideoEventId(req.getEvent_id());
            info.setStartTime(time);
        } else if (finish) {
            info.setStatus(0);
            info.setEndTime(time);
        }
        info.setLastTime(time);
        info.setUpdateTime(LocalDateTime.now());
        // After an insert, the generated id is set on info; the record below needs it for infoId.
        warningInfoService.saveOrUpdate(info);
        VideoDTO videoDTO = new VideoDTO();
        videoDTO.setObjectid(info.getEntityId());
        // Warn state follows the subject status: 1 while the event is open, 0 after a finish.
        videoDTO.setWarnState(info.getStatus());
        videoApi.modifyWarnStateById(videoDTO);

        WarningRecordDTO record = new WarningRecordDTO();
        // Copies the subject's shared properties except id and createTime, so the record gets its
        // own id and creation time.
        BeanUtils.copyProperties(info, record, "id", "createTime");
        record.setInfoId(info.getId());
        record.setTime(time);
        warningRecordService.save(record);
        return true;
    }
}
