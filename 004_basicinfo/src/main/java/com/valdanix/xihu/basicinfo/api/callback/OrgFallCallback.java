/*
 * Supplies the fallback for OrgFeignClient. Each method ignores its arguments and returns
 * callbackResult, inherited from AbstractClientCallback, so a failed organisation call yields that
 * one shared Result rather than an exception.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.OrgFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.OrgPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgPage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * This is a Spring bean so that Feign can find it through the class named in the fallback
 * attribute of OrgFeignClient.
 */
@Component
public class OrgFallCallback extends AbstractClientCallback implements OrgFeignClient {

    /**
     * The request is not read; only the shared result is returned.
     */
    @Override
    public Result<List<OrgPage>> list(@RequestParam OrgPageRequest OrgPageRequest) {
        return callbackResult;
    }

    @Override
    public Result<OrgDTO> findOneByOrgId(Long orgId) {
        return callbackResult;
    }

    @Override
    public Result<List<OrgDTO>> listByType(Integer type) {
        return callbackResult;
    }

    @Override
    public Result<OrgDTO> add(OrgSaveRequest OrgSaveRequest) {
        return callbackResult;
    }

    @Override
    public Result<OrgDTO> update(OrgSaveRequest OrgSaveRequest) {
        return callbackResult;
    }

}
