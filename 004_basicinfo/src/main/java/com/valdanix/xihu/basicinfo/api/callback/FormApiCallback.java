package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.FormApi;
import com.valdanix.xihu.basicinfo.dto.form.FormDTO;
import com.valdanix.xihu.common.api.Result;

import org.springframework.stereotype.Component;

/**
 * Fallback bean for FormApi: both form lookups, by code and by id, return the shared failure
 * Result when the remote call fails.
 */
@Component
public class FormApiCallback extends AbstractClientCallback implements FormApi {

    @Override
    public Result<FormDTO> selectByCode(String code) {
        // The code is ignored, and no form is built.
        return callbackResult;
    }

    @Override
    public Result<FormDTO> selectById(Long id) {
        return callbackResult;
    }

}
