package com.valdanix.xihu.ed.api.enums;

/**
 * 公共流程的业务key
 */
public class FlowbleCommonEnum {
    /**业务流程实例运行流程业务key*/
    public static String EVENT_BUSINESS_KEY = "EVENT";

}
