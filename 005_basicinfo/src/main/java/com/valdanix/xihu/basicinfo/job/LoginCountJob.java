/*
 * Builds one record per day of the staff holding the patrol role. The record is keyed by today's
 * midnight and holds the comma-joined ids of those staff plus a total count. The role is looked up
 * by its code, and the id of its first match is used to list the staff; the count comes from a
 * separate listing by role code. When staff are found, an existing row for the day is overwritten.
 * An empty staff list only creates a blank row if none exists, and nothing is written when the
 * role lookup returns no data.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.constants.RoleCodeConsts;
import com.valdanix.xihu.basicinfo.dao.entity.StaffLoginRecord;
import com.valdanix.xihu.basicinfo.dao.mapper.StaffLoginRecordMapper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleApi;
import com.valdanix.xihu.permissioncenter.api.rpc.StaffAccountApi;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("loginCountJob")
public class LoginCountJob {
    private static final Logger log = LoggerFactory.getLogger(LoginCountJob.class);

    @Resource
    private StaffLoginRecordMapper staffLoginRecordMapper;

    @Resource
    private StaffAccountApi staffAccountApi;

    @Resource
    private RoleApi roleApi;

    /**
     * 统计当天巡检人员登录信息
     */
    public void updateLoginRecord(){
        log.info("updateLoginRecord:start");

        Result<List<RoleDTO>> roleCode = roleApi.findByRoleCode(RoleCodeConsts.PATROL_ROLE);
        Result<List<StaffRoleDTO>> staffRoleDTOList = roleApi.listByRoleCode(RoleCodeConsts.PATROL_ROLE);
        // Stays 0 when the role-code listing is null or empty; it is counted apart from the ids
        // gathered below, so the two can differ.
        Integer staffTotalNum = 0;
        if (staffRoleDTOList != null && !CollectionUtils.isEmpty(staffRoleDTOList.getData())){
            staffTotalNum = staffRoleDTOList.getData().size();
        }

        if(roleCode != null && !CollectionUtils.isEmpty(roleCode.getData())){
            // Only the first role returned for the code is used; further matches are ignored.
            Result<List<StaffRoleDTO>> listResult = staffAccountApi.getStaffListByRoleId(roleCode.getData().get(0).getId());
            log.info(listResult.toString());
            // Today at 00:00 is the key for the day's row, so every run on the same day looks up
            // and writes the same row.
            LocalDateTime day = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);

            // selectOne expects at most one row per midnight time, which the update-or-insert
            // below keeps.
            StaffLoginRecord staffLoginRecord = staffLoginRecordMapper.selectOne(new LambdaQueryWrapper<StaffLoginRecord>()
                    .eq(StaffLoginRecord::getTime, day));
            if(listResult != null && !CollectionUtils.isEmpty(listResult.getData())){
                List<StaffRoleDTO> data = listResult.getData();
                StringBuilder sb = new StringBuilder();
                for (StaffRoleDTO staffRoleDTO : data) {
                    sb.append(staffRoleDTO.getId());
                    sb.append(",");
                }
                // Drops the trailing comma, e.g. ids 7 and 9 build "7,9," and store "7,9".
                String staffIds = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";

                if (staffLoginRecord != null){
                    staffLoginRecord.setStaffIds(staffIds);
                    staffLoginRecord.setStaffTotalNum(staffTotalNum);
                    staffLoginRecordMapper.updateById(staffLoginRecord);
                }else {
                    staffLoginRecord = new StaffLoginRecord();
                    staffLoginRecord.setStaffIds(staffIds);
                    staffLoginRecord.setStaffTotalNum(staffTotalNum);
                    staffLoginRecord.setTime(day);
                    staffLoginRecordMapper.insert(staffLoginRecord);
                }
            } else {
                // An existing row is left as it is here, so ids already stored for the day are not
                // cleared by an empty listing.
                if (staffLoginRecord == null){
                    staffLoginRecord = new StaffLoginRecord();
                    staffLoginRecord.setStaffIds("");
                    staffLoginRecord.setStaffTotalNum(staffTotalNum);
                    staffLoginRecord.setTime(day);
                    staffLoginRecordMapper.insert(staffLoginRecord);
                }
            }
        }

        log.info("updateLoginRecord:end");
    }


}
