/*
 * Carries the request for creating a patrol event: river, event category, content, location, type
 * and submit state are required, while the patrol record, staff, geometry and media lists are
 * optional. The javax.validation constraints apply only when a validator runs on the object, and
 * Lombok @Data generates the accessors.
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
 * 巡查事件/新增
 */
@Data
public class PatEventAddDTO {

    /**
     * 巡查记录id
     * 非必填
     */
    private Long patrolRecordId;

    @NotNull(message = "河道不能为空")
    private Long riverId;

    @NotNull(message = "事件分类id不能为空")
    private Long eventCategoryId;

    private Long licProjectId;

    @NotEmpty(message = "内容不能为空")
    private String content;

    @NotEmpty(message = "具体位置不能为空")
    private String location;

    @NotNull(message = "事件类型不能为空～")
    private Integer type;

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
