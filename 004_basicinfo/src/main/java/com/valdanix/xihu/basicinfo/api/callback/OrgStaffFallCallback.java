/*
 * Implements OrgStaffFeignClient as its fallback. list, detail, add and update all return the
 * inherited callbackResult without using their arguments, so callers get that same Result for any
 * failed staff call.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.OrgStaffFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Must be a Spring component, because OpenFeign takes the fallback instance from the application
 * context.
 */
@Component
public class OrgStaffFallCallback extends AbstractClientCallback implements OrgStaffFeignClient {

    @Override
    public Result<List<OrgStaffDTO>> list(OrgStaffListRequest OrgStaffListRequest) {
        return callbackResult;
    }

    @Override
    public Result<OrgStaffDetail> detail(Long id) {
        return callbackResult;
    }

    @Override
    public Result<OrgStaffDTO> add(OrgStaffSaveRequest OrgStaffSaveRequest) {
        return callbackResult;
    }

    @Override
    public Result<OrgStaffDTO> update(OrgStaffSaveRequest OrgStaffSaveRequest) {
        return callbackResult;
    }

}
