package com.valdanix.xihu.basicinfo.enums;

/**
 * 表单启用状态
 *
 */
public class FormStatusConstants {

    /**
     * 展开
     */
    public static final Integer OPEN = 1;

    /**
     * 收起
     */
    public static final Integer CLOSE = 2;
}
