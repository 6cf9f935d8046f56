/*
 * Feign client for the ewc service's warning record endpoints under feign/warningRecord: single
 * and batch save, paging, listing, detail, event linking, the latest record of an info, a
 * per-river figure and record counts within a time range. Time bounds travel as plain Strings, so
 * their format is whatever the server parses. WarningRecordFallCallback answers failed calls when
 * fallbacks are enabled.
 */
package com.valdanix.xihu.ewc.api.rpc;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordPageRequest;
import com.valdanix.xihu.ewc.api.rpc.callback.WarningRecordFallCallback;

import javax.validation.Valid;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * One of several clients pointing at the same ewc service, each with its own fallback.
 */
@FeignClient(name = "ewc", fallback = WarningRecordFallCallback.class)
public interface WarningRecordApi {


    /**
     * Returns a Long inside Result; its meaning is set by the server.
     */
    @PostMapping("feign/warningRecord/save")
    Result<Long> save(@RequestBody @Valid WarningRecordDTO warningRecordDTO);

    /**
     * Sends the list as one JSON array in a single request.
     */
    @PostMapping("feign/warningRecord/batchSave")
    Result<Boolean> batchSave(@RequestBody @Valid List<WarningRecordDTO> DTOList);

    /**
     * Mapped to GET while still sending the request object as the body; the server endpoint has to
     * accept that verb and read the body.
     */
    @GetMapping("feign/warningRecord/page")
    Result<Page<WarningRecordDTO>> page(@RequestBody WarningRecordPageRequest req);

    /**
     * Also GET with a body, matching page.
     */
    @GetMapping("feign/warningRecord/list")
    Result<List<WarningRecordDTO>> list(@RequestBody WarningRecordListRequest request);

    @GetMapping("feign/warningRecord/detail")
    Result<WarningRecordDTO> detail(@RequestParam("id") Long id);

    /**
     * Both ids are required query parameters named warningRecordId and eventId.
     */
    @GetMapping("feign/warningRecord/addEvent")
    Result<Boolean> addEvent(@RequestParam(value = "warningRecordId")Long warningRecordId,@RequestParam(value = "eventId")Long eventId);

    /**
     * 获取指定预警消息下最新的预警记录
     * @param infoId 预警消息ID
     */
    @GetMapping("feign/warningRecord/lastDataByInfoId")
    Result<WarningRecordDTO> lastDataByInfoId(@RequestParam(value="infoId") Long infoId);

    /**
     * Both objectId and riverId are required query parameters; the result comes back as a Double,
     * not an integer count.
     */
    @GetMapping("feign/warningRecord/getCountByRiverId")
    Result<Double> getCountByRiverId(@RequestParam(value = "objectId") Long objectId,@RequestParam(value = "riverId") Integer riverId);
    /**
     * 统计时间范围内某条预警信息生成的预警记录的个数
     */
    @GetMapping("feign/warningRecord/findOneByTime")
    public Result<Integer> findOneByTime(@RequestParam("infoId")Long infoId,
                                         @RequestParam("start")String start,
                                         @RequestParam("end")String end);
    /**
     * 统计时间范围内所有预警信息生成的预警记录的条数
     */
    @GetMapping("feign/warningRecord/findNumByTime")
    public Result<Integer> findNumByTime(@RequestParam(value = "infoId")Long infoId,
                                         @RequestParam(value = "start")String start,
                                         @RequestParam(value = "end")String end);
}
