/*
 * Exposes the contact types defined by InvContactsTypeEnum as DTOs without querying the database;
 * the generic CRUD over ProjectInvContacts comes from the MyBatis-Plus base class.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInvContacts;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectInvContactsMapper;
import com.valdanix.xihu.asiangames.application.service.ProjectInvContactsService;
import com.valdanix.xihu.asiangames.dto.response.InvContactsTypeDTO;
import com.valdanix.xihu.asiangames.enums.InvContactsTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ProjectInvContactsServiceImpl extends ServiceImpl<ProjectInvContactsMapper, ProjectInvContacts>
    implements ProjectInvContactsService {

    @Override
    public List<InvContactsTypeDTO> typeList() {
        List<InvContactsTypeDTO> dtoList = new ArrayList<>();
        // One DTO is made per enum constant, in declaration order, taking code from getCode and
        // name from getDesc.
        for (InvContactsTypeEnum value : InvContactsTypeEnum.values()) {
            InvContactsTypeDTO dto = new InvContactsTypeDTO();
            // Adding the DTO before the setters is fine, since the list holds the same object that
            // is filled next.
            dtoList.add(dto);
            dto.setCode(value.getCode());
            dto.setName(value.getDesc());
        }
        return dtoList;
    }
}
