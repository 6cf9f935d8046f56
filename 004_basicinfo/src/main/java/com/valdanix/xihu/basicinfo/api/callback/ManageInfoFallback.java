/*
 * Fallback bean for ManageInfoApi that returns the shared failure Result when fetching management
 * info by business type and entity id fails.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.ManageInfoApi;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.common.api.Result;

import org.springframework.stereotype.Component;

/**
 * ManageInfoFallback
 * 
 *
 */
@Component
public class ManageInfoFallback extends AbstractClientCallback implements ManageInfoApi {
    @Override
    public Result<ManageInfoDTO> getByEntityIdAndEntityType(BusinessTypeEnum type, Long entityId) {
        // Neither the type enum nor entityId is read, so a null type fails the same way.
        return callbackResult;
    }
}
