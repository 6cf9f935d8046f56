/*
 * Fixed business prompts. Each constant holds only the text that UnifiedException takes as its
 * message.
 */
package com.valdanix.xihu.permissioncenter.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 业务异常提示
 */
@Getter
@AllArgsConstructor
public enum ExceptionEnum {
    NO_USER("用户不存在"),
    INVALID_LOGIN("用户名或密码错误");

    private final String message;
}
