/*
 * Exposes two GET endpoints under feign/process that hand process lookups to ProcessService and
 * wrap the results in Result.success. The user-task listing also requires a token request header,
 * which is forwarded unchanged to the service, while the detail lookup needs only the process id.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.ProcessApi;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.basicinfo.service.ProcessService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/process")
@Api(tags = "流程-内部")
@Slf4j
public class ProcessApiImpl implements ProcessApi {
    
    @Resource
    private ProcessService processService;


    @GetMapping("listUserTaskActivity")
    public  Result<List<ProcessUserTaskActivityDTO>> listUserTaskActivity(@RequestParam("processId") Long processId,
                                                                          @RequestHeader String token){
        return  Result.success(processService.listUserTaskActivity(processId, token));
    }

    /**
     * Unlike listUserTaskActivity, no token is read or passed on, and the service result is
     * returned as is.
     */
    @GetMapping("detail")
    public Result<ProcessDTO> detail(@RequestParam Long processId){
        return  Result.success(processService.detail(processId));
    }
}
