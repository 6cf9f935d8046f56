/*
 * Adds a batch insert for RiverEcoFacilitiesPic to the inherited MyBatis-Plus CRUD methods.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcoFacilitiesPic;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 生态护岸河道附属设施照片表 Mapper 接口
 * </p>
 */
public interface RiverEcoFacilitiesPicMapper extends BaseMapper<RiverEcoFacilitiesPic> {

    /**
     * Inserts the whole list in one call; the int returned is the affected-row count MyBatis
     * reports.
     */
    int batchInsert(@Param("list") List<RiverEcoFacilitiesPic> list);
}
