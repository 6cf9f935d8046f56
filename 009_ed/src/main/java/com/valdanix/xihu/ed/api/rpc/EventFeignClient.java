package com.valdanix.xihu.ed.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.EventIndex;
import com.valdanix.xihu.ed.api.rpc.callback.EventCallBack;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 和 事件、实体 相关接口
 */
@FeignClient(name = "ed", fallback = EventCallBack.class)
public interface EventFeignClient {

    /**
     * @return com.valdanix.xihu.common.api.Result<java.util.List < com.valdanix.xihu.ed.api.dto.response.EventIndex>>
     * @description 查询 正在处理和异常分户 事件列表
     */
    @GetMapping("/feign/event/list")
    Result<List<EventIndex>> list();

    /**
     * @return com.valdanix.xihu.common.api.Result<java.util.List < com.valdanix.xihu.ed.api.dto.response.EventIndex>>
     * @description 查询 所有事件列表
     */
    @GetMapping("/feign/event/listAll")
    Result<List<EventIndex>> listAll();

    /**
     * @param type
     * @param status
     * @param updateTime
     * @return com.valdanix.xihu.common.api.Result<com.valdanix.xihu.ed.api.dto.response.EventIndex>
     * @description 获取 指定的某一条事件数据 按照 分户类型  事件状态  开始时间标题 获取 ；
     * 不传参数，获取最新的一条数据；
     * 传参数类型等，获取 分户类型和状态都正确且更新事件比给出事件大的 最小事件
     */
    @GetMapping("/feign/event/findOneByUpdateTime")
    Result<EventIndex> findOneByUpdateTime(@RequestParam(value = "type", required = false) Integer type,
            @RequestParam(value = "status", required = false) Integer status,
            @RequestParam(value = "updateTime", required = false) String updateTime);

    /**
     * @param objectId
     * @param type
     * @return com.valdanix.xihu.common.api.Result<java.lang.Long>
     * @description 查询分户的未处理完成事件个数
     */
    @GetMapping("/feign/event/findUnCompletedEventNum")
    Result<Long> findUnCompletedEventNum(@RequestParam Long objectId, @RequestParam Integer type);
}
