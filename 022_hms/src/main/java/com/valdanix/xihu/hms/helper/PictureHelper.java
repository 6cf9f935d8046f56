/*
 * Fetches file records for a list of ids through the file-record Feign client and returns them,
 * turning any unsuccessful result into a UnifiedException that carries the result's error.
 */
package com.valdanix.xihu.hms.helper;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.hms.UnifiedException;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class PictureHelper {


    @Resource
    private IFileRecordFeignClient iFileRecordFeignClient;

    public List<FileRecordDto> getByIds(List<String> ids){
        Result<List<FileRecordDto>> r = this.iFileRecordFeignClient.details(ids);
        // A failed remote result never yields a list: the error text is rethrown as a
        // UnifiedException. On success the payload is returned as received.
        if (!Result.isSuccess(r)) {
            throw new UnifiedException(r.getErr());
        }
        return r.getRet();
    }



}
