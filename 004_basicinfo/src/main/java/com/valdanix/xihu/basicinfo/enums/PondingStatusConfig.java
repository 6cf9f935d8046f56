/*
 * Holds the command-center role code as a string, so its leading zeros are part of the code.
 */
package com.valdanix.xihu.basicinfo.enums;

public class PondingStatusConfig {
    /**
     * 指挥中心的角色编码
     */
    public static String COMMAND_CENTER_ROLE_CODE = "000020";
}
