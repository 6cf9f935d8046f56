/*
 * Describes a link message posted to a group chat: chatid picks the conversation, title and text
 * form the message, and messageUrl and picUrl carry its link and image address.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 钉钉群 link 消息
 */
@Data
public class MsgDTO {

    @ApiModelProperty("群会话id")
    private String chatid;
    @ApiModelProperty("标题")
    private String title;
    @ApiModelProperty("内容")
    private String text;
    @ApiModelProperty("消息链接")
    private String messageUrl;
    @ApiModelProperty("图片链接")
    private String picUrl;
}
