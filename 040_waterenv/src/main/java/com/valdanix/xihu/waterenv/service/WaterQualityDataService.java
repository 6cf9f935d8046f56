package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityData;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 水质数据实时 服务类
 * </p>
 *
 */
public interface WaterQualityDataService extends IService<WaterQualityData> {

    /**
     * 检测点详情
     *
     * @param stationId 检测点id
     * @param time 时间
     * @return 水质数据
     */
    List<WaterQualityData> detail(Long stationId, LocalDateTime time);
}
