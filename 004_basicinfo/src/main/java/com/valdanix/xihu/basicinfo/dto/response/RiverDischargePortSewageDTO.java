/*
 * Carries one sewage discharge port's data outward as JSON and as an EasyPOI Excel row. Lombok
 * @Data supplies the accessors, equals, hashCode and toString. Only fields marked @Excel become
 * spreadsheet columns, each 20 characters wide; fields marked @ExcelIgnore appear in JSON only.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class RiverDischargePortSewageDTO {

    /**
     * Exported as the serial-number column, filled from objectid as the caller set it rather than
     * numbered here.
     */
    @Excel(name = "序号", width = 20)
    private Long objectid;

    @ExcelIgnore
    private Integer districtId;

    @ExcelIgnore
    private String districtName;

    @ExcelIgnore
    private Long riverId;

    @ExcelIgnore
    private String riverName;

    @ExcelIgnore
    private String code;

    @ExcelIgnore
    private Integer drainType;

    @ExcelIgnore
    private String drainName;

    @Excel(name = "排污口名称", width = 20)
    private String name;

    @ExcelIgnore
    private String disposalMethod;

    /**
     * JSON output uses the JsonFormat pattern, while Spring form or query binding parses with the
     * DateTimeFormat pattern; createTime and updateTime carry neither annotation.
     */
    @ExcelIgnore
    @DateTimeFormat(pattern = "yyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime dealCompletionTime;

    @ExcelIgnore
    private String remark;

    @ExcelIgnore
    private Long dutyOrgId;

    @ExcelIgnore
    private String dutyOrgName;

    @ExcelIgnore
    private String dutyOrgContractPhone;

    @ExcelIgnore
    private Long monitorOrgId;

    @ExcelIgnore
    private String monitorOrgName;

    @ExcelIgnore
    private String monOrgContractPhone;

    @ExcelIgnore
    private LocalDateTime createTime;

    @ExcelIgnore
    private LocalDateTime updateTime;

    @Excel(name = "位置", width = 20)
    private String location;

    @Excel(name = "管材", width = 20)
    private String tublarProduct;

    @Excel(name = "管底标高", width = 20)
    private Double bottomPipe;

    @Excel(name = "管径", width = 20)
    private Double diameterPipe;

    @Excel(name = "附属设施", width = 20)
    private String attachFacility;

    @Excel(name = "坐标", width = 20)
    private String coordinate;

    /**
     * Only the readable dischargeMenthodName is exported; nothing here derives it from this code,
     * so the caller must fill it.
     */
    @ExcelIgnore
    private Integer dischargeMenthod;

    @Excel(name = "排放强度", width = 20)
    private String dichargeIntensity;

    /**
     * The stateName column must likewise be set separately, since this numeric value is not
     * exported or mapped here.
     */
    @ExcelIgnore
    private Integer state;

    @Excel(name = "状态", width = 20)
    private String stateName;

    @Excel(name = "排放方式名称", width = 20)
    private String dischargeMenthodName;
}
