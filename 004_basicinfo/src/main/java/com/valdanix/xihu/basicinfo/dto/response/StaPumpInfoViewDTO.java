/*
 * Holds one pump-station record for viewing, pairing numeric ids and codes (river, water system,
 * district, category, function, level, management, engineering level) with their display names.
 * Lombok @Data generates getters, setters, equals, hashCode and toString over every field.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class StaPumpInfoViewDTO {

    private Long objectid;

    private String code;

    private String name;

    private Integer type;

    private Long riverId;

    private String riverName;

    private Integer waterSystemId;

    private String waterSystemName;

    private Integer districtId;

    private String districtName;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;

    private Integer pumpCategory;

    private String pumpCategoryName;

    private String pumpLocation;

    private String operationForm;

    private Integer powerSupply;

    private Integer pumpFunction;

    private String pumpFunctionName;

    private Integer pumpLevel;

    private String pumpLevelName;

    private Integer eqpGrounding;

    private String remark;

    private Long manageInfoId;

    private String manageInfoName;

    private Integer engineeringLevel;

    private String engineeringLevelName;

    /**
     * easypoi skips this field in Excel export and import, unlike the gate and pump counts below,
     * which carry no such annotation.
     */
    @ExcelIgnore
    private Integer controlCabinetNum;

    private Integer sluiceGateNum;

    private Integer watPumpNum;

    private String panoramaUrl;

    /**
     * Also skipped by easypoi, unlike panoramaUrl above.
     */
    @ExcelIgnore
    private String tdUrl;

    /**
     * Skipped by easypoi as well.
     */
    @ExcelIgnore
    private String dataCode;
}
