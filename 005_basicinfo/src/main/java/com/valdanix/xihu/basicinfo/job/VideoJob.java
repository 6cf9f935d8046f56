/*
 * Sends reminder messages about video stations that are offline. executeOnlineState walks every
 * Video row, and for each one whose isOnline is 0 it looks up the management info by entity type
 * and object id. When that info names a contract id, a REMIND-level message naming the station is
 * sent to that id through MessageApi.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.helper.EasyNVRHelper;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.basicinfo.service.VideoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Slf4j
@Component("videoJob")
public class VideoJob {

    @Resource
    private EasyNVRHelper easyNVRHelper;

    @Resource
    private VideoService videoService;

    @Value("${easynvr.do}")
    private String toDo;

    @Resource
    private ManageInfoService manageInfoService;

    @Resource
    private MessageApi messageApi;

    public VideoJob() {
    }

    /**
     * Nothing records that a message was sent, so each run messages again for every video still at
     * isOnline 0.
     */
    public void executeOnlineState() {
        List<Video> videos = videoService.list(new LambdaQueryWrapper<>());
        if (!CollectionUtils.isEmpty(videos)) {
            videos.forEach(t -> {
                // StringUtils.isEmpty on an object is true for null or an empty string, so here it
                // only skips null entries.
                if (!StringUtils.isEmpty(t)) {
                    // Exceptions are caught per video and logged, so one failing lookup or send
                    // does not stop the remaining videos.
                    try {
                        if(t.getIsOnline() != null && t.getIsOnline().equals(0)){
                        Result<ManageInfoDTO> manageInfoDTOResult = manageInfoService.findOneByEntityId(t.getEntityType(), t.getObjectid());
                        // The contract id doubles as the recipient's user id; videos without
                        // management info or a contract id are skipped without notice.
                        if (manageInfoDTOResult != null && manageInfoDTOResult.getData() != null && manageInfoDTOResult.getData().getContractId() != null) {
                            StringBuffer content = new StringBuffer();
                            // The content is the current time as yyyy-MM-dd HH:mm:ss, then a
                            // comma, then a fixed text saying the named video station cannot
                            // receive information.
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("视频监测站：");
                            content.append(t.getName());
                            content.append("无法接收到信息！");
                            MessageDTO messageDTO = new MessageDTO();
                            messageDTO.setSendTime(LocalDateTime.now());
                            messageDTO.setUserId(manageInfoDTOResult.getData().getContractId());
                            messageDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
                            messageDTO.setContent(content.toString());
                            messageApi.send(messageDTO);
                        }
                    }
                }catch(Exception e)
                {
                    log.error(e.getMessage(), e);
                }
                }
            });
        }
    }
}
