/*
 * Adds typeList to the generic ProjectInvContacts CRUD; it lists the available contact types as
 * code and name pairs.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInvContacts;
import com.valdanix.xihu.asiangames.dto.response.InvContactsTypeDTO;

import java.util.List;

public interface ProjectInvContactsService extends IService<ProjectInvContacts> {

    List<InvContactsTypeDTO> typeList();
}
