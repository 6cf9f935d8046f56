/*
 * Declarative HTTP client for the workflow service registered as co-processing, covering process
 * definitions, process instances and tasks. Spring Cloud OpenFeign builds the implementation from
 * the mapping annotations, so each method becomes one request whose path, query parameters,
 * headers and body follow those annotations. Most methods forward the caller's token in a token
 * header; the definition image, variable update, runtime task list, per-instance task list and
 * instance detail calls send none. Results come wrapped in Result, except the two image calls,
 * which return the raw response bytes.
 */
package com.valdanix.xihu.ed.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.request.ProcessInstanceRequest;
import com.valdanix.xihu.ed.api.rpc.callback.ProcessInstanceApiFailCallback;
import com.valdanix.xihu.ed.api.rpc.dto.FlowablePage;
import com.valdanix.xihu.ed.api.rpc.dto.ProcessInstanceDetailResponse;
import com.valdanix.xihu.ed.api.rpc.dto.TaskRequest;
import com.valdanix.xihu.ed.api.rpc.dto.TaskResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The host is resolved from the service name co-processing; when fallbacks are enabled, a failed
 * call is answered by ProcessInstanceApiFailCallback instead of throwing.
 */
@FeignClient(name = "co-processing", fallback = ProcessInstanceApiFailCallback.class)
public interface FlowableProcessInstanceApi {

    /**
     * Returns the process definition diagram as the raw response body, with no Result wrapper.
     */
    @GetMapping("flowable/processDefinition/image")
    byte[] processDefinitionImage(@RequestParam("processDefinitionId") String processDefinitionId);

    /**
     * Sends the request as a JSON body and returns a Result carrying a String.
     */
    @PostMapping("flowable/processInstance/start")
    Result<String> start(@RequestBody ProcessInstanceRequest processInstanceRequest, @RequestHeader("token") String token);

    @PostMapping("flowable/processInstance/updateVariable")
    Result updateVariable(@RequestBody ProcessInstanceRequest processInstanceRequest);

    /**
     * cascade is a primitive boolean, so a value is always sent even though the parameter is
     * marked optional.
     */
    @DeleteMapping("flowable/processInstance/delete")
    Result delete(@RequestParam("processInstanceId") String processInstanceId,
                  @RequestParam(value = "cascade", required = false) boolean cascade,
                  @RequestParam(value = "deleteReason", required = false) String deleteReason, @RequestHeader("token") String token);

    /* Task */

    @GetMapping("flowable/task/listRuntime")
    Result<FlowablePage> listRuntime(@RequestParam("requestParams") Map<String, String> requestParams);

    /**
     * A Map annotated this way is expanded into one query parameter per entry rather than a single
     * parameter named requestParams; the same holds for the other map-taking list calls.
     */
    @GetMapping("flowable/task/listTodo")
    Result<FlowablePage> listTodo(@RequestParam("requestParams") Map<String, String> requestParams, @RequestHeader("token") String token);

    /**
     * Takes the same filter map as listTodo but returns only the count as a Long.
     */
    @GetMapping("flowable/task/listTodoCount")
    Result<Long> listTodoCount(@RequestParam("requestParams") Map<String, String> requestParams, @RequestHeader("token") String token);

    @GetMapping("flowable/task/listDone")
    Result<FlowablePage> listDone(@RequestParam("requestParams") Map<String, String> requestParams, @RequestHeader("token") String token);

    @GetMapping("flowable/task/list")
    Result<FlowablePage> tasklist(@RequestParam("requestParams") Map<String, String> requestParams, @RequestHeader("token") String token);

    @GetMapping("flowable/task/queryById")
    Result<TaskResponse> taskQueryById(@RequestParam("taskId") String taskId, @RequestHeader("token") String token);

    @PutMapping("flowable/task/claim")
    Result taskclaim(@RequestBody TaskRequest taskRequest, @RequestHeader("token") String token);

    @PutMapping("flowable/task/complete")
    Result taskComplete(@RequestBody TaskRequest taskRequest, @RequestHeader("token") String token);

    /**
     * Filters by a single instance id query parameter and sends no token header.
     */
    @GetMapping("flowable/task/listByProcessInstanceId")
    Result<FlowablePage> taskListByProcessInstanceId(@RequestParam("processInstanceId") String processInstanceId);

    /* Process Instances*/

    @GetMapping("flowable/processInstance/listMyInvolved")
    Result<FlowablePage> listMyInvolved(@RequestParam("requestParams") Map<String, String> requestParams, @RequestHeader("token") String token);

    @GetMapping("flowable/processInstance/list")
    Result<FlowablePage> processInstancelist(@RequestParam("requestParams") Map<String, String> requestParams, @RequestHeader("token") String token);

    @GetMapping("flowable/processInstance/queryById")
    Result<ProcessInstanceDetailResponse> processInstanceDetail(@RequestParam("processInstanceId") String processInstanceId);

    /**
     * Returns the instance's diagram as raw bytes, passing the token, unlike the definition image
     * call.
     */
    @GetMapping("flowable/processInstanceImage")
    byte[] processImageByProcessInstanceId(@RequestParam("processInstanceId") String processInstanceId, @RequestHeader("token") String token);
}
