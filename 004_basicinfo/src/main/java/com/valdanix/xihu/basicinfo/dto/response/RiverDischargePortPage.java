/*
 * Row type for a paged listing of river discharge outlets, used both as a JSON response body and
 * as an EasyPoi Excel export row. Fields with @Excel become sheet columns under the header text
 * given, each 20 wide. Fields with @ExcelIgnore still appear in JSON but are kept out of the
 * sheet. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class RiverDischargePortPage {

    @Excel(name = "序号", width = 20)
    private Long objectid;

    /**
     * Numeric keys such as this district id are kept out of the sheet, while the matching display
     * name on the next field is exported.
     */
    @ExcelIgnore
    private Integer districtId;
    @Excel(name = "片区", width = 20)
    private String districtName;
    @ExcelIgnore
    private Long riverId;
    @Excel(name = "河道", width = 20)
    private String riverName;
    @Excel(name = "标识编号", width = 20)
    private String code;
    @ExcelIgnore
    private Integer drainType;
    @Excel(name = "排水类型", width = 20)
    private String drainName;
    @Excel(name = "排放口名称", width = 20)
    private String name;
    @Excel(name = "处理方式", width = 20)
    private String disposalMethod;
    @Excel(name = "治理完成时间", width = 20)
    @DateTimeFormat(pattern = "yyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime dealCompletionTime;
    @Excel(name = "备注", width = 20)
    private String remark;
    private Long dutyOrgId;
    private String dutyOrgName;
    private String dutyOrgContractPhone;
    private Long monitorOrgId;
    private String monitorOrgName;
    private String monOrgContractPhone;
    @ExcelIgnore
    private LocalDateTime createTime;
    @ExcelIgnore
    private LocalDateTime updateTime;



    @ExcelIgnore
    private String location;
    @ExcelIgnore
    private String tublarProduct;
    @ExcelIgnore
    private Double bottomPipe;
    @ExcelIgnore
    private Double diameterPipe;
    @ExcelIgnore
    private String attachFacility;
    @ExcelIgnore
    private String coordinate;
    /**
     * This integer code is paired with the display text in dischargeMenthodName, and neither is
     * exported.
     */
    @ExcelIgnore
    private Integer dischargeMenthod;
    @ExcelIgnore
    private String dichargeIntensity;
    @ExcelIgnore
    private Integer state;
    @ExcelIgnore
    private String dischargeMenthodName;
    @ExcelIgnore
    private String area;
    @ExcelIgnore
    private String coordinateX;
    @ExcelIgnore
    private String coordinateY;
    @ExcelIgnore
    private String longitude;
    @ExcelIgnore
    private String latitude;
    @ExcelIgnore
    private Integer category;
    @ExcelIgnore
    private String categoryName;
    @ExcelIgnore
    private Integer waterOutFlow;
    @ExcelIgnore
    private Integer isSignBoard;
    @ExcelIgnore
    private String waterOutFlowName;
    @ExcelIgnore
    private String isSignBoardName;
    @ExcelIgnore
    private String stateName;
    @ExcelIgnore
    private Long orderField;



}
