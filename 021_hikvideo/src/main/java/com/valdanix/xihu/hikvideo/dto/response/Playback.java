/*
 * Playback stream URL, plus the uuid that the test requires to be non-empty.
 */
package com.valdanix.xihu.hikvideo.dto.response;

import lombok.Data;

/**
 * 回放取流URL，uuid 标识本次回放
 */
@Data
public class Playback {

    private String url;

    private String uuid;
}
