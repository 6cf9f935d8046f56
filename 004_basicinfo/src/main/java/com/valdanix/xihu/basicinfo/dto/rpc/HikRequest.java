/*
 * Makes each request subclass name its own endpoint path, which JSON serialization skips.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import com.fasterxml.jackson.annotation.JsonIgnore;

public abstract class HikRequest {

    @JsonIgnore
    public abstract String getRequestUrl();

}
