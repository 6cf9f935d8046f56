/*
 * Generic envelope for district platform business calls, where T fixes how data is read.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

/**
 * 区级平台业务接口返回：data 为对象或内含 JSON 的字符串
 */
@Data
public class DistrictPlatformEventResult<T> {

    private String code;
    private String msg;
    private T data;
}
