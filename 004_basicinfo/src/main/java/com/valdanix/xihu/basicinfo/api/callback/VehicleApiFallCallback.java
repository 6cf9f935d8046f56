/*
 * Spring bean implementing VehicleApi; onlineList returns the callbackResult field inherited from
 * AbstractClientCallback rather than vehicle location records.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.VehicleApi;
import com.valdanix.xihu.basicinfo.dto.VehicleLocationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class VehicleApiFallCallback extends AbstractClientCallback implements VehicleApi {
    @Override
    public Result<List<VehicleLocationDTO>>  onlineList(){return callbackResult;}

}
