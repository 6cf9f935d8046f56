/*
 * Exposes the manhole water-level-meter list to internal callers under
 * feign/manHoleWatDevice/findList. The single endpoint takes no parameters and wraps
 * ManHoleWatDeviceMapper.findList's result in Result.success unchanged, so filtering, ordering and
 * DTO mapping all happen in the mapper query.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.ManHoleWatDeviceApi;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleWatDeviceMapper;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 窨井水位计
 */
@RestController
@RequestMapping("feign/manHoleWatDevice")
@Api(tags = "窨井水位计-内部")
public class ManHoleWatDeviceImpl implements ManHoleWatDeviceApi {
    private static final Logger log = LoggerFactory.getLogger(ManHoleWatDeviceImpl.class);
    @Resource
    private ManHoleWatDeviceMapper manHoleWatDeviceMapper;
    @Override
    @GetMapping("findList")
    public Result<List<ManHoleWatDeviceDTO>> findList() {
        // No paging is applied, so every row the query returns goes out in one response.
        return Result.success(manHoleWatDeviceMapper.findList());
    }
}
