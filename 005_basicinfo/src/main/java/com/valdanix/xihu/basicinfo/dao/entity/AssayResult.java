/*
 * Maps each row of serv_assay_result to one test report through MyBatis-Plus, linking the sampler,
 * tester and sampling point by id alongside sample and test times, remark and files, while Lombok
 * supplies accessors, both constructors and a builder. Because deleted carries @TableLogic,
 * MyBatis-Plus delete calls set IS_DELETED instead of removing the row, and its generated queries
 * skip flagged rows. IS_DELETED and CREATE_TIME are marked for filling on insert and UPDATE_TIME
 * on insert and update, so they are left to the registered fill handler rather than set by
 * callers.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 检测报告表
 *
 * @TableName serv_assay_result
 */
@TableName(value = "serv_assay_result")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AssayResult implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable across builds; changing it breaks
     * deserialization of copies already stored.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * 采样人Id
     */
    @TableField(value = "SAMPLE_USER_ID")
    private Long sampleUserId;

    /**
     * 检测人Id
     */
    @TableField(value = "ASSAY_USER_ID")
    private Long assayUserId;

    /**
     * 采样点Id
     */
    @TableField(value = "SAMPLE_POINT_ID")
    private Long samplePointId;

    /**
     * 采样时间
     */
    @TableField(value = "SAMPLE_TIME")
    private LocalDateTime sampleTime;

    /**
     * 检测时间
     */
    @TableField(value = "ASSAY_TIME")
    private LocalDateTime assayTime;

    /**
     * 数据备注信息
     */
    @TableField(value = "REMARK")
    private String remark;

    /**
     * 文件
     */
    @TableField(value = "FILES")
    private String files;

    /**
     * 是否删除
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic()
    private Boolean deleted;

    /**
     * 删除时间
     */
    @TableField(value = "DELETE_TIME")
    private LocalDateTime deleteTime;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 创建人id
     */
    @TableField(value = "CREATOR_ID")
    private String creatorId;

    /**
     * 更新时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 更新人id
     */
    @TableField(value = "UPDATE_USER_ID")
    private Long updateUserId;

    /**
     * 数据来源
     */
    @TableField(value = "DATA_SOURCE")
    private Integer dataSource;

    /**
     * 第三方id
     */
    @TableField(value = "THIRD_PART_ID")
    private String thirdPartId;

}
