/*
 * Declares custom queries over fracture surface monitoring data, next to the BaseMapper CRUD for
 * FractureSurfaceData. Time arguments are Long values. Each @Param name is the key the mapped SQL
 * uses to reach its argument. pageFraSurRivDivDTO and listFraSurRivDivDTO take the same filters;
 * the list form has no Page and no ordering arguments.
 */
package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dto.FraSurRivDivDTO;
import com.valdanix.xihu.waterenv.dto.SurfaceDataDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * FractureSurfaceDataMapper接口
 *
 */
public interface FractureSurfaceDataMapper extends BaseMapper<FractureSurfaceData> {
    /**
     * The Page comes first so the pagination interceptor can wrap the statement; the three ids are
     * available to the SQL as townId, riverId and surfaceId.
     */
    IPage<SurfaceDataDTO> getData(Page page, @Param("time") Long time,
                                  @Param("townId") Long townId,
                                  @Param("riverId") Long riverId,
                                  @Param("surfaceId") Long surfaceId);

    /**
     * Unlike getData, this takes a startTime and endTime pair and a single surfaceId, and returns
     * an unpaged list.
     */
    List<SurfaceDataDTO> getSurfaceData(@Param("startTime") Long startTime,
                                        @Param("endTime") Long endTime,
                                        @Param("surfaceId") Long surfaceId);

    /**
     * orderIndex and orderBy are plain strings handed to the statement. synthesizeDecide arrives
     * as a collection of Long values that the SQL can iterate.
     */
    IPage<FraSurRivDivDTO> pageFraSurRivDivDTO(Page page, @Param("orderIndex") String orderIndex,
                                               @Param("orderBy") String orderBy,
                                               @Param("time") Long time,
                                               @Param("riverId") Long riverId,
                                               @Param("fractureSurfaceId") Long fractureSurfaceId,
                                               @Param("synthesizeDecide") List<Long> synthesizeDecide,
                                               @Param("change") Integer change,
                                               @Param("monitorTimeType") Integer monitorTimeType);

    List<FraSurRivDivDTO> listFraSurRivDivDTO(
            @Param("time") Long time,
            @Param("riverId") Long riverId,
            @Param("fractureSurfaceId") Long fractureSurfaceId,
            @Param("synthesizeDecide") List<Long> synthesizeDecide,
            @Param("change") Integer change,
            @Param("monitorTimeType") Integer monitorTimeType);

    /**
     * Returns the affected-row count, so 0 means no row matched. Note that the Java parameter id
     * is bound under the name objectid, not id.
     */
    int updateMemoById(@Param("memo") String memo,
                       @Param("objectid") Long id,
                       @Param("monitorTimeType") Integer monitorTimeType);

    List<FractureSurfaceData> hisViewData(@Param("code") String code,
                                          @Param("beginTime") Long beginTime,
                                          @Param("endTime") Long endTime);

    /**
     * timeType is the only input; the same kind of Integer code appears elsewhere as
     * monitorTimeType.
     */
    List<FractureSurfaceDataDTO> lastData(@Param("timeType") Integer timeType);

    /**
     * Returns a boxed Long, which MyBatis leaves null when the query yields no row.
     */
    Long selectLatestTime();

    List<FractureSurfaceDataDTO> lastMonthData();
}
