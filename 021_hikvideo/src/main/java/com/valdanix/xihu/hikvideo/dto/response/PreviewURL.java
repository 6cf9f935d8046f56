/*
 * Holds the one stream URL that a preview query returns.
 */
package com.valdanix.xihu.hikvideo.dto.response;

import lombok.Data;

/**
 * 取流URL
 */
@Data
public class PreviewURL {

    private String url;
}
