/*
 * Stores each multipart upload under a configured directory with a random name; the directory
 * reaches the static method through a Spring setter.
 */
package com.valdanix.xihu.waterenv.common.util;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件存到 file.upload-path 目录，返回相对该目录的文件名
 */
@Component
public class FileHelper {

    private static String uploadPath;

    /**
     * Spring calls this instance setter when it creates the component; until then uploadPath is
     * null and files land relative to the working directory.
     */
    @Value("${file.upload-path}")
    public void setUploadPath(String path) {
        uploadPath = path;
    }

    public static String upload(MultipartFile file) {
        String original = file.getOriginalFilename();
        // UUID plus the original extension, e.g. report.v2.xlsx becomes <uuid>.xlsx; a name
        // without a dot gets no extension.
        String name = UUID.randomUUID() + (original != null && original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
        File target = new File(uploadPath, name);
        try {
            target.getParentFile().mkdirs();
            file.transferTo(target.getAbsoluteFile());
        } catch (IOException e) {
            // The IOException is rethrown unchecked, keeping its cause.
            throw new IllegalStateException("文件上传失败: " + e.getMessage(), e);
        }
        return name;
    }
}
