/*
 * Maps event status codes to display labels; the codes skip 5, so HANDLED is 6 rather than 5.
 */
package com.valdanix.xihu.ed.api.enums;

/**
 * 事件状态
 */
public enum EventStatusEnum {

    ADDED(1,"已上报"),
    DISTRIBUTED(2,"已下派"),
    RETURN(3,"已退回"),
    REPLAY(4,"已回复"),
    HANDLED(6,"已处置"),
    FINISHED(7,"已结案"),
    CLOSE(8,"已关闭"),
    WAIT_HANDLE(9,"待处置"),
    WAIT_CONFIRM(10,"待确认"),
    WAIT_FINISH(11,"待结案"),
    CONFIRMED(12,"已确认"),
    HANDLING(13,"处置中"),
    PROSPECT(14,"勘察");

    private Integer index;
    private String name;

    EventStatusEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * Setters alter the shared constant for every caller.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
