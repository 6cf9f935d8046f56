/*
 * Carries one rectification order as a response object: ids, dates and text fields, text names
 * paired with some id fields, a problem list, a file detail and a free-form map. Lombok @Data
 * generates getters, setters, equals, hashCode and toString over every field, so any added field
 * also joins equality and string output.
 */
package com.valdanix.xihu.epms.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * <p>
 * 整改令
 * </p>
 *
 */
@Data
public class LicRectifyOrderAskDTO {

    /**
     * Boxed Long, so it stays null until set rather than defaulting to zero.
     */
    private Long id;

    /**
     * 项目id
     */
    private Long projectId;

    /**
     * 编号
     */
    private String code;

    /**
     * 签发人
     */
    private Long issuer;

    /**
     * 抄报日期
     */
    private LocalDateTime copyReportDate;

    /**
     * 负责人
     */
    private Long operatorId;

    /**
     * 排放日期
     */
    private LocalDateTime operationDate;

    /**
     * 排放地点
     */
    private String location;

    /**
     * 排放行为
     */
    private String action;

    /**
     * 整改期限
     */
    private LocalDateTime rectificationDate;

    /**
     * 整改要求
     */
    private String rectificationRequire;

    /**
     * 执法人员1
     */
    private Long inspectorFirst;

    /**
     * 执法人员2
     */
    private Long inspectorSecond;

    /**
     * 执法证号1
     */
    private String certificationNumFirst;

    /**
     * 执法证号2
     */
    private String certificationNumSecond;

    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 被检人接收人
     */
    private String beInspectedReceiver;

    /**
     * 接收人职务
     */
    private String receiverPosition;

    /**
     * 接收人电话
     */
    private String receiverPhone;

    /**
     * 盖章docuId
     */
    private String sealDocuId;

    /**
     * 状态
     */
    private Integer state;

    /**
     * Text form of state, held separately; nothing in this class keeps the two in step.
     */
    private String stateName;

    /**
     * Set independently of the numeric issuer field through its own generated setter.
     */
    private String issuerName;

    private String operatorName;

    private String inspectorFirstName;

    private String inspectorSecondName;

    /**
     * Has no initializer, so it is null, not empty, until assigned.
     */
    private List<LicRectifyProblemListDTO> problems;

    private LicRectifyFileDetail licRectifyFileDetail;

    /**
     * Values are typed Object, so readers must cast what they take out.
     */
    private Map<String, Object> map;
}
