/*
 * A Spring bean that, at every fifteenth second, runs two bulk updates on staff accounts through
 * StaffAccountMapper. It first calls updateDisableAccount, then updateAccountLoginFailureNumByTime
 * with a cutoff one hour back, and logs the start and end.
 */
package com.valdanix.xihu.permissioncenter.job;

import com.valdanix.xihu.permissioncenter.dao.mapper.StaffAccountMapper;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class StaffAccountDisableJob {

    private static final Logger log = LoggerFactory.getLogger(StaffAccountDisableJob.class);

    @Resource
    private StaffAccountMapper staffAccountMapper;

    // 定时更新账户是否过期，以及锁定任务
    @Scheduled(cron = "0/15 * * * * ? ")
    public void updateDisableState() {
        log.info("开始更新账户");
        staffAccountMapper.updateDisableAccount();
        LocalDateTime now = LocalDateTime.now();
        // The cutoff uses the local clock: a run at 10:00:15 passes 09:00:15.
        LocalDateTime historyTime = now.minusHours(1);
        staffAccountMapper.updateAccountLoginFailureNumByTime(historyTime);
        log.info("结束更新账户");
    }
}
