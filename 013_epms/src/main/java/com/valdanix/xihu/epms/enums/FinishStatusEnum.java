/*
 * Case-closing states (not closed, applying, closed), each with a Chinese label read through
 * getDescription.
 */
package com.valdanix.xihu.epms.enums;

/**
 * 结案状态枚举
 */
public enum FinishStatusEnum {
    UNFINISH("未结案"),
    APPLYING("申请中"),
    FINISHED("已结案"),
    ;
    private String description;
    FinishStatusEnum(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
