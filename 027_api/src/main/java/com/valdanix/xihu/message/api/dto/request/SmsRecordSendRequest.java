/*
 * Carries one SMS send request, with the recipient's id, name and phone, the text, and the
 * sender's id and name, all of which are required.
 */
package com.valdanix.xihu.message.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;

/**
 * The NotEmpty checks reject null or empty strings but, unlike NotBlank, let whitespace-only
 * values through, and they apply only when a validator checks the request.
 */
@Data
public class SmsRecordSendRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 收件人id
     */
    @NotNull(message = "收件人不能为空！")
    private Long targetId;

    /**
     * 收件人姓名
     */
    @NotEmpty(message = "收件人名称不能为空！")
    private String targetStaffName;

    /**
     * 手机号
     */
    @NotEmpty(message = "收件人电话不能为空！")
    private String targetStaffPhone;

    /**
     * 短信内容
     */
    @NotEmpty(message = "内容不能为空！")
    private String content;

    /**
     * 发件人id
     */
    @NotNull(message = "发件人不能为空！")
    private Long fromId;

    /**
     * 发件人姓名
     */
    @NotEmpty(message = "发件人名称不能为空！")
    private String fromStaffName;

}
