/*
 * Publish states with values 0, 1 and 2; value equals the ordinal here, yet comparisons should use
 * getValue so that reordering the constants cannot change their meaning.
 */
package com.valdanix.xihu.basicinfo.enums;

/**
 * 流程发布状态
 */
public enum ProcessPublishStateEnum {
    UNPUBLISHED(0, "未发布"),
    PUBLISHED(1, "已发布"),
    UPDATED_UNPUBLISHED(2, "已更新未发布");

    private final Integer value;

    private final String name;

    ProcessPublishStateEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
