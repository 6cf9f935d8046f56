/*
 * Weather warning information service: generic IService CRUD plus two DTO listings, one filtered
 * by a request and one without parameters.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningInfo;
import com.valdanix.xihu.basicinfo.dto.request.weather.WeatherWarningInfoListRequest;
import com.valdanix.xihu.basicinfo.dto.response.weather.WeatherWarningInfoDTO;

import java.util.List;

/**
 * <p>
 * 气象预警信息表 服务类
 * </p>
 *
 */
public interface WeatherWarningInfoService extends IService<WeatherWarningInfo> {

    /**
     * Filters by the fields of the list request.
     */
    List<WeatherWarningInfoDTO> listAll(WeatherWarningInfoListRequest requestDTO);

    /**
     * Takes no filter at all.
     */
    List<WeatherWarningInfoDTO> listHis();
}
