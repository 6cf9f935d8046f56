/*
 * Maps one raw water level reading, keyed by station code rather than station ID, with its value
 * and reading time. With IdType.INPUT plus the key sequence, MyBatis-Plus fills ID from the
 * database sequence before insert.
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
 * 水位实时数据
 */
@Data
@TableName("SERV_WATER_LEVEL_DATA")
@KeySequence("SERV_WATER_LEVEL_DATA_ID_SEQ")
public class WaterLevelData implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("站点编码")
    @TableField("SITE_CODE")
    private String siteCode;

    /**
     * Boxed so a NULL level reads back as null; the test stores one for W2 and still expects every
     * station in the real-time list.
     */
    @ApiModelProperty("水位")
    @TableField("VALUE")
    private Double value;

    @ApiModelProperty("数据时间")
    @TableField("DATE_TIMESTAMP")
    private LocalDateTime dateTimestamp;
}
