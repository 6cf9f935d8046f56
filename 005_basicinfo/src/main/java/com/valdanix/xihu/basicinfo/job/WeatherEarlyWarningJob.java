/*
 * Pulls every weather warning from the remote weather API and keeps those whose title starts with
 * the checked city prefix and that have a publish time. It stores as new records only the warnings
 * not already saved under the same publish time, code and (when given) relieve time. Each newly
 * saved record is then matched by code to a warning level and its category. It either opens a new
 * active warning entry for that category or updates the active one, and writes a log line in both
 * cases. Any failure is logged and rethrown as a UnifiedException with a fixed message.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningCat;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningInfo;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLevel;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLog;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningRecord;
import com.valdanix.xihu.basicinfo.service.WeatherWarningCatService;
import com.valdanix.xihu.basicinfo.service.WeatherWarningInfoService;
import com.valdanix.xihu.basicinfo.service.WeatherWarningLevelService;
import com.valdanix.xihu.basicinfo.service.WeatherWarningLogService;
import com.valdanix.xihu.basicinfo.service.WeatherWarningRecordService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.WeatherEarlyWarningDTO;
import com.valdanix.xihu.thirdpart.api.rpc.WeatherEarlyWarningApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 天气预警job
 *
 */
@Component("weatherEarlyWarningJob")
public class WeatherEarlyWarningJob {

  private static final Logger log = LoggerFactory.getLogger(WeatherEarlyWarningJob.class);

  @Resource
  private WeatherEarlyWarningApi weatherEarlyWarningApi;

  @Resource
  private WeatherWarningRecordService weatherWarningRecordService;

  @Resource
  private WeatherWarningCatService weatherWarningCatService;

  @Resource
  private WeatherWarningInfoService weatherWarningInfoService;

  @Resource
  private WeatherWarningLevelService weatherWarningLevelService;

  @Resource
  private WeatherWarningLogService weatherWarningLogService;

  /**
   * Runs one full sync pass. Nothing is inserted or handled until every remote warning has been
   * checked against the stored records.
   */
  public void execute() {
    log.info("weatherEarlyWarningJob:start");
    try {
      Result<List<WeatherEarlyWarningDTO>> r = weatherEarlyWarningApi.getAll();
      // A null result means the remote call failed. A null or empty data list only means there is
      // nothing to do.
      if(r == null) {
        throw new UnifiedException("获取气象数据失败！");
      }
      List<WeatherEarlyWarningDTO> dtos = r.getData();
      if (!CollectionUtils.isEmpty(dtos)) {
        List<WeatherWarningRecord> inserts = new ArrayList<>();
        // Sorts oldest ltime first. Entries with a null ltime end up at the end, but the filter
        // below skips them. Insertion and handling follow this order.
        dtos.sort(Comparator.comparing(WeatherEarlyWarningDTO::getLtime,
            Comparator.nullsLast(Comparator.naturalOrder())));
        dtos.forEach(t -> {
          // The lookup key is publish time plus code, and the relieve time is added only when the
          // feed gives one. If a warning stored without a relieve time comes back with one (say
          // published 10:00, relieved 18:00), no stored row matches relieve time 18:00. It is then
          // inserted again and handled as a relief.
          if(t.getTitle().startsWith("杭州市") && t.getLtime() != null) {
            LambdaQueryWrapper<WeatherWarningRecord> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(WeatherWarningRecord::getPTime, t.getLtime());
            if(t.getUnTime() != null) {
              queryWrapper.eq(WeatherWarningRecord::getSTime, t.getUnTime());
            }
            queryWrapper.eq(WeatherWarningRecord::getCode, t.getCode());
            List<WeatherWarningRecord> records = weatherWarningRecordService.list(queryWrapper);
            if (CollectionUtils.isEmpty(records)) {
              inserts.add(convert(t));
            }
          }
        });
        if(!CollectionUtils.isEmpty(inserts)) {
          // The batch is saved before handling. Handling then walks the same sorted list, so an
          // earlier publish of a category is applied before a later change or relief of it.
          weatherWarningRecordService.saveBatch(inserts);
          inserts.forEach(t -> handleWeatherWarningRecord(t));
        }
      }
    } catch (Exception e) {
      log.info(e.getMessage(), e);
      // The original cause reaches only the log. Callers see just the generic failure message.
      throw new UnifiedException("获取气象数据失败！");
    }
  }

  /**
   * 数据转换
   * @param dto
   * @return
   */
  private WeatherWarningRecord convert(WeatherEarlyWarningDTO dto) {
    // Copies the feed fields one-to-one. The feed's ltime becomes the publish time, unTime becomes
    // the relieve time and text becomes the content.
    WeatherWarningRecord record = new WeatherWarningRecord();
    record.setCode(dto.getCode());
    record.setContent(dto.getText());
    record.setDefence(dto.getDefence());
    record.setPTime(dto.getLtime());
    record.setSTime(dto.getUnTime());
    record.setTitle(dto.getTitle());
    return record;
  }

  /**
   * 处理天气预警记录
   * @param record
   */
  private void handleWeatherWarningRecord(WeatherWarningRecord record) {
    // The record's code picks the level. A record whose code has no level stays stored but changes
    // no warning entry and writes no log.
    WeatherWarningLevel weatherWarningLevel = weatherWarningLevelService.getOne(
        new LambdaQueryWrapper<WeatherWarningLevel>()
            .eq(WeatherWarningLevel::getCode, record.getCode()));

    if (weatherWarningLevel != null) {
      WeatherWarningCat weatherWarningCat = weatherWarningCatService.getById(
          weatherWarningLevel.getCategoryId());
      // Looks for the category's currently active entry, meaning status 1 and not deleted. Once an
      // entry is relieved (status 2) it no longer matches, so the next warning of that category
      // starts a fresh entry.
      WeatherWarningInfo weatherWarningInfo = weatherWarningInfoService.getOne(
          new LambdaQueryWrapper<WeatherWarningInfo>()
              .eq(WeatherWarningInfo::getCategoryId, weatherWarningCat.getId())
              .eq(WeatherWarningInfo::getStatus, 1)
              .eq(WeatherWarningInfo::getIsDeleted, 0));

      WeatherWarningInfo save = new WeatherWarningInfo();
      // With no active entry, a new one is opened. A record that already carries a relieve time is
      // saved straight away as relieved (status 2), with its duration in minutes, for example
      // published 08:00 and relieved 14:30 gives 390.
      if (weatherWarningInfo == null) {
        save.setCategoryId(weatherWarningCat.getId());
        save.setCurrentLevelId(weatherWarningLevel.getId());
        save.setPublishTime(record.getPTime());
        save.setRelieveTime(record.getSTime());
        save.setStatus(save.getRelieveTime() != null ? 2 : 1);
        save.setDuring(
            save.getRelieveTime() != null ? Long.valueOf(Duration.between(record.getPTime(), record.getSTime())
                .toMinutes()) : null);
        save.setText(record.getContent());
        save.setDefence(record.getDefence());
        save.setTitle(record.getTitle());
        weatherWarningInfoService.save(save);

        // Runs after the save so that the log points at the id of the saved entry.
        addWeatherWarningLog(save, weatherWarningCat, weatherWarningLevel);
      } else {
        // Updating keeps the entry's first publish time but takes the new level, text and relieve
        // time. The duration is therefore counted from the first publish: a warning published
        // 08:00, raised later and relieved 20:00 gives 720 minutes.
        save.setId(weatherWarningInfo.getId());
        save.setPublishTime(weatherWarningInfo.getPublishTime());
        save.setRelieveTime(record.getSTime());
        save.setStatus(save.getRelieveTime() != null ? 2 : 1);
        save.setCategoryId(weatherWarningInfo.getCategoryId());
        save.setCurrentLevelId(weatherWarningLevel.getId());
        save.setDuring(
            save.getRelieveTime() != null ? Long.valueOf(Duration.between(save.getPublishTime(), record.getSTime())
                .toMinutes()) : null);
        save.setText(record.getContent());
        save.setDefence(record.getDefence());
        save.setTitle(record.getTitle());
        weatherWarningInfoService.updateById(save);

        updateWeatherWarningLog(save, weatherWarningCat, weatherWarningLevel);
      }
    }
  }

  /**
   * 记录修改日志
   * @param weatherWarningInfo
   * @param weatherWarningCat
   * @param weatherWarningLevel
   */
  private void updateWeatherWarningLog(WeatherWarningInfo weatherWarningInfo,
      WeatherWarningCat weatherWarningCat, WeatherWarningLevel weatherWarningLevel) {
    WeatherWarningLog weatherWarningLog = new WeatherWarningLog();
    weatherWarningLog.setWarningInfoId(weatherWarningInfo.getId());
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(weatherWarningCat.getName());
    stringBuffer.append("预警");
    // Status 1 means the warning is still active, so the log reads as the category's warning
    // changed to the new level. Any other status reads as relieved with that level.
    stringBuffer.append(weatherWarningInfo.getStatus().equals(1) ? "变更为" : "解除");
    stringBuffer.append(weatherWarningLevel.getName());
    weatherWarningLog.setContent(stringBuffer.toString());
    weatherWarningLogService.save(weatherWarningLog);
  }

  /**
   * 记录新增日志
   * @param weatherWarningInfo
   * @param weatherWarningCat
   * @param weatherWarningLevel
   */
  private void addWeatherWarningLog(WeatherWarningInfo weatherWarningInfo,
      WeatherWarningCat weatherWarningCat, WeatherWarningLevel weatherWarningLevel) {
    WeatherWarningLog weatherWarningLog = new WeatherWarningLog();
    weatherWarningLog.setWarningInfoId(weatherWarningInfo.getId());
    StringBuffer stringBuffer = new StringBuffer();
    // New entries log publish or relieve, followed by category name and level name.
    stringBuffer.append(weatherWarningInfo.getStatus().equals(1) ? "发布" : "解除");
    stringBuffer.append(weatherWarningCat.getName());
    stringBuffer.append(weatherWarningLevel.getName());
    weatherWarningLog.setContent(stringBuffer.toString());
    weatherWarningLogService.save(weatherWarningLog);
  }
}
