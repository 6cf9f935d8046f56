/*
 * MyBatis-Plus mapper for waterfront signboards. BaseMapper gives CRUD on RiverSignboard. The
 * added queries give per-river details and counts, paged and unpaged listings, and a dictionary
 * lookup returned as raw column maps.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboard;
import com.valdanix.xihu.basicinfo.dto.request.RiverSignboardPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardCountInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardPage;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道滨水空间宣传牌 Mapper 接口
 * </p>
 *
 */
public interface RiverSignboardMapper extends BaseMapper<RiverSignboard> {

    /**
     * 根据河道ID查询宣传牌列表
     *
     * @param riverId
     * @return
     */
    List<RiverSignboardDetail> selectByRiverId(@Param("riverId") Long riverId);

    /**
     * Paged query: when its pagination interceptor is registered, MyBatis-Plus fills the Page's
     * records and total from the "req" filters.
     */
    Page<RiverSignboardPage> page(Page page, @Param("req") RiverSignboardPageRequest req);

    /**
     * Applies the same "req" filter as page with no Page argument and returns every match.
     */
    List<RiverSignboardPage> list(@Param("req") RiverSignboardPageRequest req);

    /**
     * Returns a list rather than one total, so counts come back grouped, one
     * RiverSignboardCountInfo per row.
     */
    List<RiverSignboardCountInfo> countByRiverId(@Param("riverId") Long riverId);

    /**
     * 查询字典
     *
     * @param codes
     * @return
     */
    List<Map<String, Object>> dictionary(String[] codes);
}
