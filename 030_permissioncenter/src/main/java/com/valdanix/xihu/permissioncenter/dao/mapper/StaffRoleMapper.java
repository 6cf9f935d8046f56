package com.valdanix.xihu.permissioncenter.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffRole;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 人员角色关系表 Mapper 接口
 * </p>
 *
 */
public interface StaffRoleMapper extends BaseMapper<StaffRole> {

    /**
     * 根据人员id查询角色
     * @return
     */
    List<StaffRoleDTO> listByStaffId(@Param("staffId") Long staffId);

    /**
     * 根据角色code查询所有的执法人员
     * @param roleCode
     * @return
     */
    List<StaffRoleDTO> listByRoleCode(@Param("roleCode") String roleCode);

    /**
     * 根据人员id查找执法人员的角色
     * @param staffId
     * @return
     */
    List<StaffRoleDTO> listByRoleStaffId(@Param("staffId") Long staffId);

}
