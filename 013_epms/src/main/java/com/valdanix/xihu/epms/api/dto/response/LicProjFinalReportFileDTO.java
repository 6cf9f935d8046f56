package com.valdanix.xihu.epms.api.dto.response;

import lombok.Data;

/**
 * 终（竣）工验收技术评估
 */
@Data
public class LicProjFinalReportFileDTO {
    /**
     * 主键id
     */
    private Long id;
    /**
     * 行政许可项目
     */
    private String adminLicense;
    /**
     * 申请人(主体)
     */
    private String applicat;
    /**
     * 法定代表人
     */
    private String legalRepresentative;

    /**
     * 地址
     */
    private String address;

    /**
     * 电话
     */
    private String phone;

    /**
     * 邮编
     */
    private String postalCode;

    /**
     * 经许可（审查、行政确认等事项的）工程已于 年 月 日～ 年 月 日；
     */
    private String processConent;

    /**
     * 决定书文号
     */
    private String adminLicenseDocuNum;

    /**
     * 年
     */
    private String issueDateYear;

    /**
     * 月
     */
    private String issueDateMonth;

    /**
     * 日
     */
    private String issueDateDay;

    /**
     * 终(竣)工验收实施情况
     */
    private String exeSituation;

    /**
     * 终（竣）工验收技术评估意见
     */
    private String finalReportAdavices;

    /**
     * 经办人签名
     */
    private String agent;

    /**
     * 年
     */
    private String agentIssueDateYear;

    /**
     * 月
     */
    private String agentIssueDateMonth;

    /**
     * 日
     */
    private String agentIssueDateDay;

}
