/*
 * Feign client for the ewc service's warning publish endpoints under feign/warningPublish: save,
 * list, page, delete and detail. Bodies go as JSON and ids as the query parameter id;
 * WarningPublishFallCallback supplies the Result when a call fails and fallbacks are enabled.
 */
package com.valdanix.xihu.ewc.api.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningPublishDTO;
import com.valdanix.xihu.ewc.api.dto.WarningPublishListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningPublishPageRequest;
import com.valdanix.xihu.ewc.api.rpc.callback.WarningPublishFallCallback;

import javax.validation.Valid;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Same service name as the other warning clients, differing only in fallback class.
 */
@FeignClient(name = "ewc", fallback = WarningPublishFallCallback.class)
public interface WarningPublishApi {

    /**
     * Paths here are written as one-element arrays, which map exactly like a plain string path.
     */
    @PostMapping({"feign/warningPublish/save"})
    Result<Long> save(@RequestBody @Valid WarningPublishDTO warningPublishDTO);

    /**
     * 获取列表
     */
    @PostMapping({"feign/warningPublish/list"})
    Result<List<WarningPublishDTO>> list(@RequestBody WarningPublishListRequest request);

    /**
     * 获取数据分页
     */
    @PostMapping({"feign/warningPublish/page"})
    Result<Page<WarningPublishDTO>> page(@RequestBody WarningPublishPageRequest request);

    /**
     * 删除
     */
    @GetMapping({"feign/warningPublish/delete"})
    Result<Boolean> delete(@RequestParam("id") Long id);

    /**
     * 详情
     */
    @GetMapping({"feign/warningPublish/detail"})
    Result<WarningPublishDTO> detail(@RequestParam("id") Long id);
}
