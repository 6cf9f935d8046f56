/*
 * MyBatis-Plus entity for daily flow statistics in STC_FLUX_DAY, keyed by station id rather than
 * by the site code that the raw readings carry. Its id is filled from STC_FLUX_DAY_ID_SEQ through
 * KeySequence with IdType.INPUT, as in the other statistics tables.
 */
package com.valdanix.xihu.hms.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * 流量天统计
 */
@Data
@TableName("STC_FLUX_DAY")
@KeySequence("STC_FLUX_DAY_ID_SEQ")
public class FluxDay implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * Refers to HydrologyStation.id, not to a device code.
     */
    @ApiModelProperty("水文站id")
    @TableField("HYD_STA_ID")
    private Long hydStaId;

    @ApiModelProperty("瞬时流量均值")
    @TableField("AVG_VALUE")
    private Double avgValue;

    @ApiModelProperty("累计流量")
    @TableField("TOTAL_VALUE")
    private Double totalValue;

    @ApiModelProperty("统计时间")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;
}
