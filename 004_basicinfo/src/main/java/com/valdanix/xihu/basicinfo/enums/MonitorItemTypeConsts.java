package com.valdanix.xihu.basicinfo.enums;

/**
    监测项
 */
public class MonitorItemTypeConsts {

    /**
     * 直接观测
     */
    private static final Integer ORIGIN_ITEM = 1;

    /**
     * 二次加工
     */
    private static final Integer STATISTIC_ITEM = 2;
}
