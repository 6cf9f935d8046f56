package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

/**
* 监测设施和所属水系信息
*/
@Data
public class HydrologyAndRiverDTO {
    // 监测设施ID
    private Long id;
    // 监测设施名称
    private String name;
    //编码
    private String code;
    //河道名
    private String pumpRiverName;
    //河道ID
    private Long pumpRiverId;
    // 监测设施类型
    private String belongObjType;
    // 水系ID
    private Long riverId;
    // 水系名称
    private String riverName;
    // 行政区划
    private String riverDivisionId;
    // 河道行政区划
    private Long pumpDivisionId;
}
