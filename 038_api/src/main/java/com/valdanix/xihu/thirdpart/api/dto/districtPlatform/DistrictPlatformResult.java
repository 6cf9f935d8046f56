/*
 * Generic envelope for the key-exchange reply; T is the type the key in datas is read as.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

/**
 * 区级平台换取请求密钥的返回：code "00" 为成功，密钥在 datas 中
 */
@Data
public class DistrictPlatformResult<T> {

    private String code;
    private String msg;
    private T datas;
}
