/*
 * Holds the role code strings for the event-handling and patrol-inspection roles.
 */
package com.valdanix.xihu.basicinfo.constants;

public class RoleCodeConsts {

    /**
     * 事件处置角色
     */
    public static String HANDLER_ROLE = "000030";

    /**
     * 巡检人员角色
     */
    public static String PATROL_ROLE = "000040";

}
