/*
 * Maps BASIC_RIVER_HYDROLOGY_PIC rows through MyBatis-Plus; each row ties a text picture id to a
 * river and to a record through riverHydrologyId.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_HYDROLOGY_PIC
 */
@Data
@TableName("BASIC_RIVER_HYDROLOGY_PIC")
public class RiverHydrologyPic implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "PIC_ID")
    private String picId;

    /**
     * This and riverId are independent Long columns. Nothing here checks that they refer to the
     * same river.
     */
    @TableField(value = "RIVER_HYDROLOGY_ID")
    private Long riverHydrologyId;

    @TableField(value = "RIVER_ID")
    private Long riverId;
}
