/*
 * Integer flag values for the limit, open/pause and yes/no states.
 */
package com.valdanix.xihu.pmms.api.constant;

/**
 * 功能描述: 公共常量
 *
 */
public class CommonConsts {
    /**
     * 限制类型 0：否，1：是
     */
    public static final Integer LIMIT_NO = 0;
    public static final Integer LIMIT_YES = 1;



    /**
     * 开启 暂停
     */
    public static final Integer OPEN = 1;
    /**
     * Pause is 2, not 0, unlike the other flag pairs here.
     */
    public static final Integer CLOSE = 2;

    /**
     * 是 否
     */
    public static final Integer YES = 1;
    public static final Integer NO = 0;
}
