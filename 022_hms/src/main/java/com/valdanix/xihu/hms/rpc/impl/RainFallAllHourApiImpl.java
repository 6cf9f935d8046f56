/*
 * Serves an internal HTTP GET endpoint that returns hourly rainfall records whose statistic time
 * falls inside a given window. Both time strings are parsed with one pattern and passed to the
 * mapper as a BETWEEN condition on stcTime, sorted newest first. Each entity row is then copied
 * into a response DTO by matching property names.
 */
package com.valdanix.xihu.hms.rpc.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.api.dto.response.RainFallAllHourDTO;
import com.valdanix.xihu.hms.api.rpc.RainFallAllHourFeignClient;
import com.valdanix.xihu.hms.dao.entity.RainFallAllHour;
import com.valdanix.xihu.hms.dao.mapper.RainFallAllHourMapper;

import io.swagger.annotations.Api;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/rainfallAllHour")
@Api(tags = "西湖区雨量统计数据-内部实现")
public class RainFallAllHourApiImpl implements RainFallAllHourFeignClient {
    private static final Logger log = LoggerFactory.getLogger(RainFallAllHourApiImpl.class);

    @Resource
    private RainFallAllHourMapper rainFallAllHourMapper;

    @GetMapping("findList")
    public Result<List<RainFallAllHourDTO>> findList(@RequestParam String startTime, @RequestParam String endTime) {
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        List<RainFallAllHourDTO> dtos = new ArrayList<>();
        // SQL BETWEEN includes both ends, so rows stamped exactly at startTime or endTime are
        // returned, and a startTime later than endTime matches nothing. A string that does not fit
        // the pattern, including its seconds, throws DateTimeParseException, which is not caught
        // here.
        List<RainFallAllHour> list = rainFallAllHourMapper.selectList(new LambdaQueryWrapper<RainFallAllHour>()
                        .between(RainFallAllHour::getStcTime, LocalDateTime.parse(startTime, df), LocalDateTime.parse(endTime, df))
                .orderByDesc(RainFallAllHour::getStcTime));
        list.forEach(r -> {
            RainFallAllHourDTO dto = new RainFallAllHourDTO();
            // copyProperties fills only DTO properties whose names and types match the entity's,
            // and leaves the rest at their defaults.
            BeanUtils.copyProperties(r, dto);
            dtos.add(dto);
        });
        // A window with no rows still yields a success result holding an empty list.
        return Result.success(dtos);
    }
}
