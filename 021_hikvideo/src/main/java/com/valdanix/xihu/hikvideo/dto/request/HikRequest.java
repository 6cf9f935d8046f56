package com.valdanix.xihu.hikvideo.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Each subclass supplies the platform path, which HikVideoService prefixes with "/artemis".
 */
public abstract class HikRequest {

    @JsonIgnore
    public abstract String getRequestUrl();
}
