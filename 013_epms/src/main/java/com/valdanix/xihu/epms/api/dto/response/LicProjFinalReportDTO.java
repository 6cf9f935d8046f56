/*
 * Response data holder gathering applicant details, licence decision fields, agent sign-off, an
 * attachment detail, site photo IDs next to their picture details, and finish and project status
 * enums. It holds state only; nothing here checks that the ID list and the detail list agree in
 * size or that any field is filled.
 */
package com.valdanix.xihu.epms.api.dto.response;

import com.valdanix.xihu.epms.api.dto.request.LicProjFinalReportPicDTO;
import com.valdanix.xihu.epms.enums.FinishStatusEnum;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so any field
 * added later joins equality and string output automatically.
 */
@Data
public class LicProjFinalReportDTO {
    /**
     * Boxed Long, so it stays null until set.
     */
    private Long id;

    private Long projectId;

    /**
     * 行政许可事项名称
     */
    private String adminLicense;

    /**
     * 申请人
     */
    private String applicat;
    
    /**
     * 法定代表人/主要负责人
     */
    private String legalRepresentative;

    /**
     * 住所/地址
     */
    private String address;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 邮政编码
     */
    private String postalCode;

    /**
     * 处理决定内容
     */
    private String processConent;

    /**
     * 许可决定书文号
     */
    private String adminLicenseDocuNum;
    
    /**
     * 发证时间
     */
    private LocalDateTime issueDate;
    
    /**
     * 本期执行情况
     */
    private String exeSituation;

    /**
     * 阶段验收建议
     */
    private String finalReportAdavices;
    
    /**
     * 代办员
     */
    private Long agent;
    
    /**
     * 代办员签发时间
     */
    private LocalDateTime agentIssueDate;
    
    /**
	 * 印章文件号
	 */
	private String sealDocuId;

    private String processConentName;

    /**
     * 附件
     */
    private LicProjFinalReportFileDetail licProjFinalReportFileDetail;
    /**
     * 现场照片ID
     */
    private List<String> picIds;

    /**
     * 图片详情
     */
    private List<LicProjFinalReportPicDTO> picIdDetails;

    /**
     * 完成情况状态
     */
    private FinishStatusEnum finishStatus;

    /**
     * 项目状态
     */
    private ProjectStatusEnum projectStatus;
}
