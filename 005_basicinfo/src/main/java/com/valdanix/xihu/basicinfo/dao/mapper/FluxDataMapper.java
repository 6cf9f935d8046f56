/*
 * Adds site-code-keyed flux queries to MyBatis-Plus's generic CRUD for FluxData.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.FluxData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 流量数据 Mapper 接口
 * </p>
 *
 */
public interface FluxDataMapper extends BaseMapper<FluxData> {

    FluxData findMax(@Param("siteCode") String siteCode);

    List<FluxData> findMaxList(@Param("siteCodes") List<String> siteCodes);

    /**
     * The time bounds go to the statement as text, unparsed, so their format is whatever the
     * caller builds.
     */
    List<FluxData> findAllByCodeAndTimeStrList(@Param("codes") List<String> codes, @Param("beginTime") String beginTime, @Param("endTime") String endTime);
}
