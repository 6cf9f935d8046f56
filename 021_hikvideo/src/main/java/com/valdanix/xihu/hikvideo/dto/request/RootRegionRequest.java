/*
 * A request with no body fields, only a path for fetching the root region.
 */
package com.valdanix.xihu.hikvideo.dto.request;

public class RootRegionRequest extends HikRequest {

    private static final String ROOT_REGION_RESOURCE_URL = "/api/resource/v1/regions/root";

    @Override
    public String getRequestUrl() {
        return ROOT_REGION_RESOURCE_URL;
    }
}
