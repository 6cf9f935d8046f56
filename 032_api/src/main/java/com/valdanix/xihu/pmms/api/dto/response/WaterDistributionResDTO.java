/*
 * Carries one water distribution notice as a response, with filing and notice times, content, the
 * ids and names of the receiving and filing units, filer and area, status codes with display text,
 * reviewers and attachments.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class WaterDistributionResDTO {
    private Long id;
    /**
     * 填报日期
     */
    private LocalDateTime commitTime;
    /**
     * 调水通知内容
     */
    private String content;
    /**
     * 接收单位Id
     **/
    private Long receiveOrgId;
    /**
     * 接收单位名称
     */
    private String receiveOrgName;
    /**
     * 填报部门Id
     */
    private Long fillOrgId;
    /**
     * 填报部门名称
     */
    private String fillOrgName;
    /**
     * 填报人员id
     */
    private Long fillPersonnelId;
    /**
     * 填报人员名称
     */
    private String fillPersonnelName;
    /**
     * 调水通知单所处状态
     */
    private Integer state;

    /**
     * Display text for state; it is set separately, so nothing here keeps it matched to the code.
     */
    private String stateName;
    /**
     * 通知调频时间
     **/
    private LocalDateTime distributionTime;
    /**
     * 区域Id
     */
    private Long areaId;
    /**
     * 区域名称
     */
    private String areaName;
    /**
     * 企业是否提交
     **/
    private Integer isSubmit;
    /**
     * Display text for isSubmit, likewise set independently of the code.
     */
    private String isSubmitName;
    /**
     * 是否已审核
     */
    private Integer isVerify;
    /**
     * 审核人
     **/
    private List<String> verifies;
    /**
     * 附件
     **/
    private List<FileDTO> fileDTOS;
}
