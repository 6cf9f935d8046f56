/*
 * Project status values; ordinal() runs in declaration order, from UNAPPROVED first to FINISHED
 * last.
 */
package com.valdanix.xihu.epms.enums;

/**
 * 项目状态枚举
 */
public enum ProjectStatusEnum {
    UNAPPROVED,
    APPROVED,
    SUPERVISION_ISSUED,
    SCENE,
    INSPECTION,
    FINISHED
}
