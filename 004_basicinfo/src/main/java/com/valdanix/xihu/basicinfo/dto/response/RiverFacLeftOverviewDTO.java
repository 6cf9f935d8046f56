/*
 * Carries the summary of one river facility for a response: its identity, type, river, address,
 * pictures, responsible organisations, code, enabled flag and category. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, so the class itself holds no logic.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RiverFacLeftOverviewDTO {
    /**
     * 设施ID
     */
    private Long objectid;
    /**
     * 设施名称
     */
    private String facName;
    /**
     * 类型
     */
    private String facTypeName;
    /**
     * 子类型
     */
    private String subTypeName;
    /**
     * 所属河道
     */
    private Long riverId;
    /**
     * 所属河道
     */
    private String riverName;
    /**
     * 地址
     */
    private String address;
    /**
     * 图片
     */
    private List<PicSpacePage> pics;
    /**
     * 管养单位
     */
    private String mainOrgName;
    /**
     * 管理责任人
     */
    private String dutyOrgName;
    /**
     * 管理部门
     */
    private String manageDepartmentName;
    /**
     * 养护单位
     */
    private String curingOrgName;
    /**
     * 编号
     */
    private String code;
    /**
     * 是否启用
     */
    private Integer isUse;
    /**
     * 专管测量设施 1普通设施；2专管、测量设施
     */
    private Integer category;


    /**
     * The class does not derive this name from category, so whoever fills the DTO must set both
     * values.
     */
    private String categoryName;
}
