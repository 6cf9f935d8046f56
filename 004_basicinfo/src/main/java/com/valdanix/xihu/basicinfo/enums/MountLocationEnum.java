package com.valdanix.xihu.basicinfo.enums;

/**
 * 站点摄像头安装位置
 *
 */
public enum MountLocationEnum {

    /**
     * 当前
     */
    CURRENT,
    /**
     * 下属
     */
    SUBORDINATE
}
