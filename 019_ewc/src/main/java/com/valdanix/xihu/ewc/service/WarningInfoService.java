/*
 * Declares the service over warning subjects. Besides the methods listed, VideoAlarmServiceImpl
 * uses the inherited getOne and saveOrUpdate to find an open video subject by event id and to
 * store it. lastestInfo and pageByWarningVideo accept WarningInfoRequest and VideoAlarmSearDTO.
 * These are the same request types taken by WarningInfoMapper's lastData and pageByWarningVideo.
 */
package com.valdanix.xihu.ewc.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.api.dto.DataInfo;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmResDTO;
import com.valdanix.xihu.ewc.api.dto.VideoAlarmSearDTO;
import com.valdanix.xihu.ewc.api.dto.VideoWarningDetailListRequest;
import com.valdanix.xihu.ewc.api.dto.VideoWarningDetailRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoMessageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoPageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.dao.entity.WarningInfo;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 预警主体信息表 服务类
 */
public interface WarningInfoService extends IService<WarningInfo> {

    /**
     * Takes a station id, a station type and a video event id, while the overload further down
     * takes a single row id.
     */
    WarningInfoDTO detail(Long stationId, Integer stationType, String eventVideoId);

    WarningInfoDTO detailByNotExist(Long id);

    Long save(WarningInfoDTO req);

    Boolean batchSave(List<WarningInfoDTO> req);

    Page<WarningInfoDTO> page(WarningInfoPageRequest req);

    WarningInfoDTO detail(Long id);

    List<WarningInfoDTO> list(WarningInfoListRequest req);

    Boolean addEvent(Long warningInfoId, Long eventId);

    WarningInfoDTO detailInfo(Long id);

    Boolean relieveWarn(Long id);

    WarningInfoDTO lastestInfo(WarningInfoRequest req);

    List<WarningInfoDTO> findList(Integer stationType);

    Page<WarningInfoDTO> latestPage(WarningInfoPageRequest req);

    List<DataInfo> trendChart(Long stationId, Integer stationType, LocalDateTime start, LocalDateTime end);

    Page<VideoAlarmResDTO> pageByWarningVideo(VideoAlarmSearDTO searDTO);

    Page<VideoAlarmResDTO> pageHisVideoWarningByEntityId(VideoWarningDetailRequest req);

    /**
     * Returns a plain list of VideoAlarmResDTO; the two methods above return pages of the same
     * type.
     */
    List<VideoAlarmResDTO> listCurrentVideoWarningByEntityId(VideoWarningDetailListRequest req);

    List<WarningInfoDTO> listByEntity(Long id, String type, Integer stationType);

    Boolean sendMessage(WarningInfoMessageRequest dto);
}
