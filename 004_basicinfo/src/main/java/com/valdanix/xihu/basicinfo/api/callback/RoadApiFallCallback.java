/*
 * Spring bean implementing RoadApi; list and detail both return the callbackResult field inherited
 * from AbstractClientCallback.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.RoadApi;
import com.valdanix.xihu.basicinfo.dto.response.RoadDetailResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadPageResDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RoadApiFallCallback  extends AbstractClientCallback implements RoadApi {

    @Override
    public Result<List<RoadPageResDTO>> list() {
        return callbackResult;
    }

    /**
     * The road id is ignored, so for any id detail gives the same result as list.
     */
    @Override
    public Result<RoadDetailResDTO> detail(Long id) {
        return callbackResult;
    }
}
