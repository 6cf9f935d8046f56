/*
 * Maps a BASIC_WORK_ARR_STAFF row: it links a work arrangement id to one staff member, stored as
 * both an id and a name, with a duty text.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_WORK_ARR_STAFF
 */
@Data
@TableName("BASIC_WORK_ARR_STAFF")
public class WorkArrStaff implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "DUTY")
    private String duty;

    @TableField(value = "WORK_ARRANGEMENT_ID")
    private Long workArrangementId;

    /**
     * The staff name is stored alongside the id, so it keeps whatever value was written with the
     * row.
     */
    @TableField(value = "WORK_STAFF_ID")
    private Long workStaffId;

    @TableField(value = "WORK_STAFF_NAME")
    private String workStaffName;
}
