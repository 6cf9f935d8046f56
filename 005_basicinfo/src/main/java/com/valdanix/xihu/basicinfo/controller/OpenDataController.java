/*
 * Reports how many staff logged in over a date range and lets a caller run the login-count job on
 * demand. getRatio reads the StaffLoginRecord rows whose time falls in the inclusive range. It
 * merges their comma-separated staff ids into one set to count distinct logins, and takes the
 * staff total from the latest row. updateLoginRecord calls LoginCountJob.updateLoginRecord
 * directly within the request.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaffLoginRecord;
import com.valdanix.xihu.basicinfo.dao.mapper.StaffLoginRecordMapper;
import com.valdanix.xihu.basicinfo.dto.StaffLoginRecordDTO;
import com.valdanix.xihu.basicinfo.job.LoginCountJob;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/openData")
@Api(tags = "openData接口")
public class OpenDataController {

    @Resource
    private LoginCountJob loginCountJob;

    @Resource
    private StaffLoginRecordMapper staffLoginRecordMapper;

    @GetMapping("/loginRecord/getRatio")
    @ApiOperation("登录人员数统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startTime", value = "开始时间"),
            @ApiImplicitParam(name = "endTime", value = "结束时间")
    })
    public Result<StaffLoginRecordDTO> getRatio(@RequestParam("startTime") LocalDate startTime,
                                                @RequestParam("endTime") LocalDate endTime) {
        // All four figures start at zero, so a range with no rows returns zeros rather than nulls.
        StaffLoginRecordDTO staffLoginRecordDTO = new StaffLoginRecordDTO();
        staffLoginRecordDTO.setLoginInNum(0);
        staffLoginRecordDTO.setNotLoginInNum(0);
        staffLoginRecordDTO.setStaffTotalNum(0);
        staffLoginRecordDTO.setLoginInRatio(BigDecimal.ZERO);
        // Ascending order by time matters, because the last element is used below as the most
        // recent staff total.
        List<StaffLoginRecord> staffLoginRecords = staffLoginRecordMapper.selectList(
                new LambdaQueryWrapper<StaffLoginRecord>()
                        .ge(StaffLoginRecord::getTime,startTime)
                        .le(StaffLoginRecord::getTime,endTime)
                        .orderByAsc(StaffLoginRecord::getTime)
        );

        if(!CollectionUtils.isEmpty(staffLoginRecords)){
            // The set makes a staff id seen in several rows count once; for example, rows with ids
            // "1,2" and "2,3" yield 3 logged-in staff. Rows whose ids are null are skipped.
            Set<String> staffIds = new HashSet<>();
            for (StaffLoginRecord staffLoginRecord : staffLoginRecords) {
                if(staffLoginRecord.getStaffIds()!=null) {
                    String[] split = staffLoginRecord.getStaffIds().split(",");
                    staffIds.addAll(Arrays.asList(split));
                }
            }
            staffLoginRecordDTO.setLoginInNum(staffIds.size());
            // The total comes only from the latest row in the range, not from a sum or maximum
            // over the rows.
            staffLoginRecordDTO.setStaffTotalNum(staffLoginRecords.get(staffLoginRecords.size()-1).getStaffTotalNum());
            staffLoginRecordDTO.setNotLoginInNum(staffLoginRecordDTO.getStaffTotalNum()-staffLoginRecordDTO.getLoginInNum());
            if(staffLoginRecordDTO.getStaffTotalNum()!=0){
                // The ratio is logged-in divided by total at scale 2, rounding half down: 3 of 10
                // gives 0.30 and 2 of 3 gives 0.67. The zero check keeps the division from
                // throwing ArithmeticException.
                staffLoginRecordDTO.setLoginInRatio(new BigDecimal(staffLoginRecordDTO.getLoginInNum().toString())
                        .divide(new BigDecimal(staffLoginRecordDTO.getStaffTotalNum().toString()),2, BigDecimal.ROUND_HALF_DOWN));
            }else{
                staffLoginRecordDTO.setLoginInRatio(BigDecimal.ZERO);
            }
        }
        return Result.success(staffLoginRecordDTO);
    }

    @GetMapping("/loginRecord/updateLoginRecord")
    @ApiOperation("登录人员数统计定时任务")
    public Result<Boolean> updateLoginRecord() {
        // The job runs in the request thread, and true is returned once it finishes; any exception
        // from the job propagates instead.
        loginCountJob.updateLoginRecord();
        return Result.success(true);
    }
}
