/*
 * Extends MyBatis-Plus's generic ManHole CRUD with statistics, warning page, list and detail
 * queries, and a count by type.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dto.manhole.StatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleWarningDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 井盖表 Mapper 接口
 * </p>
 *
 */
public interface ManHoleMapper extends BaseMapper<ManHole> {
    StatisticsDTO statistics();

    /**
     * Under the MyBatis-Plus pagination interceptor, page carries offset and size and returns
     * filled; mapNo and manHoleName are bound by those names.
     */
    Page<ManHoleWarningDTO> pageWarning(Page page,@Param("mapNo") String mapNo,@Param("manHoleName") String manHoleName);

    List<ManHoleWarningDTO> listWarningOnline();

    List<ManHoleWarningDTO> selectLists();

    ManHoleWarningDTO detailWarning(@Param("objectId") Long objectId);

    Long countNum(@Param("type") Integer type);

}
