/*
 * Serves warning-record operations under feign/warningRecord. Most handlers forward to
 * WarningRecordService and wrap the result in Result.success, but three compute their answers
 * here. getCountByRiverId counts the warning subjects attached to a river or pump-station object
 * through WarningInfoService. findOneByTime and findNumByTime query WarningRecordMapper directly
 * for the number of one subject's records inside an inclusive time window. Those two queries
 * differ only in the timestamp they filter on: createTime in the first and time in the second.
 */
package com.valdanix.xihu.ewc.rpc;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.api.CommonRealationApi;
import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.api.WaterQualityFeignClient;
import com.valdanix.xihu.basicinfo.dto.CommonRelationResDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordPageRequest;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.ewc.common.UnifiedException;
import com.valdanix.xihu.ewc.dao.entity.WarningRecord;
import com.valdanix.xihu.ewc.dao.mapper.WarningInfoMapper;
import com.valdanix.xihu.ewc.dao.mapper.WarningRecordMapper;
import com.valdanix.xihu.ewc.service.WarningInfoService;
import com.valdanix.xihu.ewc.service.WarningRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 预警纪录内部接口实现
 */
@RestController
@RequestMapping("feign/warningRecord")
@Api(tags = "预警纪录-内部")
public class WarningRecordApiImpl implements WarningRecordApi {

    private static final Logger log = LoggerFactory.getLogger(WarningRecordApiImpl.class);

    /**
     * Backs the plain save, batchSave, page, detail, list, addEvent and lastDataByInfoId handlers.
     */
    @Resource
    private WarningRecordService warningRecordService;

    /**
     * Used directly by the two time-window count queries, which bypass the service layer.
     */
    @Resource
    private WarningRecordMapper warningRecordMapper;

    @Resource
    private WarningInfoMapper warningInfoMapper;

    @Resource
    private HydrologyStationApi hydrologyStationApi;

    @Resource
    private WaterQualityFeignClient waterQualityFeignClient;

    @Resource
    private CommonRealationApi commonRealationApi;

    /**
     * Supplies the subject list that getCountByRiverId counts.
     */
    @Resource
    private WarningInfoService warningInfoService;

    @PostMapping("save")
    @ApiOperation("保存")
    public Result<Long> save(@RequestBody @Valid WarningRecordDTO req) {
        return Result.success(warningRecordService.save(req));
    }

    @PostMapping("batchSave")
    @ApiOperation("批量保存")
    public Result<Boolean> batchSave(@RequestBody @Valid List<WarningRecordDTO> req) {
        return Result.success(warningRecordService.batchSave(req));
    }

    @PostMapping("page")
    @ApiOperation("分页")
    public Result<Page<WarningRecordDTO>> page(@RequestBody WarningRecordPageRequest req) {
        return Result.success(warningRecordService.page(req));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    public Result<WarningRecordDTO> detail(@RequestParam("id") Long id) {
        return Result.success(warningRecordService.detail(id));
    }

    @PostMapping("list")
    @ApiOperation("列表")
    public Result<List<WarningRecordDTO>> list(@RequestBody WarningRecordListRequest req) {
        return Result.success(warningRecordService.list(req));
    }

    @GetMapping("addEvent")
    @ApiOperation("新增事件")
    @Override
    public Result<Boolean> addEvent(@RequestParam("warningRecordId") Long warningRecordId, @RequestParam("eventId") Long eventId) {
        return Result.success(warningRecordService.addEvent(warningRecordId, eventId));
    }

    /**
     * infoId is required; the service chooses which record counts as the latest under that
     * subject.
     */
    @GetMapping("lastDataByInfoId")
    @ApiOperation("预警主体下最新一条记录")
    public Result<WarningRecordDTO> lastDataByInfoId(@RequestParam("infoId") Long infoId) {
        return Result.success(warningRecordService.lastDataByInfoId(infoId));
    }

    @GetMapping("/getCountByRiverId")
    public Result<Double> getCountByRiverId(Long objectId, Integer type) {
        if (objectId == null || type == null) {
            throw new UnifiedException("主体id和类型id不能为空");
        }
        String stationType = null;
        Result<List<CommonRelationResDTO>> river = null;
        // The null check above makes unboxing here safe. type 1 selects RIVER, and every other
        // value, for example 2 or 0, selects SLUICE_PUMP_STATION.
        if (type == 1) {//河道预警
            //当前位于该河道段的预警主体数量
            stationType = "RIVER";
        } else {//泵站预警
            stationType = "SLUICE_PUMP_STATION";
        }
        // The third criterion is passed as null, so the lookup is narrowed only by object id and
        // station type.
        List<WarningInfoDTO> warningInfoDTOList = warningInfoService.listByEntity(objectId, stationType, null);
        // The count is returned as a Double: three matching subjects give 3.0, and a null or empty
        // list leaves the initial 0.0.
        Double num = 0d;
        if(!CollectionUtils.isEmpty(warningInfoDTOList)) {
            num = Double.valueOf(warningInfoDTOList.size());
        }
        return Result.success(num);
    }

    /**
     * Counts records of one subject whose createTime lies in the window, with both ends inclusive
     * through ge and le.
     */
    @GetMapping("/findOneByTime")
    public Result<Integer> findOneByTime(Long infoId, String start, String end) {
        // Both bounds must match yyyy-MM-dd HH:mm:ss with a 24-hour clock. Text with a T separator
        // or without seconds throws DateTimeParseException, and a missing start or end throws
        // NullPointerException from parse.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime startTime = LocalDateTime.parse(start, dateTimeFormatter);
        LocalDateTime endTime = LocalDateTime.parse(end, dateTimeFormatter);
        Integer integer = warningRecordMapper.selectCount(new LambdaQueryWrapper<WarningRecord>()
                .eq(WarningRecord::getInfoId, infoId)
                .ge(WarningRecord::getCreateTime, startTime)
                .le(WarningRecord::getCreateTime, endTime));
        return Result.success(integer);
    }

    /**
     * Same parsing and inclusive bounds as findOneByTime, but it filters on the record's time
     * field instead of createTime, so the two can return different counts for one window.
     */
    @GetMapping("/findNumByTime")
    public Result<Integer> findNumByTime(Long infoId, String start, String end) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime startTime = LocalDateTime.parse(start, dateTimeFormatter);
        LocalDateTime endTime = LocalDateTime.parse(end, dateTimeFormatter);
        Integer integer = warningRecordMapper.selectCount(new LambdaQueryWrapper<WarningRecord>()
                .eq(WarningRecord::getInfoId, infoId)
                .ge(WarningRecord::getTime, startTime)
                .le(WarningRecord::getTime, endTime));
        return Result.success(integer);
    }
}
