/*
 * Declares a Feign client for the basicinfo service that fetches a single form definition, either
 * by its code or by its numeric id.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.FormApiCallback;
import com.valdanix.xihu.basicinfo.dto.form.FormDTO;
import com.valdanix.xihu.common.api.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = FormApiCallback.class)
public interface FormApi {

    /**
     * Looks up the form by its code string, sent as query parameter code.
     */
    @GetMapping(value = "feign/form/selectByCode")
    Result<FormDTO> selectByCode(@RequestParam("code") String code);

    /**
     * Looks up the form by its id, sent as query parameter id.
     */
    @GetMapping(value = "feign/form/selectById")
    Result<FormDTO> selectById(@RequestParam("id") Long id);
}
