/*
 * Gives Org the inherited MyBatis-Plus CRUD methods plus a list query keyed by a code string.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Org;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrgMapper extends BaseMapper<Org> {

    /**
     * Returns a List, so one code may yield no rows or many.
     */
    List<Org> listByCode(@Param("code") String code);
}
