/*
 * Wraps a list of Spring MultipartFile uploads so they bind as one request object.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件上传 DTO。
 */
@Data
public class MultipartFileDTO {

    private List<MultipartFile> files;

}
