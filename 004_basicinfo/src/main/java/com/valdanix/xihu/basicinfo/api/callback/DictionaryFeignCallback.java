/*
 * Fallback bean for DictionaryFeignClient that answers a failed dictionary lookup with the shared
 * failure Result.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.DictionaryFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * DictionaryFeignCallback
 * 
 *
 */
@Component
public class DictionaryFeignCallback extends AbstractClientCallback implements DictionaryFeignClient {
    @Override
    public Result<List<DictionaryDTO>> listByDicTypeCode(String code) {

        // The type code is not used, so callers cannot tell from the result which lookup failed.
        return callbackResult;
    }
}
