/*
 * Maps one row of STC_PIPE_NETWORK_ROAD, holding pipe network statistics for a road, through
 * MyBatis-Plus, with Lombok generating accessors, equals, hashCode, a builder and both
 * constructors. Overall pipeline length and counts of manholes, grates, real-time manholes and
 * river discharge outlets sit beside separate rain and sewage figures, and nothing here derives or
 * checks one set from the others.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 管道路网信息
 * </p>
 *
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName("STC_PIPE_NETWORK_ROAD")
@ApiModel(value="PipeNetworkRoad对象", description="")
public class PipeNetworkRoad implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after fields are added or
     * changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database's auto-increment assigns the key, so leave it null when building a new row;
     * MyBatis-Plus writes the generated value back after insert.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("道路名称")
    @TableField("ROAD_NAME")
    private String roadName;

    /**
     * Lengths use Double and counts use Long wrappers, so null means unset rather than zero, and
     * MyBatis-Plus skips null fields in updates by default.
     */
    @ApiModelProperty("管线长度")
    @TableField("PIPELINE_LENGTH")
    private Double pipelineLength;

    @ApiModelProperty("窨井数量")
    @TableField("MAN_HOLE_NUM")
    private Long manHoleNum;

    @ApiModelProperty("篦子数量")
    @TableField("GRATE_NUM")
    private Long grateNum;

    @ApiModelProperty("实时窨井")
    @TableField("REAL_TIME_MAN_HOLE")
    private Long realTimeManHole;

    @ApiModelProperty("雨水管线长度")
    @TableField("RAIN_PIPELINE_LENGTH")
    private Double rainPipelineLength;

    @ApiModelProperty("雨水窨井数量")
    @TableField("RAIN_MAN_HOLE_NUM")
    private Long rainManHoleNum;

    @ApiModelProperty("雨水篦子数量")
    @TableField("RAIN_GRATE_NUM")
    private Long rainGrateNum;

    @ApiModelProperty("雨水实时窨井")
    @TableField("RAIN_REAL_TIME_MAN_HOLE")
    private Long rainRealTimeManHole;

    @ApiModelProperty("污水管线长度")
    @TableField("SEWAGE_PIPELINE_LENGTH")
    private Double sewagePipelineLength;

    @ApiModelProperty("污水窨井数量")
    @TableField("SEWAGE_MAN_HOLE_NUM")
    private Long sewageManHoleNum;

    @ApiModelProperty("污水篦子数量")
    @TableField("SEWAGE_GRATE_NUM")
    private Long sewageGrateNum;

    @ApiModelProperty("污水实时窨井")
    @TableField("SEWAGE_REAL_TIME_MAN_HOLE")
    private Long sewageRealTimeManHole;

    @ApiModelProperty("入河排口数量")
    @TableField("DIS_PORT_NUM")
    private Long disPortNum;

    @ApiModelProperty("雨水入河排口数量")
    @TableField("RAIN_DIS_PORT_NUM")
    private Long rainDisPortNum;

    @ApiModelProperty("污水入河排口数量")
    @TableField("SEWAGE_DIS_PORT_NUM")
    private Long sewageDisPortNum;

    /**
     * Filled at insert only if the application registers a MetaObjectHandler.
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;


}
