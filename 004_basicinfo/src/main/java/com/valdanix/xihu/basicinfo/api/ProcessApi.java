/*
 * Declares an OpenFeign client for process data held by the basicinfo service: one call lists a
 * process's user-task activities, the other returns the process detail, and ProcessFailCallback is
 * the declared fallback.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.ProcessFailCallback;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = ProcessFailCallback.class)
public interface ProcessApi {

    /**
     * Unlike detail, this call forwards the caller's token as a request header alongside the
     * processId query parameter.
     */
    @GetMapping("feign/process/listUserTaskActivity")
    Result<List<ProcessUserTaskActivityDTO>> listUserTaskActivity(@RequestParam("processId") Long processId,@RequestHeader String token);

    @GetMapping("feign/process/detail")
    Result<ProcessDTO> detail(@RequestParam("processId") Long processId);
}
