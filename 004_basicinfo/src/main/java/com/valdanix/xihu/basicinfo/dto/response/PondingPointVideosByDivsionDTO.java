package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;

import java.util.List;

import lombok.Data;

/**
 * @Description: 根据街道查询积水点视频
 */
@Data
public class PondingPointVideosByDivsionDTO {
    /**
     * 街道id
     */
    private Long divisionId;
    /**
     * 视频
     */
    private List<VideoDTO> videos;
}
