/*
 * Feign client for the ewc service's warning record extension endpoints under
 * feign/warningRecordExtend: single save, batch save and listing. WarningRecordExtendCallback
 * supplies the Result when a call fails and fallbacks are enabled.
 */
package com.valdanix.xihu.ewc.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendDTO;
import com.valdanix.xihu.ewc.api.rpc.callback.WarningRecordExtendCallback;

import javax.validation.Valid;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Shares the ewc service name with the other warning clients.
 */
@FeignClient(name = "ewc", fallback = WarningRecordExtendCallback.class)
public interface WarningRecordExtendApi {

    /**
     * Returns a Long inside Result, as the server defines it.
     */
    @PostMapping({"feign/warningRecordExtend/save"})
    public Result<Long> save(@RequestBody @Valid WarningRecordExtendDTO warningRecordExtendDTO);

    /**
     * The list is sent as one JSON array in a single request.
     */
    @PostMapping({"feign/warningRecordExtend/batchSave"})
    public Result<Boolean> batchSave(@RequestBody @Valid List<WarningRecordExtendDTO> warningRecordExtendDTO);
    /**
     * Uses a full DTO as the filter and sends it as the body of a GET; the server decides which of
     * its fields narrow the list.
     */
    @GetMapping({"feign/warningRecordExtend/list"})
    Result<List<WarningRecordExtendDTO>> list(@RequestBody WarningRecordExtendDTO warningRecordExtendDTO);
}
