/*
 * Response model carrying a record id, a panorama VR marker, a 3D map marker and a list of picture
 * entries.
 */
package com.valdanix.xihu.basicinfo.dto.response.rivernet;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

@Data
public class PicDTO {
    /**
     * Boxed Long, so the id stays null until set.
     */
    private Long id;

    /**
     * 全景VR标识
     */
    private String quanJingUrl;

    /**
     * 3D地图标识
     */
    private String sanweiUrl;

    /**
     * 图片地址
     */
    private List<PicSpacePage> pics;
}
