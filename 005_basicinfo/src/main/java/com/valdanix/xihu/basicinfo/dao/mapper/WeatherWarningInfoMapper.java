/*
 * Weather warning info access: BaseMapper CRUD plus two DTO list queries, one filtered by a
 * request and one with no arguments.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningInfo;
import com.valdanix.xihu.basicinfo.dto.request.weather.WeatherWarningInfoListRequest;
import com.valdanix.xihu.basicinfo.dto.response.weather.WeatherWarningInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 气象预警信息表 Mapper 接口
 * </p>
 *
 */
public interface WeatherWarningInfoMapper extends BaseMapper<WeatherWarningInfo> {

    /**
     * Filter fields are referenced as req.<field>, and the result is a plain list with no paging.
     */
    List<WeatherWarningInfoDTO> listAll(@Param("req") WeatherWarningInfoListRequest req);

    List<WeatherWarningInfoDTO> listHis();
}
