/*
 * Gives RiverManage the inherited MyBatis-Plus CRUD methods plus one lookup returning a single
 * RiverManageDTO by river id.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverManage;
import com.valdanix.xihu.basicinfo.dto.response.RiverManageDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 */
public interface RiverManageMapper extends BaseMapper<RiverManage> {

    /**
     * A single-object return means MyBatis gives null for no row and throws if the SQL returns
     * several.
     */
    RiverManageDTO selectOneByRiverId(@Param("riverId") Long riverId);
}
