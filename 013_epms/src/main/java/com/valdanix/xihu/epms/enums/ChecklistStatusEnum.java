/*
 * Checklist states: each of submitted and unsubmitted also has an overdue form.
 */
package com.valdanix.xihu.epms.enums;

/**
 * 清单状态枚举
 */
public enum ChecklistStatusEnum {
    UNSUBMIT,
    SUBMITTED,
    OVERDUESUBMIT,
    OVERDUEUNSUBMIT
}
