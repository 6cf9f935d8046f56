/*
 * Operators for building query conditions: logical joins, comparisons, LIKE and null checks.
 */
package com.valdanix.xihu.datalayer.api.enums;

public enum ConditionEnum {
    AND,
    OR,
    EQ,
    NE,
    GT,
    LT,
    LE,
    GE,
    LIKE,
    IS_NULL,
    IS_NOT_NULL;

    private ConditionEnum() {
    }
}
