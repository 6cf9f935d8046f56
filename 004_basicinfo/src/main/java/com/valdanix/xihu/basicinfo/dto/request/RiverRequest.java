/*
 * Holds river search criteria: object id, name, water system, district, management level,
 * supervisor id and name, river chief level, district org, and curing org name and id. The
 * criteria are added to SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

/**
 * Every field is a wrapper or String, so any of them may be null.
 */
@Data
public class RiverRequest extends SearchBase {
    /**
     * objectId
     */
    private Long objectId;
    /**
     * 名称
     */
    private String name;
    /**
     * 所属水系
     */
    private Integer waterSystemId;
    /**
     * 行政区划
     */
    private Integer districtId;
    /**
     * 管理级别
     */
    private Integer manageLevel;
    /**
     * 主管负责人id
     */
    private Long mainOrgId;
    /**
     * 主管负责人姓名
     */
    private String mainOrgName;
    /**
     * 河道长级别
     */
    private Integer riverLevel;
    /**
     * 所属区
     */
    private String orgName;
    /**
     * 养护类型
     */
    private String curingOrgName;
    /**
     * 养护类型id
     */
    private Long curingOrgId;
}
