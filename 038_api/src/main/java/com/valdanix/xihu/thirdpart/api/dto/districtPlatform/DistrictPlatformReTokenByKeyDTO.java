/*
 * Holds a refresh secret and an interface authentication secret, each paired with its expiry time
 * kept as an unparsed string.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

@Data
public class DistrictPlatformReTokenByKeyDTO {
    /**
     * 刷新密钥
     */
    private String refreshSecret;
    /**
     * 刷新密钥失效时间
     */
    private String refreshSecretEndTime;
    /**
     * 接口认证密钥
     */
    private String requestSecret;
    /**
     * 接口认证密钥失效时间
     */
    private String requestSecretEndTime;
}
