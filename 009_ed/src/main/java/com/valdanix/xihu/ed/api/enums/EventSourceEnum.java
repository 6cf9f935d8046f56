/*
 * Maps event source codes 1 to 7 to display labels, and getNameByIndex turns a stored code back
 * into its label.
 */
package com.valdanix.xihu.ed.api.enums;

/**
 * 事件来源枚举
 */
public enum EventSourceEnum {

    PAT_CURING(1,"巡查养护"),
    LAW_ENFORCE(2,"执法巡查"),
    DISTRICT_NOTICE(3,"区级抄告"),
    CITY_NOTICE(4,"市级抄告"),
    COMPLAINT_ACCEPTANCE(5,"投诉受理"),
    MONITOR(6,"监测预警"),
    OTHER(7,"其他");


    private Integer index;
    private String name;

    EventSourceEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Scans constants in declaration order and returns the label of the first whose index equals
     * the argument; a null or unknown code, such as 9, yields an empty string rather than null.
     */
    public static String getNameByIndex(Integer index){
        String name = "";
        for (EventSourceEnum e : values()){
            if(e.getIndex().equals(index)){
                name =  e.name;
                break;
            }
        }
        return name;
    }

}
