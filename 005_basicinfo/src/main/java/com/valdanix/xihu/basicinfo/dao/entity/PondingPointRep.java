/*
 * Maps a BASIC_PONDING_POINT_REP row: a reply tied to one ponding point. It carries reply text,
 * the replying staff id and type, the reply time, a commander and contact phone, a curing org id
 * and two integer status flags.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_PONDING_POINT_REP
 */
@Data
@TableName("BASIC_PONDING_POINT_REP")
public class PondingPointRep implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "COMMANDER")
    private String commander;

    @TableField(value = "CONTACT_PHONE")
    private String contactPhone;

    @TableField(value = "CURING_ORG_ID")
    private Long curingOrgId;

    /**
     * Both flags are Integer columns that may be null; this class fixes no allowed values for
     * them.
     */
    @TableField(value = "IS_ELIMINATED")
    private Integer isEliminated;

    @TableField(value = "IS_SUBMITTED")
    private Integer isSubmitted;

    @TableField(value = "PONDING_POINT_ID")
    private Long pondingPointId;

    @TableField(value = "REPLY_CONTENT")
    private String replyContent;

    @TableField(value = "REPLY_STAFF_ID")
    private Long replyStaffId;

    @TableField(value = "REPLY_STAFF_TYPE")
    private Integer replyStaffType;

    /**
     * LocalDateTime holds no zone or offset, so the stored value reads back as the same wall-clock
     * time whatever the server zone.
     */
    @TableField(value = "REPLY_TIME")
    private LocalDateTime replyTime;
}
