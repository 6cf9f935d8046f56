/*
 * Every 30 seconds, reads the first work-arrangement config and checks each configured send time
 * to see whether it falls within the next 30 seconds. When one does, it finds the work arrangement
 * of the target day and loads the staff assigned to it. Each staff member with a contact phone
 * gets a DingTalk work notice built from the config's template. Remind type 1 targets the send
 * time's own day and type 2 the following day. Type 3 turns sending off.
 */
package com.valdanix.xihu.basicinfo.job;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrStaff;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangeConfig;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangement;
import com.valdanix.xihu.basicinfo.service.OrgStaffService;
import com.valdanix.xihu.basicinfo.service.WorkArrStaffService;
import com.valdanix.xihu.basicinfo.service.WorkArrangeConfigService;
import com.valdanix.xihu.basicinfo.service.WorkArrangementService;
import com.valdanix.xihu.thirdpart.api.dto.NoticeTextDTO;
import com.valdanix.xihu.thirdpart.api.rpc.DingTalkApi;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 排班管理，定时任务
 */
@Component
public class WorkArrangeMessageJob {


  private static final Logger log = LoggerFactory.getLogger(WorkArrangeMessageJob.class);

  @Resource
  private WorkArrangeConfigService workArrangeConfigService;

  @Resource
  private WorkArrangementService workArrangementService;

  @Resource
  private WorkArrStaffService workArrStaffService;

  @Resource
  private OrgStaffService orgStaffService;

  @Resource
  private DingTalkApi dingTalkApi;

  /**
   * 每30s执行一次
   */
  @Scheduled(cron = "0/30 * * * * ?")
  public void sendWorkArrangeMessage() {
    // Only the first config row is used, and any further rows are ignored.
    List<WorkArrangeConfig> configs = workArrangeConfigService.list();
    if (CollUtil.isNotEmpty(configs)) {
      WorkArrangeConfig config = configs.get(0);
      if (null != config) {
        // 提醒类型为3时不发送钉钉工作通知
        if (config.getRemindType() == 3) {
          return;
        }
        // Send times are "HH:mm" values, optionally comma-separated, with seconds appended before
        // parsing. For example, "08:30,17:00" checks 08:30:00 and 17:00:00 of today separately.
        String minute = config.getSendTime();
        if (StrUtil.isNotBlank(minute)) {
          DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss");
          if (minute.contains(",")) {
            List<String> minutes = Arrays.asList(minute.split(","));
            for (String s : minutes) {
              LocalDateTime sendTime = LocalDateTime.of(LocalDate.now(), LocalTime.parse(s + ":00", dateTimeFormatter));
              send(sendTime, dateTimeFormatter, config, s);
            }
          } else {
            LocalDateTime sendTime = LocalDateTime.of(LocalDate.now(), LocalTime.parse(minute + ":00", dateTimeFormatter));
            send(sendTime, dateTimeFormatter, config, minute);
          }
        }
      }
    }
  }


  /**
   * Sends at most once per call. The 30-second window matches the cron period, so each send time
   * normally falls inside one run's window.
   */
  public void send(LocalDateTime sendTime, DateTimeFormatter dateTimeFormatter, WorkArrangeConfig config, String minute) {
    LocalDateTime now = LocalDateTime.now();
    // A time already past today is moved to tomorrow. This lets a send time of 00:00 be caught by
    // a run at 23:59:45.
    if (sendTime.isBefore(now)) {
      sendTime = sendTime.plusDays(1);
    }
    if (now.isBefore(sendTime)) {
      Duration duration = Duration.between(now, sendTime);
      // Example: for send time 08:30, a run at 08:29:30.2 sees 29 seconds left and sends. The next
      // run is past 08:30, pushes the time to tomorrow and skips it.
      if (duration.getSeconds() <= 30) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
        LocalDateTime workTime;
        // Type 2 reminds about the arrangement of the day after the send time and shows that
        // date. Type 1 uses the send time's day, which for a midnight send time is tomorrow.
        if (config.getRemindType() == 2) {
          workTime = LocalDateTime.of(sendTime.toLocalDate().plusDays(1), LocalTime.MIN);
          // The send time is also moved to the next day, so the date shown in the message is the
          // worked day rather than the send day.
          sendTime = LocalDateTime.of(sendTime.toLocalDate().plusDays(1), LocalTime.parse(minute + ":00", dateTimeFormatter));

          notice(workTime, config, formatter.format(sendTime), minute);
        } else if (config.getRemindType() == 1) {
          workTime = LocalDateTime.of(sendTime.toLocalDate(), LocalTime.MIN);
          notice(workTime, config, formatter.format(sendTime), minute);
        }
      }
    }
  }

  private void notice(LocalDateTime workTime, WorkArrangeConfig config, String date, String minute) {
    // The arrangement is matched by its exact work time at midnight of the target day.
    WorkArrangement arrangement = workArrangementService.getOne(new LambdaQueryWrapper<WorkArrangement>().eq(WorkArrangement::getWorkTime, workTime));
    if (null != arrangement) {
      List<WorkArrStaff> staffs = workArrStaffService.list(
          new LambdaQueryWrapper<WorkArrStaff>().eq(WorkArrStaff::getWorkArrangementId, arrangement.getId()));
      if (CollUtil.isNotEmpty(staffs)) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // This is the real current date. It is shown with the send time and can differ from the
        // worked date put in the template.
        String today = formatter.format(LocalDateTime.now());
        List<Long> uids = staffs.stream().map(e -> e.getWorkStaffId()).collect(Collectors.toList());
        List<OrgStaff> orgStaffs = orgStaffService.listByIds(uids);
        for (OrgStaff orgStaff : orgStaffs) {
          // Staff without a contact phone cannot be reached and are skipped.
          if (null != orgStaff.getContractPhone()) {
            Map<String, String> map = new HashMap<>();
            map.put("name", orgStaff.getName());
            map.put("date", date);
            // Hutool fills the template's {name} and {date} placeholders from the map.
            String con = StrUtil.format(config.getTemplate(), map);
            NoticeTextDTO dto = new NoticeTextDTO();

            dto.setMsg(con + "\n" + "提醒时间：" + today + " " + minute);
            dto.setPhones(Arrays.asList(orgStaff.getContractPhone()));
            // A failed send is logged and the remaining staff are still notified.
            try {
              dingTalkApi.sendMessageToWorkNotice(dto);
            } catch (Exception e) {
              log.error(orgStaff.getName() + "排班工作通知失败", e);
            }
          }
        }
      }
    }
  }
}
