/*
 * Covers station data access: inherited MyBatis-Plus CRUD, plus lookups by monitor type, object
 * and code, warning pages and details, and map views that pair station basics with live readings.
 * Seven of the eleven declared methods take monitorType as a String argument. listBasicAndMonitor
 * is the only one that takes no arguments at all.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationWarningRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.DataWarningDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicAndRealDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningBaseDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationWarningDTO;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface HydrologyStationMapper extends BaseMapper<HydrologyStation> {
    /**
     * Filters by monitorType and by an object given as a String objectType plus a Long objectId,
     * all three bound by name.
     */
    List<HydrologyStation> findList(@Param("monitorType") String monitorType,@Param("objectType") String objectType,@Param("objectId") Long objectId);


    /**
     * Returns one station, so a code must match at most one row, or MyBatis raises
     * TooManyResultsException.
     */
    HydrologyStation findByCode(@Param("code") String code);

    /**
     * Takes only monitorType, with none of the object filters that findList accepts.
     */
    List<HydrologyStation> listAllWithDel(@Param("monitorType") String monitorType);

    /**
     * Takes the station id as hydId and an Integer type, and returns DataWarningDTO rows rather
     * than station entities.
     */
    List<DataWarningDTO> ewc(@Param("hydId") Long hydId,@Param("type") Integer type);
    /**
     * 说明:获取水文站报警分页数据
     */
    Page<HydrologyStationWarningDTO> page(@Param("page") Page page, @Param("requestDTO")HydrologyStationWarningRequestDTO requestDTO, @Param("monitorType") String monitorType);

    /**
     * 说明:获取水文站报警数据详情
     */
    HydrologyStationWarningDTO detail(@Param("id") Long id,  @Param("monitorType") String monitorType);

    /**
     * 说明:获取水文站警戒数据详情
     */
    HydrologyStationWarningBaseDTO detailWarningBase(@Param("id") Long id,  @Param("monitorType") String monitorType);

    /**
     * 说明: 地图查询水文监测数据, id传水文id
     */
    HydrologyStationBasicAndRealDTO getBasicAndMonitorByStationId(@Param("id") Long id, @Param("monitorType") String monitorType);

    /**
     * 说明: 地图查询水文监测数据
     */
    List<HydrologyStationBasicAndRealDTO> listBasicAndMonitor();

    /**
     * 说明:地图查询水文监测数据, 根据类型返回地图数据
     */
    List<HydrologyStationBasicAndRealDTO> listBasicAndMonitorByType(@Param("monitorType") String monitorType);
}
