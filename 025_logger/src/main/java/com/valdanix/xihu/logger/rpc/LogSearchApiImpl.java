/*
 * Serves read-only lookups of stored operation logs under feign/log for other services. Each
 * endpoint passes its single parameter to OperateLogService and wraps the returned DTO or list in
 * Result.success. It shares the feign/log prefix with LogPushApiImpl, so the paths of the two
 * classes must stay distinct.
 */
package com.valdanix.xihu.logger.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.dto.response.OperateLogResponseDTO;
import com.valdanix.xihu.logger.api.rpc.LogSearchFeignClient;
import com.valdanix.xihu.logger.service.OperateLogService;

import io.swagger.annotations.Api;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *日志事件-内部接口
 **/
@RestController
@RequestMapping(value = "feign/log")
@Api(tags = "日志事件-内部接口")
public class LogSearchApiImpl implements LogSearchFeignClient {

    private static final Logger log = LoggerFactory.getLogger(LogSearchApiImpl.class);

    @Resource
    private OperateLogService operateLogService;

    @GetMapping("selectById")
    public Result<OperateLogResponseDTO> selectById(@RequestParam("id") Long id){
        // A missing id yields an empty DTO rather than null, because the service always returns a
        // new object.
        return Result.success(operateLogService.selectById(id));
    }

    @GetMapping("selectListByTime")
    public Result<List<OperateLogResponseDTO>> selectListByTime(@RequestParam("sTime")LocalDateTime sTime, @RequestParam("eTime")LocalDateTime eTime){
        // Both bounds are inclusive, and the results come newest first.
        return Result.success(operateLogService.selectListByTime(sTime , eTime));
    }

    @GetMapping("selectListByAccount")
    public Result<List<OperateLogResponseDTO>> selectListByAccount(@RequestParam("account")String account){
        // Matches accounts by substring; for example, "adm" also returns logs of "admin".
        return Result.success(operateLogService.selectListByAccount(account));
    }
    @GetMapping("selectListByType")
    public Result<List<OperateLogResponseDTO>> selectListByType(@RequestParam("type") Integer type){
        return Result.success(operateLogService.selectListByType(type));
    }
}
