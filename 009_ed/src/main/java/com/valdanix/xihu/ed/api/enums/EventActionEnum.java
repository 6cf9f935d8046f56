/*
 * Pairs each event-handling action with a numeric type code and a display label; codes run from 1
 * to 15 in declaration order, one per constant.
 */
package com.valdanix.xihu.ed.api.enums;

/**
 * 事件操作类型
 */
public enum EventActionEnum {

    ADD(1,"新增事件"),
    COMMOND_CENTER_DISTRIBUTE(2,"指挥中心下发"),
    DEPARTMENT_DISRIBUTE(3,"科室下派"),
    DEPARTMENT_RETURN(4,"科室退回"),
    DEPARTMENT_HANDLE(5,"科室处置"),
    CURING_ORG_HANDLE(6,"养护单位处置"),
    CURING_ORG_REPLY(7,"养护单位退回"),
    COMMAND_CENTER_CLOSE(8,"指挥中心关闭"),
    COMMAND_CENTER_FINISH(9,"指挥中心结案"),
    DEPARTMENT_CONFIRM(10,"科室确认"),
    COMMAND_CENTER_CONFIRM(11,"指挥中心确认"),
    CREATOR_CONFIRM(12,"发起人确认"),
    CREATOR_RETURN(13,"发起人退回"),
    CURING_ORG_PROSPECT(14,"养护单位勘查"),
    DEPARMENT_FINISH(15,"科室结案");

    private Integer type;
    private String name;

    EventActionEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Each enum constant is a single shared instance, so a value set here changes what getType
     * returns everywhere afterwards.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
