/*
 * Work-notice request: one text msg addressed to every recipient listed by phone number in phones.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 钉钉工作通知（文本）
 */
@Data
public class NoticeTextDTO {

    @ApiModelProperty("接收人手机号")
    private List<String> phones;
    @ApiModelProperty("通知内容")
    private String msg;
}
