package com.valdanix.xihu.converter.api;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.converter.api.callback.AudioApiCallback;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * audio操作api
 *
 */
@FeignClient(name = "converter", fallback = AudioApiCallback.class)
public interface AudioApi {
    /**
     * amr转换mp3格式
     */
    @GetMapping("/feign/audio/amr2Mp3")
    Result<FileRecordDto> amr2Mp3(@RequestParam("url") String url);

    /**
     * amr转换mp3格式
     */
    @GetMapping("/feign/audio/amr2Mp3Mul")
    Result<String> amr2Mp3Mul(@RequestParam("url") String url);

}
