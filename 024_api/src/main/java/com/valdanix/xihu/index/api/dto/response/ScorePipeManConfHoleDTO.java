/*
 * Response data holder for one manhole's level readings and a counted period. Lombok's @Data
 * generates its accessors, equals, hashCode and toString, and Swagger reads the descriptions for
 * the API docs.
 */
package com.valdanix.xihu.index.api.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class ScorePipeManConfHoleDTO {

    private Long id;

    private Long manHoleId;

    @ApiModelProperty("窨井编号")
    private String manCode;

    @ApiModelProperty("路面高程")
    private Double roadElevation;

    @ApiModelProperty("水位高程")
    private Double waterElevation;

    @ApiModelProperty("预警值")
    private Double warnValue;

    @ApiModelProperty("当前液位")
    private Double convertedLevel;

    @ApiModelProperty("常水位")
    private Double normalLevel;

    @ApiModelProperty("更新时间")
    private LocalDateTime updateTime;

    @ApiModelProperty("总天数")
    @TableField("TOTAL_DAYS")
    private Long totalDays;

    @ApiModelProperty("晴天数")
    @TableField("FINE_DAYS")
    private Long fineDays;

    @ApiModelProperty("开始时间")
    @TableField("BEGIN_TIME")
    private LocalDateTime beginTime;

    @ApiModelProperty("结束时间")
    @TableField("END_TIME")
    private LocalDateTime endTime;

}
