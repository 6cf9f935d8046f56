/*
 * Static helper that fetches a URL's whole content into memory.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import cn.hutool.http.HttpUtil;

import lombok.extern.slf4j.Slf4j;

/**
 * 文件下载工具
 */
@Slf4j
public class WordDocxUtils {

    /**
     * 下载文件内容；失败时返回 null
     */
    public static byte[] downloadPic(String url) {
        // Any failure, network or otherwise, is logged with its stack trace and turned into null,
        // so every caller must check for null.
        try {
            return HttpUtil.downloadBytes(url);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }
}
