/*
 * Holds one rectification order as a Lombok bean that is both serialized as JSON and exported to
 * Excel through easypoi annotations. Each field marked @ExcelIgnore stays out of the spreadsheet,
 * while each @Excel field becomes a column headed by its Chinese name, 20 characters wide. The
 * three groups of fields are the copy-report entries, the follow-up review entries, and display
 * names and attachments that sit alongside the stored ids.
 */
package com.valdanix.xihu.epms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.Data;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, so adding a field needs no
 * hand-written accessors.
 */
@Data
@ToString
public class LicRectifyOrderDTO {

       //==========================抄告管理填写内容=============================
       @ExcelIgnore
       private Long id;

       @ExcelIgnore
       private Long projectId;

       @Excel(name = "通知书编号" , width = 20)
       private String code;

       @ExcelIgnore
       private Long issuer;

       @Excel(name = "项目名称" , width = 20)
       private String projectName;

       /**
        * Form binding and JSON both read and write this value as a full timestamp such as
        * 2023-05-01 14:30:00. The Excel column shows only 2023-05-01, so the time of day is
        * dropped from exports.
        */
       @Excel(name = "抄告日期",format = "yyyy-MM-dd", width = 20 )
       @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
       @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
       private LocalDateTime copyReportDate;

       @ExcelIgnore
       private Long operatorId;

       @ExcelIgnore
       private LocalDateTime operationDate;

       /**
        * Only the date part appears in the export, although the field holds a full timestamp.
        */
       @Excel(name = "操作时间", width = 20, format = "yyyy-MM-dd" )
       private LocalDateTime updateTime;

       @ExcelIgnore
       private String location;

       @ExcelIgnore
       private String action;

       /**
        * As with the other exported dates, the yyyy-MM-dd format drops the time of day in the
        * spreadsheet.
        */
       @Excel(name = "整改日期", width = 20, format = "yyyy-MM-dd" )
       private LocalDateTime rectificationDate;

       @ExcelIgnore
       private String rectificationRequire;

       @ExcelIgnore
       private Long inspectorFirst;

       @ExcelIgnore
       private Long inspectorSecond;

       @ExcelIgnore
       private String certificationNumFirst;

       @ExcelIgnore
       private String certificationNumSecond;

       @ExcelIgnore
       private String contactPhone;

       @ExcelIgnore
       private String beInspectedReceiver;

       @ExcelIgnore
       private String receiverPosition;

       @ExcelIgnore
       private String receiverPhone;

       @ExcelIgnore
       private String sealDocuId;

       //==========================业务填写内容=============================

       @ExcelIgnore
       private LocalDateTime reviewDate;

       @ExcelIgnore
       private String reviewLocation;

       @ExcelIgnore
       private Long reviewer;

       @ExcelIgnore
       private String reviewSealDocuId;

       @ExcelIgnore
       private Integer state;

       @ExcelIgnore
       private Integer rectifyStatus;

    //==========================其他字段=============================

       /**
        * 是否回复
        */
       @Excel(name = "是否回复", width = 20 )
       private String stateName;

       /**
        * 操作人名称
        */
       @Excel(name = "操作人", width = 20 )
       private String operatorName;
       /**
        * Holds a name next to the inspectorFirst id and is kept out of the export, where the
        * single inspectorName column appears instead.
        */
       @ExcelIgnore
       private String inspectorFirstName;

       @ExcelIgnore
       private String inspectorSecondName;
       /**
        * 检查人名称
        */
       @Excel(name = "检查人名称", width = 20 )
       private String inspectorName;
       @ExcelIgnore
       private String reviewerName;
       /**
        * 附件1
        */
       @ExcelIgnore
       private LicRectifyFileDetail licRectifyFileDetail;
       /**
        * 附件2
        */
       @ExcelIgnore
       private LicRectifyFileDetail ReviewlicRectifyFileDetail;
       /**
        * 审批其他信息
        */
       @ExcelIgnore
       private Map<String,Object> map;

       /**
        * 回复单位名称
        */
       private String counterpart;

}
