/*
 * Names the three record sources, patrol, form filling and snapshot reporting, as codes 1 to 3
 * with Chinese labels.
 */
package com.valdanix.xihu.pmms.api.enums;

/**
 * @Description 来源类型
 */
public enum DPAFromTypeEnum {

    FROM_TYPE_PATROL(1, "巡检"),
    FROM_TYPE_FILL(2, "填报"),
    FROM_TYPE_RANDOM(3, "随手拍"),

    ;

    private Integer type;
    private String name;

    DPAFromTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Returns the source type code held in type, for example 3 for FROM_TYPE_RANDOM. setStatus
     * writes the same field.
     */
    public Integer getStatus() {
        return type;
    }

    public void setStatus(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
