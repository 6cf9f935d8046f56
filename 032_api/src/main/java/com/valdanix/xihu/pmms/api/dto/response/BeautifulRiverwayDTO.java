/*
 * Holds one beautiful-river post as returned to clients: who published it, which river, the
 * activity type as a dictionary id paired with its resolved name, the description, time, heat,
 * score and pictures.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @Description: 美丽河道
 */
@Data
public class BeautifulRiverwayDTO {
    private Long id;

    /**
     * 创建人id
     */
    private Long publishPersonnelId;

    /**
     * 创建人名称
     */
    private String publishPersonnelName;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 活动类型记录结果（字典表：典型事件）
     */
    private Long activityType;

    /**
     * 活动类型记录结果（字典表：典型事件）名称
     */
    private String activityTypeName;

    /**
     * 描述
     */
    private String description;

    /**
     * 发布时间
     */
    private LocalDateTime publishTime;

    /**
     * 热度
     */
    private Double heat;

    /**
     * 得分
     */
    private Double score;

    /**
     * 图片集合
     */
    private List<String> picIds;

    /**
     * 图片地址
     */
    private List<FileDTO> picInfoList;

    /**
     * 关联的美丽河道ID
     */
    private String relationRiver;


    /**
     * 天巡记录结果（1:合格;0:不合格）
     */
    private Integer recordResult;

}
