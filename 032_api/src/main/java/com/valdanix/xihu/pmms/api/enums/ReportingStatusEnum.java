/*
 * Records the outcome of a report attempt as succeeded, failed or not configured, each with an
 * integer code and a Chinese description.
 */
package com.valdanix.xihu.pmms.api.enums;

/**
 * @Description 上报状态
 */
public enum ReportingStatusEnum {

    SUCCEEDED(1, "成功"),
    FAILED(0, "失败"),
    UN_CONFIGURED(3, "未配置");

    Integer code;
    String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The codes do not follow declaration order. SUCCEEDED has ordinal 0 but code 1, and FAILED
     * has ordinal 1 but code 0, so ordinal() cannot stand in for getCode().
     */
    ReportingStatusEnum(final Integer code, final String desc) {
        this.code = code;
        this.desc = desc;
    }
}
