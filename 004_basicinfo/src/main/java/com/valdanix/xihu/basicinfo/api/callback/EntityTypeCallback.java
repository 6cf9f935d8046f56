/*
 * Implements EntityTypeApi as a Spring component whose lookups ignore their arguments and return
 * the callbackResult inherited from AbstractClientCallback.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.EntityTypeApi;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityTypeDTO;
import com.valdanix.xihu.common.api.Result;

import org.springframework.stereotype.Component;

@Component
public class EntityTypeCallback extends AbstractClientCallback implements EntityTypeApi {

    @Override
    public Result<EntityTypeDTO> getById(Long id) {
        // The same object comes back for every id, including null.
        return callbackResult;
    }

    @Override
    public Result<EntityTypeDTO> getByCode(String code) {
        return callbackResult;
    }
}
