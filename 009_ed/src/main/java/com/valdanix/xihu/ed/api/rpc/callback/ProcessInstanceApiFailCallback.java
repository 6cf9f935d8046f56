/*
 * Fallback for FlowableProcessInstanceApi that answers every process and task operation without
 * calling the remote service. Methods typed as Result return the shared failed Result from
 * AbstractClientCallback, so callers can check its status; the two image methods return an empty
 * byte array instead, since their return type is byte[]. No argument, token or request map is
 * read.
 */
package com.valdanix.xihu.ed.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.request.ProcessInstanceRequest;
import com.valdanix.xihu.ed.api.rpc.FlowableProcessInstanceApi;
import com.valdanix.xihu.ed.api.rpc.dto.FlowablePage;
import com.valdanix.xihu.ed.api.rpc.dto.ProcessInstanceDetailResponse;
import com.valdanix.xihu.ed.api.rpc.dto.TaskRequest;
import com.valdanix.xihu.ed.api.rpc.dto.TaskResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * @Description: 断路处理
 */
@Component
public class ProcessInstanceApiFailCallback extends AbstractClientCallback implements FlowableProcessInstanceApi {
    /**
     * A failed start yields no process instance id, only the failed Result.
     */
    @Override
    public Result<String> start(ProcessInstanceRequest req, String token){
        return callbackResult;
    }

    /**
     * Delete reports failure whatever the cascade flag or reason.
     */
    @Override
    public Result delete(String processInstanceId, boolean cascade, String deleteReason, String token){
        return callbackResult;
    }

    /**
     * Page queries such as this one return no FlowablePage; callers reading the page should check
     * for failure first.
     */
    @Override
    public Result<FlowablePage> listRuntime(Map<String, String> requestParams){
        return callbackResult;
    }

    @Override
    public Result<FlowablePage> listTodo(Map<String, String> requestParams, String token){
        return callbackResult;
    }

    @Override
    public Result<FlowablePage> listMyInvolved(Map<String, String> requestParams, String token){
        return callbackResult;
    }

    @Override
    public Result<FlowablePage> tasklist(Map<String, String> requestParams, String token){
        return callbackResult;
    }

    @Override
    public Result<FlowablePage> processInstancelist(Map<String, String> requestParams, String token){
        return callbackResult;
    }

    @Override
    public Result<FlowablePage> taskListByProcessInstanceId(String processInstanceId){
        return callbackResult;
    }

    @Override
    public Result<ProcessInstanceDetailResponse> processInstanceDetail(String processInstanceId){
        return callbackResult;
    }

    /**
     * Zero-length array: a caller writing it out as an image sends no bytes.
     */
    @Override
    public byte[] processImageByProcessInstanceId(String processInstanceId, String token){
        return new byte[0];
    }

    @Override
    public Result<FlowablePage> listDone(Map<String, String> requestParams, String token) {
        return callbackResult;
    }

    @Override
    public Result<TaskResponse> taskQueryById(String taskId, String token) {
        return callbackResult;
    }

    /**
     * Claim reports failure and sends nothing to the remote service.
     */
    @Override
    public Result taskclaim(TaskRequest taskRequest, String token) {
        return callbackResult;
    }

    @Override
    public Result taskComplete(TaskRequest taskRequest, String token) {
        return callbackResult;
    }

    @Override
    public Result updateVariable(ProcessInstanceRequest req) {
        return callbackResult;
    }

    /**
     * Same empty-array reply as the instance image method.
     */
    @Override
    public byte[] processDefinitionImage(String processDefinitionId) {
        return new byte[0];
    }

    /**
     * The count comes back as a failed Result, not as zero.
     */
    @Override
    public Result<Long> listTodoCount(Map<String, String> requestParams, String token) {
        return callbackResult;
    }
}
