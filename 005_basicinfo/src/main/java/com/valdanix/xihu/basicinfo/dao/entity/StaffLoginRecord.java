/*
 * Maps one row of SERV_STAFF_LOGIN_RECORD, a timestamped record of which staff logged in, with
 * their IDs in one text column and a separate count.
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
 * SERV_STAFF_LOGIN_RECORD
 */
@Data
@TableName("SERV_STAFF_LOGIN_RECORD")
public class StaffLoginRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "STAFF_IDS")
    private String staffIds;

    /**
     * Stored separately from STAFF_IDS, and nothing here counts the IDs, so the writer must keep
     * the two consistent.
     */
    @TableField(value = "STAFF_TOTAL_NUM")
    private Integer staffTotalNum;

    @TableField(value = "TIME")
    private LocalDateTime time;
}
