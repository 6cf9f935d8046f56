/*
 * MyBatis-Plus mapping of one BASIC_COMMUNITY_CHARGE row, with an auto-increment ID, holding
 * COMMUNITY_ID and CHARGE_ID together with stored names, a telephone number and a charge type.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_COMMUNITY_CHARGE
 */
@Data
@TableName("BASIC_COMMUNITY_CHARGE")
public class CommunityCharge implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CHARGE_ID")
    private Long chargeId;

    /**
     * CHARGE_NAME is stored next to CHARGE_ID rather than looked up, so it keeps whatever name was
     * last written.
     */
    @TableField(value = "CHARGE_NAME")
    private String chargeName;

    @TableField(value = "NAME")
    private String name;

    /**
     * TELEPHONE is text, so leading zeros and symbols are kept.
     */
    @TableField(value = "TELEPHONE")
    private String telephone;

    @TableField(value = "CHARGE_TYPE")
    private Integer chargeType;

    @TableField(value = "COMMUNITY_ID")
    private Long communityId;
}
