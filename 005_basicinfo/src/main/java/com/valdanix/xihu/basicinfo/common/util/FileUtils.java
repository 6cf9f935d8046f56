/*
 * Downloads the content of a URL into a new temporary file using Hutool and returns that file.
 */
package com.valdanix.xihu.basicinfo.common.util;

import cn.hutool.http.HttpUtil;

import java.io.File;
import java.io.IOException;

/**
 * 文件下载
 */
public class FileUtils {

    /**
     * 把 url 的内容下载到一个临时文件，调用方用完后删除
     */
    public static File downloadUrlToFile(String url) throws IOException {
        String name = url.substring(url.lastIndexOf('/') + 1);
        // The suffix starts at the last dot of the final path segment, so ".../b.pdf" gives
        // ".pdf"; with no dot, createTempFile uses ".tmp".
        File file = File.createTempFile("download", name.contains(".") ? name.substring(name.lastIndexOf('.')) : null);
        HttpUtil.downloadFile(url, file);
        return file;
    }
}
