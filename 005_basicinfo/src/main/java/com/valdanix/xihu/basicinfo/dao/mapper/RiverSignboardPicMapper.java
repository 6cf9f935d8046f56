/*
 * MyBatis-Plus mapper for signboard pictures, adding a bulk insert and a per-river count query to
 * BaseMapper's CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboardPic;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardCountInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道滨水空间宣传牌-图片 Mapper 接口
 * </p>
 *
 */
public interface RiverSignboardPicMapper extends BaseMapper<RiverSignboardPic> {

    /**
     * Inserts the list bound as "list" in one statement; the int is the affected-row count that
     * MyBatis reports.
     */
    int batchInsert(@Param("list") List<RiverSignboardPic> list);


    /**
     * Returns the same RiverSignboardCountInfo shape as RiverSignboardMapper.countByRiverId, keyed
     * by river id.
     */
    List<RiverSignboardCountInfo> listPicByType(@Param("riverId") Long riverId);
}
