/*
 * Extends MyBatis-Plus's generic OrgDepartment CRUD with paged and filtered listings, a lookup by
 * parent department id and one by name, all returning OrgDepPage.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepartment;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 部门表 Mapper 接口
 * </p>
 *
 */
public interface OrgDepartmentMapper extends BaseMapper<OrgDepartment> {

    Page<OrgDepPage> page(Page page, @Param("req") OrgDepPageRequest req);

    List<OrgDepPage> list(@Param("req") OrgDepListRequest req);

    /**
     * The argument is bound as parentDepId, and a list comes back rather than one row.
     */
    List<OrgDepPage> findById(@Param("parentDepId") Long parentDepId);

    List<OrgDepPage> findByName(@Param("name") String name);
}
