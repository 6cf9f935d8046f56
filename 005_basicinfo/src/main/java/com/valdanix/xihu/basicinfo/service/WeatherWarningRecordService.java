package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningRecord;

import java.util.List;

/**
 * <p>
 * 气象预警记录表 服务类
 * </p>
 *
 */
public interface WeatherWarningRecordService extends IService<WeatherWarningRecord> {

    /**
     * 大屏-天气-气象预警大图标 接口
     *
     * @return
     */
    WeatherWarningRecord getLatest();

    /**
     * 最近 10 条预警风雨信息
     *
     * @return
     */
    List<WeatherWarningRecord> getTop10();
}
