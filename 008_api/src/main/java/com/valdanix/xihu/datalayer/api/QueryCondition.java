/*
 * Holds one query filter: a property name, a comparison operator and a value. Child conditions
 * nest further filters, so conditions form a tree.
 */
package com.valdanix.xihu.datalayer.api;

import com.valdanix.xihu.datalayer.api.enums.ConditionEnum;

import java.util.List;

import lombok.Data;

@Data
public class QueryCondition {
    // 查询的属性
    private String propertyName;
    // 比较符
    private ConditionEnum op;
    // 查询的属性值
    private Object value;
    // 子查询条件
    private List<QueryCondition> childConditions;
}
