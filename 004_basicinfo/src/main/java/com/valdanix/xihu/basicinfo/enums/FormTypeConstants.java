package com.valdanix.xihu.basicinfo.enums;

/**
 *表单自定义字段类型
 */
public class FormTypeConstants {

    /**
     * 固定显示
     */
    public static final Integer FIX = 1;

    /**
     * 自定义显示
     */
    public static final Integer CUSTOM = 2;
}
