/*
 * Looks up file records for a list of file keys through the file-record Feign client, and turns a
 * failed result into an exception instead of returning it.
 */
package com.valdanix.xihu.basicinfo.helper;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PictureHelper {

    @Resource
    private IFileRecordFeignClient iFileRecordFeignClient;

    /**
     * Returns the payload only when Result.isSuccess accepts the result; otherwise the result's
     * error is wrapped in a UnifiedException.
     */
    public List<FileRecordDto> getByIds(List<String> fileKeys){
        Result<List<FileRecordDto>> result = iFileRecordFeignClient.details(fileKeys);
        if(!Result.isSuccess(result)){
            throw new UnifiedException(result.getErr());
        }
        return result.getRet();
    }

}
