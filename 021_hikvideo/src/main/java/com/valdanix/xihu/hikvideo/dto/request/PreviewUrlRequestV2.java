/*
 * Sends the same fields as PreviewUrlRequest, but to the version 2 preview URL path.
 */
package com.valdanix.xihu.hikvideo.dto.request;

/**
 *  V2视频预览取流URL
 *
 */
public class PreviewUrlRequestV2 extends PreviewUrlRequest {

    private static final String URL = "/api/video/v2/cameras/previewURLs";

    @Override
    public String getRequestUrl() {
        return URL;
    }
}
