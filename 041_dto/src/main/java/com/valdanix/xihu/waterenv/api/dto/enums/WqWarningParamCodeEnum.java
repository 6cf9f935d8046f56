/*
 * Fixed list of the seven parameters a water-quality warning can be set for, each pairing a code
 * from WQ000001 to WQ000007 with a Chinese display name, both read-only.
 */
package com.valdanix.xihu.waterenv.api.dto.enums;

/**
 * 水质预警参数编码
 */
public enum WqWarningParamCodeEnum {

    WQ_PH("WQ000001", "PH值"),
    WQ_DDL("WQ000002", "电导率"),
    WQ_COD("WQ000003", "COD"),
    WQ_TEM("WQ000004", "水温"),
    WQ_ND("WQ000005", "氨氮"),
    WQ_ZD("WQ000006", "浊度"),
    WQ_RJY("WQ000007", "溶解氧"),
    ;

    private final String code;

    private final String name;

    WqWarningParamCodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
