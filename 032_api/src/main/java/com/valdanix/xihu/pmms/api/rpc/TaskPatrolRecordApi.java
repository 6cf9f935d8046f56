package com.valdanix.xihu.pmms.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.TaskPatrolRecordPageDTO;
import com.valdanix.xihu.pmms.api.rpc.callback.TaskPatrolRecordFailCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 日巡查Feign接口
 *
 */
@FeignClient(name = "pmms", fallback = TaskPatrolRecordFailCallback.class)
public interface TaskPatrolRecordApi {

    /**
     * 根据入城交接界本ID和时间查询日巡查列表
     *
     * @param objectId  入城交接界本ID
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    @GetMapping("feign/taskPatrolRecord/listByEntityIdAndTime")
    Result<List<TaskPatrolRecordPageDTO>> listByEntityIdAndTime(@RequestParam("startTime") String startTime,
                                                                @RequestParam("endTime") String endTime,
                                                                @RequestParam("entityId") Long objectId);

    /**
     * 根据入城交接界本ID和时间查询日巡查列表
     *
     * @param objectId  入城交接界本ID
     * @param endTime   结束时间
     * @param startTime 开始时间
     * @return
     */
    @GetMapping("feign/taskPatrolRecord/listByEntityIdAndEndTime")
    Result<List<TaskPatrolRecordPageDTO>> listByEntityIdAndEndTime(@RequestParam("startTime") String startTime,
                                                                   @RequestParam("endTime") String endTime,
                                                                   @RequestParam("entityId") Long objectId);
}
