/*
 * Holds one problem communication sheet as returned by a query, and also serves as an EasyPoi
 * Excel export row. Fields marked @Excel become 20-wide columns: project name, code, issuer,
 * report date, operator, operation time and reply label. Fields marked @ExcelIgnore stay out of
 * the sheet. Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.epms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @description: 问题沟通单查询
 */

@Data
public class LicContactlistAllDTO {

    /**
     * Only the id is kept here; the project name further down is what the sheet shows.
     */
    @ExcelIgnore
    private Long id;
    @ExcelIgnore
    private Long projectId;
    @Excel(name = "项目名称",width = 20)
    private String projectName;
    //问题沟通单编号
    @Excel(name = "编号",width = 20)
    private String code;

    /**
     * The issuer id stays hidden; the exported column uses the issuer name.
     */
    @ExcelIgnore
    private Long problemIssuerId;
    //签发人
    @Excel(name = "签发人",width = 20)
    private String problemIssuerName;

    //问题沟通单填报时间
    @Excel(name = "抄告日期",width = 20,format = "yyyy-MM-dd")
    private LocalDate reportTime;

    /**
     * The operator id is hidden; the name and time that follow show the last change, with the time
     * written as yyyy-MM-dd HH:mm:ss.
     */
    @ExcelIgnore
    private Long updateId;
    //操作人
    @Excel(name = "操作人",width = 20)
    private String updateName;
    //操作时间
    @Excel(name = "操作时间",width = 20,format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime updateTime;

    //问题单流程部分
    //主送单位
    @ExcelIgnore
    private String mainOrg;
    //问题内容
    @ExcelIgnore
    private String problemContent;
    /**
     * 人员选择
     */
    //项目负责人id
    @ExcelIgnore
    private Long problemHeadId;
    //项目负责人
    @ExcelIgnore
    private String problemHeadName;
    //联系人id
    @ExcelIgnore
    private Long problemContactsId;
    //联系人
    @ExcelIgnore
    private String problemContactsName;
    //联系人电话
    @ExcelIgnore
    private String problemContactInfo;

    //问题单文件

    @ExcelIgnore
    private LicContactlistFileDTO problemFileDto;

    //问题内容列表
    private List<LicContactlistProblemDTO>  problems;

    //单据状态
    @ExcelIgnore
    private Integer contactlistStatus;
    //回复状态
    @ExcelIgnore
    private Integer replyStatus;

    /**
     * The numeric replyStatus above is not exported, so this label must be set before export or
     * the column has no value.
     */
    @Excel(name = "是否回复",width = 20)
    private String replyStatusName;
    //回复部分
    // 整改反馈
    @ExcelIgnore
    private String rectifyFeedback;

    //整改签发人
    @ExcelIgnore
    private String rectifyIssuer;
    //整改项目经理
    @ExcelIgnore
    private String rectifyOperator;
    //联系电话
    @ExcelIgnore
    private String rectifyContactInfo;

    //缺陷描述
    @ExcelIgnore
    private String report;
    //其他说明
    @ExcelIgnore
    private String remark;

    /**
     * The creator fields stay out of the sheet, unlike the update fields.
     */
    @ExcelIgnore
    private Long createId;
    @ExcelIgnore
    private String createName;
    @ExcelIgnore
    private LocalDateTime createTime;

    //文件
    @ExcelIgnore
    private LicContactlistFileDTO rectifyFileDto;

    //回复列表
    private List<LicContactlistRectifyDTO> rectifys;


}
