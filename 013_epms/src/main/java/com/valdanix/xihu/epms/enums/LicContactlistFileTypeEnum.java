/*
 * Tags a checklist attachment as recording either a problem or its rectification.
 */
package com.valdanix.xihu.epms.enums;

/**
 * 清单附件类型枚举
 */
public enum LicContactlistFileTypeEnum {
    PROBLEM,
    RECTIFY
}
