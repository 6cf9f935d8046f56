/*
 * Carries one patrol record of a task back to API callers: its timing, status, duration in
 * minutes, distance in km, linked entity ids and a list of coordinate points. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, and the Swagger annotations
 * describe the fields in the generated API docs.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.time.LocalDateTime;
import java.util.List;

@ApiModel(value = "任务巡查记录dto")
@Data
@ToString
public class TaskPatrolRecordDTO {
    /**
     * Record id, with no Swagger description.
     */
    private Long id;
    /**
     * 任务id
     */
    @ApiModelProperty("任务id")
    private Long taskId;
    /**
     * 实体id
     */
    @ApiModelProperty("实体id")
    private Long businessEntityId;
    /**
     * 实体名称
     */
    @ApiModelProperty("实体名称")
    private String businessEntityName;
    /**
     * 巡查编号
     */
    @ApiModelProperty("巡查编号")
    private String patrolNo;
    /**
     * 开始时间
     */
    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;
    /**
     * 结束时间
     */
    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;
    /**
     * 状态 1.进行中 2.已暂停 3.已完成
     */
    @ApiModelProperty("状态 1.进行中 2.已暂停 3.已完成")
    private Integer status;
    /**
     * 巡查时常 分钟
     */
    @ApiModelProperty("巡查时常 分钟")
    private Double during;
    /**
     * 巡查距离 km
     */
    @ApiModelProperty("巡查距离 km")
    private Double distance;

    /**
     * 是否提交 0.未提交 1.提交
     */
    @ApiModelProperty("是否提交 0.未提交 1.提交")
    private Integer isSubmit;
    /**
     * 提交时间
     */
    private LocalDateTime submitTime;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 更新时间
     */
    private LocalDateTime updateTime;
    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private Long creatorId;
    /**
     * The river, road and pump station ids are boxed Longs, so each stays null until it is set.
     */
    @ApiModelProperty("河道id")
    private Long riverId;
    @ApiModelProperty("河道长度")
    private Double riverLength;
    @ApiModelProperty("道路id")
    private Long roadId;
    @ApiModelProperty("闸泵站id")
    private Long pumpStationId;
    /**
     * Coordinates as a list of point DTOs; null unless assigned.
     */
    @ApiModelProperty("经纬度列表")
    private List<LngLatValueDTO> lngLatValueList;
    /**
     * Held as an Integer flag like isSubmit, so it can also be null.
     */
    @ApiModelProperty("是否有未提交的表单")
    private Integer haveUnsubmitForm;

    /**
     * Boxed count, so null (not set) differs from zero problems.
     */
    @ApiModelProperty("问题数量")
    private Integer problemNum;
}
