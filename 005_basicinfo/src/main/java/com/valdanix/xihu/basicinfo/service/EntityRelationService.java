package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EntityRelation;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationBindRequest;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationListRequest;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationTypeRequest;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityRelationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityRelationTypeDTO;

import java.util.List;

/**
 * <p>
 * 实体关系表 服务类
 * </p>
 *
 */
public interface EntityRelationService extends IService<EntityRelation> {

    /**
     * 绑定实体
     *
     * @param requestDTO
     * @return
     */
    Boolean bind(EntityRelationBindRequest requestDTO);

    /**
     * 解绑实体
     *
     * @param requestDTO
     * @return
     */
    Boolean unbind(EntityRelationBindRequest requestDTO);

    /**
     * 根据大类或小类，名称，查询绑定关系
     *
     * @param requestDTO
     * @return
     */
    List<EntityRelationInfoDTO> listAll(EntityRelationListRequest requestDTO);

    /**
     * 小类下拉
     *
     * @param requestDTO
     * @return
     */
    List<EntityRelationTypeDTO> listEntityType(EntityRelationTypeRequest requestDTO);
}
