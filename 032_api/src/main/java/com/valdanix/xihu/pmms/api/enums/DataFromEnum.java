/*
 * Marks whether a record came from synchronisation or was added by hand, each with a short Chinese
 * description read through getDesc.
 */
package com.valdanix.xihu.pmms.api.enums;

/**
 * 数据来源enum
 */
public enum DataFromEnum {

    /**
     * 同步数据
     */
    SYNC("同步"),
    /**
     * 手动新增数据
     */
    MANUAL("新增");

    /**
     * 数据来源描述
     */
    String desc;

    public String getDesc() {
        return desc;
    }

    DataFromEnum(final String desc) {
        this.desc = desc;
    }
}
