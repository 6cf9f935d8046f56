/*
 * Maps one row of FACTOR_STANDARD_VALUE through MyBatis-Plus, linking a standard id and a factor
 * id to the limit that standard sets for the factor, with IS_DELETED marked as its logical-delete
 * flag. Lombok supplies accessors, equals/hashCode, a builder and both constructors.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@TableName("FACTOR_STANDARD_VALUE")
@ApiModel(value="FactorStandardValue对象", description="")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FactorStandardValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means MyBatis-Plus generates no key here, so objectid must be set before an
     * insert.
     */
    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    /**
     * 删除状态
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * The insert-time fill for this column and IS_DELETED relies on a registered meta-object
     * handler, and UPDATE_TIME is also refilled on each update.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 标准id
     */
    @TableField("STANDARD_ID")
    private Long standardId;

    /**
     * 因子id
     */
    @TableField("FACTOR_ID")
    private Long factorId;

    /**
     * 该标准下，因子的限值
     */
    @TableField("VALUE")
    private String value;


}
