/*
 * Extends the MyBatis-Plus CRUD mapper for hourly flux rows with a time-range query for one site
 * and a latest-row lookup for one station.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.FluxHour;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FluxHourMapper extends BaseMapper<FluxHour> {
    /**
     * The site is keyed by a numeric siteId here, while the rainfall and water-level versions take
     * a String siteCode.
     */
    List<FluxHour> selectSiteEveryDayData(@Param("siteId") Long siteId
            , @Param("startTime") LocalDateTime startTime
            , @Param("endTime") LocalDateTime endTime);

    /**
     * Returns a single row, so the statement must yield at most one; MyBatis throws
     * TooManyResultsException if it yields more.
     */
    FluxHour selectNewest(@Param("staId") Long staId);
}
