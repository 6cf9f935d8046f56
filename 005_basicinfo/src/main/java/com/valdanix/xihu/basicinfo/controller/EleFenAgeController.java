/*
 * Serves age statistics for one electric fence in two ways. The first is a database query for an
 * exact statistics time. The second returns the latest snapshot read from Redis, under a key made
 * of the EleFenceJob.ELE_FEN_AGE prefix followed by the fence id. Both endpoints answer with a
 * list, which is empty when nothing is found.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenAge;
import com.valdanix.xihu.basicinfo.job.EleFenceJob;
import com.valdanix.xihu.basicinfo.service.EleFenAgeService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 电子围栏年龄(EleFenAge)表控制器
 */
@RestController
@RequestMapping("/eleFenAge")
@Api(tags = "电子围栏年龄统计")
public class EleFenAgeController {

    @Resource
    private EleFenAgeService  eleFenAgeService;
    @Resource
    private RedisTemplate<String,String> redisTemplate;

    @GetMapping("listByDatetime")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "electricFenceId",value = "电子围栏id"),
            @ApiImplicitParam(name = "dateTime",value = "日期 精确到天 如：2019-11-20 00:00:00"),
    })
    @OperationLog(action = "电子围栏年龄统计-根据id日期查询电子围栏年龄统计")
    public Result<List<EleFenAge>> listByDaytime(@RequestParam Long electricFenceId,@RequestParam LocalDateTime dateTime) {
        // Both conditions are equalities, so dateTime must equal the stored stcTime exactly; a
        // value one second off matches nothing.
        List<EleFenAge> ages = eleFenAgeService.list(
                new LambdaQueryWrapper<EleFenAge>()
                        .eq(EleFenAge::getElectricFenceId,electricFenceId)
                        .eq(EleFenAge::getStcTime,dateTime));
        // Substitutes an empty list for null, so the response always carries a list.
        return Result.success(ages==null?new ArrayList<>():ages);
    }

    @GetMapping("listNewest")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "electricFenceId",value = "电子围栏id"),
    })
    @OperationLog(action = "电子围栏年龄统计-根据id查询电子围栏年龄统计")
    public Result<List<EleFenAge>> listNewest(@RequestParam Long electricFenceId) {
        List<EleFenAge> eleFenAges = new ArrayList<>();
        // The key is the prefix followed by the id, so fence 42 reads ELE_FEN_AGE + "42".
        String ageData = redisTemplate.opsForValue().get(EleFenceJob.ELE_FEN_AGE+electricFenceId);
        // A missing key or an empty string leaves the list empty instead of reaching the JSON
        // parser.
        if(!StringUtils.isEmpty(ageData)){
            eleFenAges.addAll(JSONArray.parseArray(ageData,EleFenAge.class));
        }
        return Result.success(eleFenAges==null?new ArrayList<>():eleFenAges);
    }
}
