/*
 * Maps each supported form component to a camelCase type key, such as "timePicker", and a Chinese
 * display label.
 */
package com.valdanix.xihu.pmms.api.enums;

/**
 * @Description 表单组件
 */
public enum FormComponentEnum {
    INPUT("input", "单文本"),
    NUMBER("number", "数值"),
    RADIO("radio", "单选"),
    SELECT("select", "下拉选"),
    TIME_PICKER("timePicker", "时间选择"),
    DATE_PICKER("datePicker", "日期选择"),
    MONTH_PICKER("monthPicker", "月份选择"),
    YEAR_PICKER("yearPicker", "年份选择");

    /**
     * The key differs from the constant name: TIME_PICKER.name() is "TIME_PICKER", while getType()
     * returns "timePicker".
     */
    private String type;
    private String name;

    FormComponentEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
