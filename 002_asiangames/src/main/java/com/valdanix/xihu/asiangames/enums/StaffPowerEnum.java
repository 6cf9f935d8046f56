/*
 * Defines the staff permission codes used in project management and filters an incoming list of
 * codes down to the ones defined here.
 */
package com.valdanix.xihu.asiangames.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限枚举
 *
 */
public enum StaffPowerEnum {
    MANAGEMENT_SALESMAN("000050", "项目管理业务员"),
    PROJECT_MANAGER("000060", "项目管理员");

    StaffPowerEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private String code;

    private String name;

    /**
     * 传入权限编码List，返回枚举权限编码List
     *
     * @param codes 权限编码List
     * @return 枚举中存在的权限编码List
     */
    public static List<String> findCode(List<String> codes) {
        String powersEnum = null;
        // The result follows the order in which the constants are declared, not the order of
        // codes, and holds each known code at most once, even if codes repeats it; an empty input
        // gives an empty list.
        List<String> codeList = new ArrayList<>();

        for (StaffPowerEnum directionEnum : StaffPowerEnum.values()) {
            // contains compares with String equals, so a code must match exactly, leading zeros
            // included.
            if (codes.contains(directionEnum.getCode())) {
                codeList.add(directionEnum.getCode());
            }
        }

        return codeList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
