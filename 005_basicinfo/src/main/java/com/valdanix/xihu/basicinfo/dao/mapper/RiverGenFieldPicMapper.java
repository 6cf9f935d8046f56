/*
 * Adds a batch insert for RiverGenFieldPic to the inherited MyBatis-Plus CRUD methods.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenFieldPic;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河流一般化信息照片表 Mapper 接口
 * </p>
 */
public interface RiverGenFieldPicMapper extends BaseMapper<RiverGenFieldPic> {

    /**
     * The list is bound as list for the SQL; the int result is the affected-row count MyBatis
     * reports.
     */
    int batchInsert(@Param("list") List<RiverGenFieldPic> list);
}
