/*
 * Feign client that queries operation logs on the logger service by id, time range, account or
 * type, each as a GET with query parameters. Its contextId keeps its bean separate from the push
 * client, which uses the same service name. LogSearchCallBack serves as its fallback.
 */
package com.valdanix.xihu.logger.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.dto.response.OperateLogResponseDTO;
import com.valdanix.xihu.logger.api.rpc.callback.LogSearchCallBack;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        name = "logger",
        contextId = "logSearch",
        fallback = LogSearchCallBack.class)
public interface LogSearchFeignClient {


    @GetMapping(value = "feign/log/selectById")
    Result<OperateLogResponseDTO> selectById(@RequestParam("id") Long id);


    /**
     * The names sTime and eTime become the query keys, so they must match the parameter names on
     * the server.
     */
    @GetMapping(value = "feign/log/selectListByTime")
    Result<List<OperateLogResponseDTO>> selectListByTime( @RequestParam("sTime") LocalDateTime sTime,  @RequestParam("eTime") LocalDateTime eTime);

    @GetMapping(value = "feign/log/selectListByAccount")
    Result<List<OperateLogResponseDTO>> selectListByAccount( @RequestParam("account") String account);

    @GetMapping(value = "feign/log/selectListByType")
    Result<List<OperateLogResponseDTO>> selectListByType( @RequestParam("type") Integer type);


}
