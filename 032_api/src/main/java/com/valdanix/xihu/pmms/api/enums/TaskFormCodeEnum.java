/*
 * Pairs each task-flow form with a lowercase code and a Chinese name, and getNameByCode turns a
 * code taken from a task back into its name. Codes are unique, but WTJL and WTJLBS share the name
 * "问题记录", so a name does not identify a single form.
 */
package com.valdanix.xihu.pmms.api.enums;

/**
 * 任务流程form code
 */
public enum TaskFormCodeEnum {

    ER("事件上报", "er"),
    SESC("自查自纠", "sesc"),
    PRF("巡查记录单", "prf"),
    WD("引配水报送", "wd"),
    DM("日常养护报送", "dm"),
    SM("专项养护报送", "sm"),
    RR("河道整治专项", "rr"),
    FD("设施设备专项", "fd"),
    SH("文物古迹专项", "sh"),
    AR("异常报送", "ar"),
    WTJL("问题记录", "wtjl"),
    WTJLBS("问题记录", "wtjlbs"),
    ER_XT("事件上报-协同交办","er-xt"),
    ER_JG("事件上报-监管交办","er-jg"),
    ZBZXC("闸泵站巡查","zbzxc")
    ;

    private String name;
    private String code;

    TaskFormCodeEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Compares codes exactly and case-sensitively, so "er-xt" gives "事件上报-协同交办". "ER" or a null
     * code matches nothing and returns the empty string.
     */
    public static String getNameByCode(String code) {
        String name = "";
        for (TaskFormCodeEnum e : TaskFormCodeEnum.values()) {
            if (e.getCode().equals(code)) {
                name = e.getName();
                break;
            }
        }
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
