/*
 * Response object holding one construction record for a river: the river id, a period text, a
 * bid-section code, four timestamps, and for each of four organisations its id, name, contact
 * person id, contact name and phone. It holds no logic. Only completionDate carries Spring's
 * @DateTimeFormat with default settings, so Spring's formatting and binding treat that timestamp
 * unlike the other three.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok builds getters, setters, equals, hashCode and toString from every field, so two instances
 * are equal only when all fields match, including the copied names and phones; a new field joins
 * equality automatically.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class RiverConstructionDTO {

    /**
     * Boxed Long like the other ids, so it may be null, and a null id is compared like any other
     * field value in equals.
     */
    private Long id;
    /**
     * 河流id
     */
    private Long riverId;

    /**
     * 施工期限
     */
    private String constructionPeriod;

    /**
     * 标段编号
     */
    private String divisionBid;

    /**
     * 开始时间
     */
    private LocalDateTime startDate;

    /**
     * 结束时间
     */
    private LocalDateTime endDate;

    /**
     * 完工时间
     */
    @DateTimeFormat
    private LocalDateTime completionDate;

    /**
     * 移交时间
     */
    private LocalDateTime transferDate;

    /**
     * 施工单位id
     */
    private Long constructionOrgId;

    /**
     * 施工单位名称
     */
    private String constructionOrgName;

    /**
     * 施工单位联系人id
     */
    private Long constructionOrgStaffId;

    /**
     * 施工单位联系人名称
     */
    private String constructionOrgStaffName;

    /**
     * 施工单位联系人手机
     */
    private String constructionOrgIphone;

    /**
     * 设计单位id
     */
    private Long designOrgId;

    /**
     * 设计单位名称
     */
    private String designOrgName;

    /**
     * 设计单位联系人id
     */
    private Long designOrgStaffId;

    /**
     * 设计单位联系人名称
     */
    private String designOrgStaffName;

    /**
     * 设计单位联系人手机
     */
    private String designOrgIphone;

    /**
     * 监理单位id
     */
    private Long supervisionOrgId;

    /**
     * 监理单位名称
     */
    private String supervisionOrgName;

    /**
     * 监理单位联系人id
     */
    private Long supervisionOrgStaffId;

    /**
     * 监理单位联系人名称
     */
    private String supervisionOrgStaffName;

    /**
     * 监理单位联系人手机
     */
    private String supervisionOrgIphone;

    /**
     * 养护单位ID
     */
    private Long workOrgId;

    /**
     * 养护单位名称
     */
    private String workOrgName;

    /**
     * 养护单位联系人id
     */
    private Long workOrgStaffId;

    /**
     * 养护单位联系人名称
     */
    private String workOrgStaffName;

    /**
     * 养护单位联系人手机
     */
    private String workOrgIphone;
}
