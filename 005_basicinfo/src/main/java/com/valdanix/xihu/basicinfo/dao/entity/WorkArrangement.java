/*
 * Maps a BASIC_WORK_ARRANGEMENT row: a work time, a remark, creator and updater ids, a
 * WORK_ARRANGEMENT_ID column, and staff ids packed into one String.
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
 * BASIC_WORK_ARRANGEMENT
 */
@Data
@TableName("BASIC_WORK_ARRANGEMENT")
public class WorkArrangement implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CREATE_ID")
    private Long createId;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "UPDATE_ID")
    private Long updateId;

    @TableField(value = "WORK_ARRANGEMENT_ID")
    private Long workArrangementId;

    /**
     * Several staff ids are held in one String column. Their separator is not defined here, and
     * the class does not relate this column to WorkArrStaff rows.
     */
    @TableField(value = "WORK_STAFF_IDS")
    private String workStaffIds;

    @TableField(value = "WORK_TIME")
    private LocalDateTime workTime;
}
