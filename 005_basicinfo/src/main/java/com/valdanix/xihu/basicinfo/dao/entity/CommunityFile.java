/*
 * Maps one row of BASIC_COMMUNITY_FILE to a mutable bean for MyBatis-Plus, with Lombok's @Data
 * supplying accessors, equals, hashCode and toString over every field, so all columns take part in
 * equality.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_COMMUNITY_FILE
 */
@Data
@TableName("BASIC_COMMUNITY_FILE")
public class CommunityFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this auto-increment key on insert, and MyBatis-Plus writes it back
     * here, which changes the hashCode of an instance already held in a hash set.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "COMMUNITY_ID")
    private Long communityId;

    /**
     * This is a String, unlike the Long communityId, so matching on it compares text rather than
     * numbers.
     */
    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "KEY_POINT")
    private String keyPoint;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "INFLUENCE_OBJECT")
    private String influenceObject;

    @TableField(value = "CHARGE_MAN")
    private String chargeMan;

    @TableField(value = "TELEPHONE")
    private String telephone;

    @TableField(value = "REMARK")
    private String remark;
}
