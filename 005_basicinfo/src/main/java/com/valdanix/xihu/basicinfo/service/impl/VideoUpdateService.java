/*
 * Keeps three stores in step when a video record is created or edited: the video table, the entity
 * info held by EntityInfoHelper, and the point in the video map layer written through GeoHelper.
 * The steps run in that order, and any failing step throws UnifiedException, so every later step
 * is skipped once one fails. The map is synced only when both coordinates are present and neither
 * is the string "0.0".
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dao.mapper.VideoMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;

import java.util.HashMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 视频新增、更新时同步实体信息及arcgis图层数据。
 */
@Service
public class VideoUpdateService {

    private static final Logger log = LoggerFactory.getLogger(VideoUpdateService.class);

    @Resource
    private VideoMapper videoMapper;

    @Resource
    private EntityInfoHelper entityInfoHelper;
    @Resource
    private GeoHelper geoHelper;

    public void saveVideo(Video video) {
        log.info("新增视频=========="+video);
        // A row count of zero is treated as failure before any entity or map work begins.
        int insert = videoMapper.insert(video);
        if (insert <= 0) {
            throw new UnifiedException("新增失败！");
        }

        // Entity info is keyed by the video's objectid, and a null return from save signals
        // failure.
        Long save = entityInfoHelper.save(video.getObjectid(), video.getName(), EntityTypeCodeEnum.MONITOR_STA_VIDEO);
        if (save == null) {
            throw new UnifiedException("新增失败！");
        }
        //经纬度都不为空的时候，才进行同步
        if (StrUtil.isNotEmpty(video.getLatitude()) && StrUtil.isNotEmpty(video.getLongitude())&&!video.getLatitude().equals("0.0")&&!video.getLongitude().equals("0.0")) {
            //geo同步修改
            boolean b = updateGeo(video);
            if (!b) {
                throw new UnifiedException("新增失败！");
            }
        }

    }

    /**
     * v holds the new values and video the stored record whose coordinates serve as the originals.
     * The row is matched by code, not by id.
     */
    public void updateVideo(Video v, Video video) {
        log.info("更新视频=========="+v);
        int update = videoMapper.update(v, new LambdaQueryWrapper<Video>().eq(Video::getCode, v.getCode()));
        if (update <= 0) {
            throw new UnifiedException("更新失败！");
        }
        //名称修改了，更新实体
        if (!v.getName().equals(video.getName())) {
            Long save = entityInfoHelper.save(video.getObjectid(), v.getName(), EntityTypeCodeEnum.MONITOR_STA_VIDEO);
            if (save == null) {
                throw new UnifiedException("更新失败！");
            }
        }
        // New coordinates must be present and not "0.0". Even then the map is touched only if the
        // stored ones were empty or either value changed, so stored "30.1"/"120.2" with new
        // "30.1"/"120.3" triggers an update.
        if (StrUtil.isNotEmpty(v.getLatitude()) && StrUtil.isNotEmpty(v.getLongitude())&&!v.getLatitude().equals("0.0")&&!v.getLongitude().equals("0.0")) {
            String relon = video.getLongitude();
            String relat = video.getLatitude();
            //原经纬度为空或发生变化时才同步
            if(StrUtil.isEmpty(relon) || StrUtil.isEmpty(relat) || !v.getLatitude().equals(relat) || !v.getLongitude().equals(relon)){
                // Coordinates come from v and the object id from the stored video.
                boolean b = updateGeo(v, video);
                if (!b) {
                    throw new UnifiedException("更新失败！");
                }
            }
        }
    }


    /**
     * Uses the same record for both the coordinates and the object id.
     */
    public boolean updateGeo(Video video) {
        return updateGeo(video, video);
    }

    /**
     * Coordinates come from video and the object id from idSource.
     */
    private boolean updateGeo(Video video, Video idSource) {
        // Any exception, including a NumberFormatException from a non-numeric coordinate, is
        // logged and turned into a false return.
        boolean flag = false;
        try {
            GeoModel<GeoSinPoint> geoModel = new GeoModel<>();
            geoModel.setObjectId(idSource.getObjectid());
            GeoSinPoint point = new GeoSinPoint();
            point.setWkid(4326);
            // An empty coordinate becomes null instead of causing a failure.
            point.setX(!StringUtils.isEmpty(video.getLongitude()) ? Double.valueOf(video.getLongitude()) : null);
            point.setY(!StringUtils.isEmpty(video.getLatitude()) ? Double.valueOf(video.getLatitude()) : null);
            geoModel.setGeometry(point);
            // A fresh empty attribute map is passed, and the edit targets the VIDEO layer index.
            geoHelper.updateGeoInfo(geoModel, new HashMap<>(), ArcgisLayerIndexEnum.VIDEO.getIndex());
            flag = true;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return flag;
    }

}
