/*
 * Response payload for one station's details; Lombok's @Data generates its accessors, equals,
 * hashCode and toString. Gate and pump fields share this one class.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

/**
 * @Description: 站点详情
 */
@Data
public class StationDetailInfoDTO {
    private Long id;

    private String name;

    private Integer type;

    private String waterSystemName;

    private Long riverId;

    private String riverName;

    private String districtName;

    /**
     * Each Integer code here sits beside a matching Name string, and their setters are
     * independent, so nothing keeps the two in step.
     */
    private Integer gateFunction;

    private String gateFunctionName;

    private Integer waterGateType;

    private String waterGateTypeName;

    private String location;

    private Double area;

    private Integer sluiceGateNum;

    private String manageInfoName;

    private Long contractId;

    private String contractName;

    private String contractPhone;

    private String panoramaUrl;

    private String tdUrl;

    /**
     * Stays null until set.
     */
    private List<PicSpacePage> picDtos;

    private Integer pumpFunction;

    private String pumpFunctionName;

    private Integer pumpLevel;

    private String pumpLevelName;

    private Integer pumpCategory;

    private String pumpCategoryName;

    private String operationForm;

    private Long curingOrgId;

    private String standard;

    private String dataCode;
}
