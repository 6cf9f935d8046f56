/*
 * Bundles the values a page needs to sign its JSAPI calls; timeStamp is boxed and may be null.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import lombok.Data;

/**
 * 钉钉 JSAPI 鉴权参数
 */
@Data
public class JsApiConfigResult {

    private String agentId;
    private String corpId;
    private String nonceStr;
    private String signature;
    private Long timeStamp;
}
