/*
 * Holds the base record of one inspection as a Lombok data class: its target, inspector, time
 * span, checked items, distance, duration and media ids, carried inside an inspection request.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so a new
 * field joins equality.
 */
@Data
public class Bean {
    @ApiModelProperty("巡检目标id")
    private String targetId;
    @ApiModelProperty("巡检目标名称")
    private String targetName;
    @ApiModelProperty("巡检目标类型(0:河道,1:水闸 2:闸站 3:泵站 4:船闸)")
    private Integer targetType;
    @ApiModelProperty("巡检id")
    private String inspId;
    @ApiModelProperty("巡检人id")
    private String staffId;
    /**
     * Both times stay as text in the stated pattern; nothing here parses or checks them.
     */
    @ApiModelProperty("开始时间(yyyy-MM-dd HH:mm:ss)")
    private String beginTime;
    @ApiModelProperty("结束时间(yyyy-MM-dd HH:mm:ss)")
    private String endTime;
    @ApiModelProperty("巡检项")
    private List<InspectionItemDTO> insItems;
    @ApiModelProperty("问题")
    private String question;
    @ApiModelProperty("巡检距离")
    private Integer distance;
    @ApiModelProperty("巡检时长")
    private Integer duration;
    @ApiModelProperty("巡检类型(写死0)")
    private String insType;
    @ApiModelProperty("图片id")
    private String pictures;
    @ApiModelProperty("视频id")
    private String videos;
}
