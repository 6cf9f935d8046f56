/*
 * Fallback bean for the project Feign client, named in its @FeignClient annotation, so each failed
 * remote call gets the shared failure result instead of a count or list.
 */
package com.valdanix.xihu.epms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProjectDTO;
import com.valdanix.xihu.epms.api.rpc.LicProjectFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Classname LicProjectFeignCallback
 * @Description 项目Feign客户端fallback
 */
@Component
public class LicProjectFeignCallback extends AbstractClientCallback implements LicProjectFeignClient {

    @Override
    public Result<Integer> count() {
        // No count is computed here; callers must check the failure status rather than read a
        // number.
        return callbackResult;
    }

    @Override
    public Result<List<LicProjectDTO>> listByIds(Long[] licProjectIds) {
        // The ids are ignored; every request gets the same failure result.
        return callbackResult;
    }
}
