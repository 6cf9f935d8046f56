/*
 * Fallback bean for EntityApi covering its three entity lookups (by ids, by type id, by type
 * code); each returns the shared failure Result, so no partial entity list is ever produced.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.EntityApi;
import com.valdanix.xihu.basicinfo.dto.request.BatchListRequest;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * EntityCallback
 * 
 *
 */
@Component
public class EntityCallback extends AbstractClientCallback implements EntityApi {

    @Override
    public Result<List<EntityInfoDTO>> getByIds(BatchListRequest req) {
        // The batch request is not inspected, so an empty or null id list fails the same way as a
        // full one.
        return callbackResult;
    }

    @Override
    public Result<List<EntityInfoDTO>> getByEntityTypeId(Long entityTypeId) {
        return callbackResult;
    }

    @Override
    public Result<List<EntityInfoDTO>> getByEntityTypeCode(String entityTypeCode) {
        return callbackResult;
    }
}
