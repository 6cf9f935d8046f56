/*
 * Returns hourly distribution statistics for one electric fence. The data comes either from the
 * database for an exact fence and statistics hour, or as the latest snapshot held in Redis under
 * the EleFenceJob.ELE_FEN_DIS prefix followed by the fence id. The database path returns an empty
 * object when nothing matches, while the Redis path returns no data when the key is absent.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenDisHour;
import com.valdanix.xihu.basicinfo.job.EleFenceJob;
import com.valdanix.xihu.basicinfo.service.EleFenDisHourService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 电子围栏分布数据统计(EleFenDisHour)表控制器
 */
@RestController
@RequestMapping("/eleFenDisHour")
@Api(tags = "电子围栏分布数据统计")
public class EleFenDisHourController {

    @Resource
    private EleFenDisHourService eleFenDisHourService;
    @Resource
    private RedisTemplate<String,String> redisTemplate;

    @GetMapping("listByDatetime")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "electricFenceId",value = "电子围栏id"),
            @ApiImplicitParam(name = "dateTime",value = "日期 精确到小时 如：2019-11-20 05:00:00"),
    })
    @OperationLog(action = "电子围栏分布数据统计-根据id日期查询电子围栏人员分布(小时)")
    public Result<EleFenDisHour> listByDaytime(@RequestParam Long electricFenceId,@RequestParam LocalDateTime dateTime) {
        // getOne expects at most one row per fence and hour, and with MyBatis-Plus defaults a
        // second matching row makes it throw instead of picking one.
        EleFenDisHour dis = eleFenDisHourService.getOne(
                new LambdaQueryWrapper<EleFenDisHour>()
                        .eq(EleFenDisHour::getElectricFenceId,electricFenceId)
                        .eq(EleFenDisHour::getStcTime,dateTime));
        // When no row matches, an empty EleFenDisHour is returned instead of null data.
        return Result.success(dis!=null?dis:new EleFenDisHour());
    }

    @GetMapping("listNewest")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "electricFenceId",value = "电子围栏id"),
    })
    @OperationLog(action = "电子围栏分布数据统计-根据id查询电子围栏人员分布(小时)")
    public Result<EleFenDisHour> listNewest(@RequestParam Long electricFenceId) {
        // Reads the snapshot at prefix plus fence id, so fence 42 uses ELE_FEN_DIS + "42".
        String dis = redisTemplate.opsForValue().get(EleFenceJob.ELE_FEN_DIS+electricFenceId);
        if(!StringUtils.isEmpty(dis)){
            // Parsed only when the string is non-empty, so the JSON parser never sees a missing
            // value.
            EleFenDisHour eleFenDisHour = JSONObject.parseObject(dis,EleFenDisHour.class);
            return Result.success(eleFenDisHour!=null?eleFenDisHour:new EleFenDisHour());
        }
        // The key is absent or empty, so the success Result carries no data, unlike the database
        // endpoint, which returns an empty object.
        return Result.success();
    }

}
