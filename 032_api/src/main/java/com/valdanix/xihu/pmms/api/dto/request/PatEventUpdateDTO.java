/*
 * Carries the request for editing an existing patrol event, which objectid identifies. It repeats
 * the add request's fields except the event type, which this class has no field for.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.dto.geo.GeoModel;
import com.valdanix.xihu.pmms.api.dto.geo.GeoSinPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 *
 * 巡查事件修改dto
 */
@Data
public class PatEventUpdateDTO {

    /**
     * objectid is the one required field here that the add request lacks.
     */
    @NotNull(message = "主键不能为空～")
    private Long objectid;

    @NotNull(message = "河道id不能为空～")
    private Long riverId;

    @NotNull(message = "事件分类id不能为空～")
    private Long eventCategoryId;

    private Long licProjectId;

    @NotEmpty(message = "内容不能为空～")
    private String content;

    @NotEmpty(message = "具体位置不能为空～")
    private String location;

    private Integer existAdd;

    private Long staffId;

    @NotNull(message = "提交状态不能为空～")
    private Integer isSubmit;

    /**
     * 地点、轨迹
     */
    private GeoModel<GeoSinPoint> geometry;

    private List<VideoFileRequest> videos;

    private List<String> pics;

    private List<String> voices;


}
