/*
 * Fallback for the AudioApi Feign client: when a call to the converter service fails, each method
 * returns a failed Result with a fixed message and ignores the url.
 */
package com.valdanix.xihu.converter.api.callback;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.converter.api.AudioApi;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so the Feign client can use it as its fallback.
 */
@Component
public class AudioApiCallback implements AudioApi {

    @Override
    public Result<FileRecordDto> amr2Mp3(String url) {
        return Result.fail("转换失败～");
    }

    @Override
    public Result<String> amr2Mp3Mul(String url) {
        return Result.fail("转换失败～");
    }
}
