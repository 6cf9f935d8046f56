/*
 * Extends MyBatis-Plus's generic HydrologyStation CRUD with paging, list, detail and warning
 * queries, plus a numeric total over a set of table names.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanBrain.DataWarningDTO;

import java.util.HashSet;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水文站点表 Mapper 接口
 * </p>
 *
 */
public interface HydrologyStationMapper extends BaseMapper<HydrologyStation> {
    /**
     * Under the MyBatis-Plus pagination interceptor, page supplies offset and size and comes back
     * filled with records and total.
     */
    IPage<HydrologyStationPageDTO> pageList(IPage<HydrologyStationPageDTO> page, @Param("req") HydrologyStationRequestDTO req);

    List<HydrologyStation> findList(@Param("monitorType") String monitorType, @Param("objectType") String objectType,@Param("objectId") Long objectId);

    List<HydrologyStation> findByCode(@Param("code") String code,@Param("monitorType") String monitorType);

    HydrologyStationPageDTO detail(@Param("id") Long id);

    List<DataWarningDTO> ewc(@Param("hydId") Long hydId,@Param("type") Integer type);

    List<DataWarningDTO> ewc2(@Param("hydId") Long hydId,@Param("type") Integer type);

    List<HydrologyStationPageDTO> findListPage(@Param("reqList") List<Long> reqList);

    List<HydrologyStationPageDTO> listAll(@Param("monitorType") String monitorType, @Param("objectType") String objectType,@Param("objectId") Long objectId);

    /**
     * For an update statement, MyBatis maps an affected row count above zero to true.
     */
    Boolean relieveSubordinate(@Param("id") Long id);

    /**
     * Bound under hydrologyStation, so the statement names fields as hydrologyStation.field.
     */
    Boolean insertStation(@Param("hydrologyStation") HydrologyStation hydrologyStation);

    /**
     * The HashSet drops duplicate table names first; with a primitive double return, a NULL result
     * makes MyBatis throw instead of returning.
     */
    double calVolume(@Param("tableNames") HashSet<String> tableNames);
}
