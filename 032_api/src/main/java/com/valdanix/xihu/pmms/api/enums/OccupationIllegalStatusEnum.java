/*
 * Gives the two rectification states of an illegal occupation case, awaiting rectification and
 * finished, each with a Chinese description.
 */
package com.valdanix.xihu.pmms.api.enums;

public enum OccupationIllegalStatusEnum {

    /**
     * 整改状态
     */
    WAIT_MEND("待整改"),
    FINISH_MEND("已结束"),
    ;

    OccupationIllegalStatusEnum(final String desc) {
        this.desc = desc;
    }
    String desc;

    public String getDesc() {
        return desc;
    }
}
