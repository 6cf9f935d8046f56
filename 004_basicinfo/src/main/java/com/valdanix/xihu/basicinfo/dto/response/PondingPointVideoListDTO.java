package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;

import java.util.List;

import lombok.Data;

/**
 * @Description: 积水点视频清单
 */
@Data
public class PondingPointVideoListDTO {
    /**
     * 积水点id
     */
    private Long pondingPointId;
    /**
     * 视频列表
     */
    private List<VideoDTO> videoDTOList;
}
