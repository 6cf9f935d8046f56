/*
 * Exposes the road list and a single road's detail to internal callers. Both calls pass straight
 * through to RoadService and wrap its return value with Result.success, with no checks or
 * conversion in between.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.RoadApi;
import com.valdanix.xihu.basicinfo.dto.response.RoadDetailResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadPageResDTO;
import com.valdanix.xihu.basicinfo.service.RoadService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 道路 内部接口类
 * </p>
 */
@RestController
@RequestMapping("feign/road")
@Api(tags = "道路-内部")
public class RoadApiImpl implements RoadApi {
    private static final Logger log = LoggerFactory.getLogger(RoadApiImpl.class);

    @Resource
    private RoadService roadService;
    @Override
    @GetMapping("/list")
    @ApiOperation(value = "列表")
    public Result<List<RoadPageResDTO>> list() {

        // The list is whatever RoadService.findList returns, and this method applies no paging or
        // filtering of its own.
        return Result.success(roadService.findList());
    }

    @Override
    @GetMapping("/detail")
    @ApiOperation(value = "详情")
    public Result<RoadDetailResDTO> detail(Long id) {

        // The id goes to the service unchecked, so a null or unknown id is handled only by
        // RoadService.detail.
        return Result.success(roadService.detail(id));
    }
}
