/*
 * Reads manhole terminal data by device imei and time, returning either DTO views or raw
 * ManHoleData rows, beside MyBatis-Plus's generic CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleData;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleDataDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 井盖设备终端数据 Mapper 接口
 * </p>
 *
 */
public interface ManHoleDataMapper extends BaseMapper<ManHoleData> {

    /**
     * A single-object return means more than one matching row makes MyBatis throw, and none
     * returns null.
     */
    ManHoleDataDTO selectManHoleUpToDate(@Param("imei") String imei);

    List<ManHoleDataDTO> selectManHoleFirst();

    List<ManHoleDataDTO> selectManHoleSecond(@RequestParam("time") String time);

    ManHoleDataDTO selectManHoleUpToDateByTime(@Param("imei") String imei,
                                               @Param("time") String time);

    /**
     * Start and end times are passed as strings without parsing, so their format is whatever the
     * caller supplies.
     */
    List<ManHoleData> selectByImeiAndTime(@Param("imei") String imei,
                                        @Param("startTime") String startTime,
                                        @Param("endTime") String endTime);

    List<ManHoleData> selectByTime(@Param("startTime") String startTime,
                                   @Param("endTime") String endTime);

}
