package com.valdanix.xihu.permissioncenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleRelateDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffRole;

import java.util.List;

/**
 * A staff member can hold several roles. StaffRoleDTO carries the role's id, code, name,
 * description and type alongside the link.
 */
public interface StaffRoleService extends IService<StaffRole> {

    /**
     * 关联
     *
     *
     * @param req 对象
     * @return 是否成功
     */
    Boolean relate(StaffRoleRelateDTO req);

    /**
     * 根据staff id，获取其对应的roles
     */
    List<StaffRoleDTO> listByStaffId(Long staffId);

    /**
     * 根据角色code 查询 其相关联的人员
     * @param roleCode 角色code
     * @return 其相关联的人员
     */
    List<StaffRoleDTO> listByRoleCode(String roleCode);
}
