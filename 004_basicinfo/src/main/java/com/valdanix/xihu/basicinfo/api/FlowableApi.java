/*
 * Declares a Feign client to the co-processing service that manages Flowable process models and
 * definitions. It creates, logically deletes and reads models, deploys a process, deletes a
 * process definition and lists a definition's user task activities. Every method forwards the
 * caller's token as a request header named token, so the caller must have one in hand before
 * making any call. Model ids travel in the URL path, while process definition ids travel as query
 * parameters. Deploy returns its result as a plain String.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.FlowableFailCallback;
import com.valdanix.xihu.basicinfo.dto.process.ModelDTO;
import com.valdanix.xihu.basicinfo.dto.process.ProcessDeployDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * modelDelete uses PUT because, as its doc says, the deletion is only logical. The cascade flag of
 * defineDelelte is marked optional. When fallback support is enabled, FlowableFailCallback answers
 * failed calls.
 */
@FeignClient(name = "co-processing",fallback = FlowableFailCallback.class)
public interface FlowableApi {

    /**
     * 绘制模型
     */
    @PostMapping("flowable/model/insert")
    Result<ModelDTO> insert(@RequestBody ModelDTO model, @RequestHeader("token")String token);

    /**
     * 删除模型（逻辑删除）
     *
     * @param modelId
     */
    @PutMapping("flowable/model/delete/{modelId}")
    Result<Boolean> modelDelete(@PathVariable("modelId") String modelId,@RequestHeader("token")String token);

    /**
     * 获取模型详细
     *
     * @param modelId
     */
    @GetMapping("flowable/model/detail/{modelId}")
    Result<ModelDTO> detail(@PathVariable("modelId") String modelId,@RequestHeader("token")String token);

    /**
     * 发布流程
     * @param processDeployDTO
     */
    @PostMapping("flowable/processDefinition/deploy")
    Result<String> deploy(@RequestBody ProcessDeployDTO processDeployDTO, @RequestHeader("token")String token);

    /**
     * 删除流程定义（启动失败，挂起流程的启动级联删除）
     * @param processDefinitionId
     * @param isCascade 是否级联删除
     */
    @DeleteMapping("flowable/processDefinition/delete")
    Result<Boolean> defineDelelte(@RequestParam("processDefinitionId") String processDefinitionId,
                                  @RequestParam(value = "cascade", required = false, defaultValue = "false") Boolean isCascade,@RequestHeader("token")String token);

    /**
     * @param processDefineId
     * @return 考虑到会有 网关  会有多条查询结果 因此返回List
     */
    @GetMapping("flowable/processDefinition/getUserTaskActivity")
    Result<List<ProcessUserTaskActivityDTO>> getUserTaskActivityByProcessDefineId(@RequestParam("processDefineId") String processDefineId, @RequestHeader("token")String token);
}
