/*
 * Serves the pipe network statistics record through one GET endpoint, reading the entity via
 * PipeNetworkInfoService and copying it into PipeNetworkInfoDTO.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkInfo;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeNetworkInfoDTO;
import com.valdanix.xihu.basicinfo.service.PipeNetworkInfoService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 管网统计信息
 */
@RestController
@RequestMapping("/pipeNetworkInfo")
@Api(tags = "管网统计信息")
public class PipeNetworkInfoController {

    @Resource
    private PipeNetworkInfoService pipeNetworkInfoService;

    @ApiOperation("获取统计数据")
    @GetMapping("getAll")
    public Result<PipeNetworkInfoDTO> getAll() {
        PipeNetworkInfoDTO pipeNetworkInfoDTO = new PipeNetworkInfoDTO();
        // An empty wrapper puts no condition on the query, and MyBatis-Plus getOne throws when
        // more than one row matches, so the table must hold at most one row.
        PipeNetworkInfo pipeNetworkInfo = pipeNetworkInfoService.getOne(new LambdaQueryWrapper<>());
        // An empty table still yields a DTO with default field values, never a null payload.
        if (pipeNetworkInfo != null) {
            BeanUtils.copyProperties(pipeNetworkInfo, pipeNetworkInfoDTO);
        }
        return Result.success(pipeNetworkInfoDTO);
    }
}
