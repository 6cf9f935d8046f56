/*
 * Fallback for EventSmallCategoryApi whose list call returns the shared failed Result.
 */
package com.valdanix.xihu.ed.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.EventSmallCategoryDTO;
import com.valdanix.xihu.ed.api.rpc.EventSmallCategoryApi;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class EventSmallCategoryCallback extends AbstractClientCallback implements EventSmallCategoryApi {

    @Override
    public Result<List<EventSmallCategoryDTO>> list() {
        // The raw shared Result is accepted as the typed list result through an unchecked
        // conversion.
        return callbackResult;
    }

}
