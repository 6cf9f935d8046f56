/*
 * MyBatis-Plus mapper for RiverOrganismsPic rows: it inherits BaseMapper's generic CRUD and adds
 * its own update and batch insert.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverOrganismsPic;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水生生物调查 Mapper 接口
 * </p>
 *
 */
public interface RiverOrganismsPicMapper extends BaseMapper<RiverOrganismsPic> {

    /**
     * Returns void, so callers cannot tell how many rows changed.
     */
    void update(RiverOrganismsPic riverOrganismsPic);

    int batchInsert(@Param("list") List<RiverOrganismsPic> list);
}
