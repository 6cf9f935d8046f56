/*
 * Base of every gateway request; subclasses name the path, which is kept out of JSON bodies.
 */
package com.valdanix.xihu.hikvideo.dto.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

public abstract class HikRequest {

    @JsonIgnore
    @JSONField(serialize = false)
    public abstract String getRequestUrl();
}
