/*
 * Business error messages; each constant carries only a message, read through the Lombok getter
 * getMessage.
 */
package com.valdanix.xihu.basicinfo.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 业务异常提示
 */
@Getter
@AllArgsConstructor
public enum ExceptionEnum {
    DIC_DATA_TYPE_ERROR("字典类型编码不能为空");

    private final String message;
}
