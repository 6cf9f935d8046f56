/*
 * Service for water quality factors: generic IService CRUD plus a per-station lookup.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityFactor;

import java.util.List;

/**
 * <p>
 * 水质监测站监测的因子 服务类
 * </p>
 *
 */
public interface WaterQualityFactorService extends IService<WaterQualityFactor> {

    /**
     * Returns factor entities rather than DTOs.
     */
    List<WaterQualityFactor> listByStationId(Long id);
}
