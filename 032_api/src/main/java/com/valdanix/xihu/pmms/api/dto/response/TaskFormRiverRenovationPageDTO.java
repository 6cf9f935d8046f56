/*
 * Holds one row of a paged river-renovation task form list, and doubles as an EasyPOI Excel export
 * row. Raw values such as ids, Integer codes and Boolean flags are marked @ExcelIgnore. Each of
 * them sits beside a String "Name" field that carries the exported column instead. Lombok supplies
 * the accessors, so the class has no logic of its own.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * FieldDefaults makes every field private, and Data generates getters, setters, equals, hashCode
 * and toString, which EasyPOI and serializers rely on to read the fields.
 */
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class TaskFormRiverRenovationPageDTO {
    /**
     * 序号
     */
    @Excel(name = "序号", width = 20)
    Long id;

    /**
     * 创建者id
     */
    @ExcelIgnore
    Long creatorId;

    /**
     * 更新者id
     */
    @ExcelIgnore
    Long updatorId;

    /**
     * 创建者
     */
    @ExcelIgnore
    String creatorName;

    /**
     * 创建时间
     */
    @ExcelIgnore
    LocalDateTime createTime;
    /**
     * 更新时间
     */
    @ExcelIgnore
    LocalDateTime updateTime;

    /**
     * 报送单位Id
     */
    @ExcelIgnore
    Long orgId;

    /**
     * The exported counterpart of orgId, which is itself ignored. The same pairing holds for
     * manageUnit, problemType, approvalForFiling, affectRiverSafe, hasProblem and
     * renovationMeasures: only the String name reaches the sheet. Code that fills this DTO must
     * therefore set the name fields, or those columns export empty.
     */
    @Excel(name = "报送单位", width = 20)
    String orgName;

    /**
     * 管理单位
     */
    @ExcelIgnore
    Long manageUnit;

    /**
     * 管理单位
     */
    @Excel(name = "管理单位", width = 20)
    String manageUnitName;

    /**
     * 项目名称
     */
    @Excel(name = "项目名称", width = 20)
    String itemName;

    /**
     * 部门id
     */
    @ExcelIgnore
    Long depId;

    /**
     * 组织部门信息
     */
    @ExcelIgnore
    String orgDepInfo;

    /**
     * 河道id
     */
    @ExcelIgnore
    Long riverId;

    /**
     * 河道名称
     */
    @Excel(name = "河道名称", width = 20)
    String riverName;

    /**
     * 问题类型
     */
    @ExcelIgnore
    Integer problemType;

    /**
     * 问题类型
     */
    @Excel(name = "问题类型", width = 20)
    String problemTypeName;

    /**
     * 是否备案审批
     */
    @ExcelIgnore
    Boolean approvalForFiling;

    /**
     * 是否备案审批
     */
    @Excel(name = "是否备案审批", width = 20)
    String approvalForFilingName;

    /**
     * 是否影响河岸安全
     */
    @ExcelIgnore
    Boolean affectRiverSafe;

    /**
     * 是否影响河岸安全
     */
    @Excel(name = "是否影响河岸安全", width = 20)
    String affectRiverSafeName;

    /**
     * 有无问题
     */
    @ExcelIgnore
    Boolean hasProblem;

    /**
     * 有无问题
     */
    @Excel(name = "有无问题", width = 20)
    String hasProblemName;

    /**
     * 问题描述
     */
    @Excel(name = "问题描述", width = 20)
    String problemDescription;

    /**
     * 问题地址
     */
    @Excel(name = "问题地址", width = 20)
    String problemAddress;

    /**
     * 整改措施
     */
    @ExcelIgnore
    Integer renovationMeasures;
    /**
     * 整改措施
     */
    @Excel(name = "整改措施", width = 20)
    String renovationMeasuresName;

    /**
     * 整改时间
     */
    @Excel(name = "整改时间", width = 20)
    LocalDateTime renovationTime;

    /**
     * 其他问题
     */
    @Excel(name = "其他问题", width = 20)
    String othersProblem;

    /**
     * 结果填报
     */
    Integer recordResult;

}
