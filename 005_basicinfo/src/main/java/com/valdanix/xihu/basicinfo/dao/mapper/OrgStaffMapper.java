/*
 * Extends MyBatis-Plus's generic OrgStaff CRUD with paged and filtered staff listings and detail
 * lookups by id, mobile or thirdId.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 人员表 Mapper 接口
 * </p>
 *
 */
public interface OrgStaffMapper extends BaseMapper<OrgStaff> {
    Page<OrgStaffPage> page(Page page, @Param("req") OrgStaffPageRequest req);

    List<OrgStaffDTO> list(@Param("req") OrgStaffListRequest req);

    List<OrgStaffDTO> listAll(@Param("name") String name, @Param("contractPhone") String contractPhone);

    /**
     * A lone simple argument binds to any placeholder name; more than one matching row makes
     * MyBatis throw, none returns null.
     */
    OrgStaffDetail detail(Long id);

    OrgStaffDetail detailByMobile(@Param("mobile") String mobile);

    /**
     * The id list is exposed as staffIds for the statement; results come back as a list, empty
     * when nothing matches.
     */
    List<OrgStaffDTO>  listByIds(@Param("staffIds") List<Long> staffIds);

    List<OrgStaffPage>  listById(@Param("objectId")Long objectId);

    List<OrgStaffPage> findListByOrgId(@Param("orgId") Long orgId);

    List<OrgStaffDTO> findStaffsByDepId(@Param("depId") Long depId);

    /**
     * Single-object return: null when absent.
     */
    OrgStaffDetail detailByThirdId(@Param("thirdId") String thirdId);
}
