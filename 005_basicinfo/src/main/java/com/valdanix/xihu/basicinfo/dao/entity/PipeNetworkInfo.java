/*
 * Maps one row of STC_PIPE_NETWORK_INFO through MyBatis-Plus into a Lombok data object of
 * pipe-network statistics: overall pipeline length, manhole count and grate count, then those
 * three figures again for rain and for sewage lines.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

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
import lombok.ToString;

import java.io.Serializable;

/**
 * <p>
 * 管网统计信息
 * </p>
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
@ToString
@TableName("STC_PIPE_NETWORK_INFO")
@ApiModel(value="PipeNetworkInfo对象", description="管网统计信息")
public class PipeNetworkInfo implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID=1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so id is null on objects not
     * yet inserted.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Wrapper types let a NULL column read as null rather than zero.
     */
    @ApiModelProperty(value = "管线长度km")
    @TableField("PIPELINE_LENGTH")
    private Double pipelineLength;

    @ApiModelProperty(value = "窨井数量")
    @TableField("MAN_HOLE_NUM")
    private Long manHoleNum;

    @ApiModelProperty(value = "篦子数量")
    @TableField("GRATE_NUM")
    private Long grateNum;

    /**
     * Unlike the overall length, rain and sewage lengths carry no unit in their labels.
     */
    @ApiModelProperty(value = "雨水管线长度")
    @TableField("RAIN_PIPELINE_LENGTH")
    private Double rainPipelineLength;

    @ApiModelProperty(value = "雨水窨井数量")
    @TableField("RAIN_MAN_HOLE_NUM")
    private Long rainManHoleNum;

    @ApiModelProperty(value = "雨水篦子数量")
    @TableField("RAIN_GRATE_NUM")
    private Long rainGrateNum;

    @ApiModelProperty(value = "污水管线长度")
    @TableField("SEWAGE_PIPELINE_LENGTH")
    private Double sewagePipelineLength;


    @ApiModelProperty(value = "污水窨井数量")
    @TableField("SEWAGE_MAN_HOLE_NUM")
    private Long sewageManHoleNum;


    @ApiModelProperty(value = "污水篦子数量")
    @TableField("SEWAGE_GRATE_NUM")
    private Long sewageGrateNum;


}
