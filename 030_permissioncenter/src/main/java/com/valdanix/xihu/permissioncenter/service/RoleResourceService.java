package com.valdanix.xihu.permissioncenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceRelateDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.RoleResource;

import java.util.List;

/**
 * Links roles to resources. Roles of type 1 get every resource without consulting links; other
 * roles get only the resources linked to them.
 */
public interface RoleResourceService extends IService<RoleResource> {

    /**
     * 获取该用户下所有的角色 以及 所有关联的资源
     *
     * @param staffId 员工id
     * @return 资源
     */
    RoleResourceDTO getAllByStaffId(Long staffId);

    /**
     * 关联
     *
     * @param req 资源
     * @return 是否成功
     */
    Boolean relate(RoleResourceRelateDTO req);

    /**
     * 根据角色id=》资源
     *
     * @param roleId 角色id
     * @return 资源
     */
    List<ResourceDTO> getByRoleId(String roleId);


}
