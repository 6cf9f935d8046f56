/*
 * Builds an online preview address for a file URL. It picks the HTTPS or the plain preview host
 * from the URL's scheme, then appends the configured path and the Base64 form of the whole URL.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URI;
import java.net.URISyntaxException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Base64Utils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 文件服务 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("file")
@Api(tags="文件服务")
public class FileController {

    /**
     * Host for file URLs whose scheme is not https; the result is always joined in the order host,
     * previewPath, encoded URL.
     */
    @Value("${onlinePreview.url}")
    private String previewUrl;

    @Value("${onlinePreview.httpsUrl}")
    private String httpsPreviewUrl;

    @Value("${onlinePreview.path}")
    private String previewPath;

    @GetMapping("/onlinePreview")
    @ApiOperation(value = "获取文件预览地址")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "url" , value = "文件url")
    })
    @OperationLog(action = "文件服务-获取文件预览地址")
    public Result<String> onlinePreview(String url) throws URISyntaxException {
        String path;
        // A malformed URL raises URISyntaxException, which propagates out of the method uncaught.
        URI uri = new URI(url);
        if(uri.getScheme().equalsIgnoreCase("https")){
            // The scheme check ignores case, so HTTPS and https both pick the HTTPS host; the full
            // original URL, not only its path, is encoded.
            path = httpsPreviewUrl + previewPath + Base64Utils.encodeToString(url.getBytes());
        }else {
            // Any other scheme, such as http or ftp, takes the plain host.
            path = previewUrl + previewPath + Base64Utils.encodeToString(url.getBytes());
        }

        return Result.success("文件预览路径", path);
    }
}
