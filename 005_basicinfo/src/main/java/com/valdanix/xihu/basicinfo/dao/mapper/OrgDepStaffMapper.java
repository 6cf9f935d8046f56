/*
 * Gives OrgDepStaff the inherited MyBatis-Plus CRUD methods and one list query that returns
 * OrgDepStaffDTO rows instead of entities.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepStaff;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepStaffDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrgDepStaffMapper extends BaseMapper<OrgDepStaff> {

    /**
     * Both arguments are boxed types and reach the SQL under the names orgId and orgType.
     */
    List<OrgDepStaffDTO> getDepStaffList(@Param("orgId") Long orgId, @Param("orgType") Integer orgType);
}
