package com.valdanix.xihu.pmms.api.enums;

/**
 * 查询操作枚举
 */
public enum QueryOperationEnum {

    /**
     * 模糊查询
     */
    LIKE,
    /**
     * 精确匹配
     */
    EQUALS,
    /**
     * 大于
     */
    GREATER_THAN,
    /**
     * 大于等于
     */
    GREATER_THAN_OR_EQUAL,
    /**
     * 小于
     */
    LESS_THAN,
    /**
     * 小于等于
     */
    LESS_THAN_OR_EQUAL,
    /**
     * 字段存在
     */
    EXISTS;
}
