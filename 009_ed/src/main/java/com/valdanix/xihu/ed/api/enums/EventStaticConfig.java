package com.valdanix.xihu.ed.api.enums;

/**
 * 事件模块的静态常量配置
 */
public class EventStaticConfig {

    /**指挥中心的角色编码*/
    public static String COMMAND_CENTER_ROLE_CODE = "000010";
    /**市综合保障的组织id*/
    public static Long CITY_MANAGE_ORG_ID = 44L;
    /**业务办理科室的角色代码*/
    public static String EVENT_DISPOSAL = "000030";
}
