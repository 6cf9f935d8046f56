/*
 * Supplies internal read-only listings of LawEnfRoad rows, EnvSanRoad rows, and order-keeping
 * records for a given moment. Each road endpoint loads every row of its table without a filter and
 * copies each one into its list DTO, so an empty table gives an empty list. The order-keeping
 * endpoint parses a caller-supplied timestamp string into a LocalDateTime and passes it to the
 * mapper's listAllCurrentUse query. That query already returns OrderKeepingDTO objects, so no
 * copying is needed there.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.LawAndEnvRoadApi;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoad;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoad;
import com.valdanix.xihu.basicinfo.dao.mapper.EnvSanRoadMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnfRoadMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrderKeepingMapper;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadListDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadListDTO;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/lawAndEnvRoad")
@Api(tags = "执法和环卫道路-内部接口")
public class LawAndEnvRoadImpl implements LawAndEnvRoadApi {

    @Resource
    private LawEnfRoadMapper lawEnfRoadMapper;

    @Resource
    private EnvSanRoadMapper envSanRoadMapper;

    @Resource
    private OrderKeepingMapper orderKeepingMapper;

    @ApiOperation("执法道路列表")
    @GetMapping("listLawEnf")
    public Result<List<LawEnfRoadListDTO>> listLawEnf() {
        List<LawEnfRoadListDTO> retList = new ArrayList<>();
        // Passing null as the wrapper selects all rows; listEnv below follows the same pattern.
        List<LawEnfRoad> lawEnfRoads = lawEnfRoadMapper.selectList(null);
        if(!CollectionUtils.isEmpty(lawEnfRoads)) {
            for(LawEnfRoad lawEnfRoad : lawEnfRoads) {
                LawEnfRoadListDTO lawEnfRoadListDTO = new LawEnfRoadListDTO();
                BeanUtils.copyProperties(lawEnfRoad, lawEnfRoadListDTO);
                retList.add(lawEnfRoadListDTO);
            }
        }
        return Result.success(retList);
    }

    @ApiOperation("环卫道路列表")
    @GetMapping("listEnv")
    public Result<List<EnvSanRoadListDTO>> listEnv() {
        List<EnvSanRoadListDTO> retList = new ArrayList<>();
        List<EnvSanRoad> envSanRoads = envSanRoadMapper.selectList(null);
        if(!CollectionUtils.isEmpty(envSanRoads)) {
            for(EnvSanRoad envSanRoad : envSanRoads) {
                EnvSanRoadListDTO envSanRoadListDTO = new EnvSanRoadListDTO();
                BeanUtils.copyProperties(envSanRoad, envSanRoadListDTO);
                retList.add(envSanRoadListDTO);
            }
        }
        return Result.success(retList);
    }

    @ApiOperation("执法道路当前保序信息")
    @GetMapping("listLawEnfOrderKeep")
    public Result<List<OrderKeepingDTO>> listLawEnfOrderKeep(@RequestParam("time") String time) {
        // The pattern is fixed, so time must give a four-digit year, month and day, then a space
        // and 24-hour hours, minutes and seconds. A value without the seconds part makes parse
        // throw DateTimeParseException, and the request fails before any query runs.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.parse(time, dateTimeFormatter);
        List<OrderKeepingDTO> orderKeepingDTOS = orderKeepingMapper.listAllCurrentUse(now);
        return Result.success(orderKeepingDTOS);
    }
}
