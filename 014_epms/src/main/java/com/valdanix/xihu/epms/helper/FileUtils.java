/*
 * Copies a stream, or downloads a URL, into a file under the system temp directory through Hutool
 * and returns that File.
 */
package com.valdanix.xihu.epms.helper;

import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpUtil;

import java.io.File;
import java.io.InputStream;

/**
 * 临时文件：写入系统临时目录，用后由调用方删除
 */
public class FileUtils {

    public static File writeToFile(InputStream inputStream, String fileName) {
        return FileUtil.writeFromStream(inputStream, new File(FileUtil.getTmpDir(), fileName));
    }

    public static File downloadUrlToFile(String url) {
        // The nanoTime prefix keeps two downloads of the same file name apart. writeToFile has no
        // prefix, so a repeated fileName overwrites the earlier file.
        File file = new File(FileUtil.getTmpDir(), System.nanoTime() + "_" + FileUtil.getName(url));
        HttpUtil.downloadFile(url, file);
        return file;
    }
}
