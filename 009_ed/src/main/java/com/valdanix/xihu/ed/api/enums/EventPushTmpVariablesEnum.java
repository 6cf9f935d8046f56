/*
 * Describes the placeholders allowed in push-message templates: each constant holds the variable
 * code, a display label, and the literal token that template text contains.
 */
package com.valdanix.xihu.ed.api.enums;

/**
 * 消息推送模板中的变量枚举
 */
public enum EventPushTmpVariablesEnum {

    /**
     * Each token wraps the field code in ${...}, so eventName becomes ${eventName}.
     */
    EVENT_NAME("eventName","事件名称","${eventName}"),
    PROCESS_NAME("processName","流程名称","${processName}"),
    USER_TASK_NAME("userTaskName","节点名称","${userTaskName}"),
    ASSIGNEE_NAME("assigneeName","执行人","${assigneeName}"),
    OVERDUE_TIME("overdueTime","要求完成时间","${overdueTime}")
    ;

    /**字段对应的变量名*/
    private String fieldCode;
    /**字段中文名*/
    private String fieldName;
    /**变量名*/
    private String fieldVariable;

    EventPushTmpVariablesEnum(String fieldCode, String fieldName, String fieldVariable) {
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.fieldVariable = fieldVariable;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    /**
     * fieldCode and fieldVariable are stored separately, so changing one through its setter leaves
     * the other, and any token built from the old code, unchanged.
     */
    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldVariable() {
        return fieldVariable;
    }

    public void setFieldVariable(String fieldVariable) {
        this.fieldVariable = fieldVariable;
    }
}
