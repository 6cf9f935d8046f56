/*
 * Holds the fixed Long id of the law enforcement squadron used in basic information management.
 */
package com.valdanix.xihu.basicinfo.enums;

public class CommonConfig {
    /**
     * 基础信息管理-执法中队的id
     */
    public static Long BASIC_LAW_ENFORCEMENT_SQUADRON_ID_ = 1000000L;
}
