/*
 * Fetches file records for a list of ids through the file-record Feign client and returns them
 * unwrapped, throwing a UnifiedException carrying the remote error when the result is not a
 * success.
 */
package com.valdanix.xihu.asiangames.application.helper;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.asiangames.common.UnifiedException;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 按id批量获取文件记录
 */
@Component
public class PictureHelper {

    @Resource
    private IFileRecordFeignClient iFileRecordFeignClient;
    public List<FileRecordDto> getByIds(List<String> ids) {
        Result<List<FileRecordDto>> result = iFileRecordFeignClient.details(ids);
        // A failed call never returns null or a partial list; the remote error text becomes the
        // exception message.
        if (!Result.isSuccess(result)) {
            throw new UnifiedException(result.getErr());
        }
        return result.getRet();
    }
}
