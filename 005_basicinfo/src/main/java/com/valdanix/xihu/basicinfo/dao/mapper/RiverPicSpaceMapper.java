/*
 * MyBatis-Plus mapper for RiverPicSpace rows that adds a batch insert to BaseMapper's CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 照片空间 Mapper 接口
 * </p>
 *
 */
public interface RiverPicSpaceMapper extends BaseMapper<RiverPicSpace> {


    /**
     * The rows are bound under the name list for the insert statement.
     */
    int batchInsert(@Param("list") List<RiverPicSpace> list);
}
