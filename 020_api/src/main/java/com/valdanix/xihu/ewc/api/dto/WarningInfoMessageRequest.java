package com.valdanix.xihu.ewc.api.dto;

import java.util.List;

import lombok.Data;

/**
 * 预警短信发送请求
 */
@Data
public class WarningInfoMessageRequest {
    //短信内容
    private String content;
    //接收人员id
    private List<Long> staffIds;
}
