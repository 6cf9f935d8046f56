/*
 * Response payload for one raised problem on a project: report date, owning organisation, people
 * stored as id and name pairs, one attached-file holder and a list of problem ledger entries.
 */
package com.valdanix.xihu.epms.api.dto.response;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over all fields, including the nested
 * file object and the list.
 */
@Data
public class LicContactlistAskDTO {
    private Long id;
    private Long projectId;
    /**编号*/
    private String  code;
    /**发现/整改时间*/
    private LocalDate reportTime;
    /**主体单位*/
    private String mainOrg;
    /**问题内容*/
    private String problemContent;
    /**问题发现负责人ID*/
    private Long problemIssuerId;
    /**问题发现负责人*/
    private String problemIssuerName;
    /**问题发现负责人ID*/
    private Long problemHeadId;
    /**问题发现负责领航员*/
    private String problemHeadName;
    /**问题发现联络人ID*/
    private Long problemContactsId;
    /**问题发现联络人*/
    private String problemContactsName;
    /**问题发现联系方式*/
    private String problemContactInfo;
    /**质询相关文件（照片、线索）*/
    private LicContactlistFileDTO problemFileDto;
    /**治理台账*/
    private List<LicContactlistProblemDTO> problems;



}
