/*
 * Integer flags for whether a permission is open (1) or not (0).
 */
package com.valdanix.xihu.basicinfo.enums;

public class OpenConsts {

    /**
     * 开启权限
     */
    public static final Integer OPEN =1;

    /**
     * 没有权限
     */
    public static final Integer NOT_OPEN =0;
}
