/*
 * Holds the table prefix string as a static field shared by all callers.
 */
package com.valdanix.xihu.datalayer.api.constant;

public class MetadataConstant {

    /** 表前缀 */
    public static String TABLE_PREFIX = "META";
}
