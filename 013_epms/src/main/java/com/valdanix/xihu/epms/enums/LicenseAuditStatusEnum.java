/*
 * Lists the two license audit states, each pairing an integer index (0 pending, 1 audited) with a
 * Chinese display name.
 */
package com.valdanix.xihu.epms.enums;

/**
 * 许可审核状态枚举
 */
public enum LicenseAuditStatusEnum {
    NOT_AUDIT(0, "待审核"),
    AUDITED(1, "已审核"),
    ;
    private final Integer index;
    private final String name;

    LicenseAuditStatusEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
