/*
 * Holds one curing record for responses. Lombok @Data generates its accessors, equals, hashCode
 * and toString. When exported with EasyPOI, only the fields marked @Excel become spreadsheet
 * columns, each headed by its given name and 20 wide. The other fields carry ids, dates and extra
 * details that stay out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class CuringInfoDTO {

    private LocalDateTime startDate;

    private LocalDateTime endDate;

    @Excel(name = "养护等级", width = 20)
    private String curingLevel;

    @Excel(name = "负责人", width = 20)
    private String manager;

    @Excel(name = "联系电话", width = 20)
    private String managerContract;

    private String operateShift;

    @Excel(name = "养护内容", width = 20)
    private String maintenance;

    @Excel(name = "养护单位", width = 20)
    private String orgName;

    @Excel(name = "养护对象", width = 20)
    private String entityName;

    private Integer spType;

    @Excel(name = "养护班次", width = 20)
    private String shiftName;

    @Excel(name = "班次人数", width = 20)
    private String shiftNum;

    private Long entityId;

    @Excel(name = "序号", width = 20)
    private String xuhao;

    @Excel(name = "养护时间", width = 20)
    private String yanghuTime;

    /**
     * This enum has no column of its own; the exported object-type column is the typeName string.
     */
    private BusinessTypeEnum type;

    private Long orgId;

    @Excel(name = "对象类型", width = 20)
    private String typeName;

    private String riverRange;

    private Long id;

    private String attributes;

    private LocalDateTime createTime;

    private String curingOrgId;

    private String curingOrgName;

    private String facilitiesName;

    private Integer isPlan;

    private String name;

    private Long objectid;

    private String pics;

    private Long riverId;

    private String demandFileId;

    private Long personNum;

    private Long boatNum;

    private String securityManager;

    private String securityManagerContract;

    private String remark;

}
