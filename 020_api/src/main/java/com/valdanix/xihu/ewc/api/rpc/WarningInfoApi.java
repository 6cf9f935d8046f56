/*
 * Feign client for the ewc service's warning info endpoints under feign/warningInfo: saving one or
 * many, paged, latest-paged and plain listing, a single latest info, detail, relieving a warning,
 * linking an event, and an unfiltered or station-filtered full list. POST methods send their
 * argument as the JSON body and GET methods send ids as query parameters. WarningInfoCallback
 * answers failed calls when fallbacks are enabled.
 */
package com.valdanix.xihu.ewc.api.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoPageRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.rpc.callback.WarningInfoCallback;

import javax.validation.Valid;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Only the fallback class differs from the other ewc clients; the service name is the same.
 */
@FeignClient(name = "ewc", fallback = WarningInfoCallback.class)
public interface WarningInfoApi {

    /**
     * Returns a Long inside Result; the server decides what that number is.
     */
    @PostMapping("feign/warningInfo/save")
    public Result<Long> save(@RequestBody @Valid WarningInfoDTO warningInfoDTO);


    /**
     * The whole list travels as one JSON array in a single request.
     */
    @PostMapping("feign/warningInfo/batchSave")
    public Result<Boolean> batchSave(@RequestBody @Valid List<WarningInfoDTO> dtoList);

    /**
     * Shares its request type with latestPage; only the path decides which server query runs.
     */
    @PostMapping("feign/warningInfo/page")
    public Result<Page<WarningInfoDTO>> page(@RequestBody WarningInfoPageRequest request);

    /**
     * Unpaged counterpart of page, taking its own list request type.
     */
    @PostMapping("feign/warningInfo/list")
    public Result<List<WarningInfoDTO>> list(@RequestBody WarningInfoListRequest request);

    /**
     * Same request type as page, so a caller switching between them changes only the endpoint hit.
     */
    @PostMapping("feign/warningInfo/latestPage")
    public Result<Page<WarningInfoDTO>> latestPage(@RequestBody WarningInfoPageRequest request);

    /**
     * The path segment lastestInfo must match the server mapping character for character; renaming
     * the method changes nothing on the wire, but editing the path does.
     */
    @PostMapping("feign/warningInfo/lastestInfo")
    public Result<WarningInfoDTO> lastestInfo(@RequestBody WarningInfoRequest request);


    /**
     * 获取详情
     */
    @GetMapping("feign/warningInfo/detail")
    public Result<WarningInfoDTO> detailInfo(@RequestParam("id") Long id);

    /**
     * 解除报警
     */
    @GetMapping("feign/warningInfo/relieveWarn")
    Result<Boolean> relieveWarn(@RequestParam("id") Long id);

    /**
     * 预警信息关联事件
     */
    @GetMapping("feign/warningInfo/addEvent")
    Result<Boolean> addEvent(@RequestParam(value = "warningInfoId") Long warningInfoId,@RequestParam(value = "eventId") Long eventId);

    /**
     * 取所有的预警信息
     */
    @GetMapping("feign/warningInfo/findList")
    Result<List<WarningInfoDTO>> findList(@RequestParam(name = "stationType",required = false)Integer stationType);


}
