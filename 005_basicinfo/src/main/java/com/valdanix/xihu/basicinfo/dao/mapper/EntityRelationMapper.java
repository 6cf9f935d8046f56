package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EntityRelation;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationListRequest;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityRelationInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface EntityRelationMapper extends BaseMapper<EntityRelation> {

    /**
     * 根据 currentEntityId 和 relationEntityTypeId 查询实体的关联实体信息
     * @param currentEntityId
     * @param relationEntityTypeId
     * @return
     */
    List<EntityRelationInfoDTO> selectByCurrentEntityIdAndEntityTypeId(
            @Param("currentEntityId") Long currentEntityId,
            @Param("relationEntityTypeId") Long relationEntityTypeId);

    /**
     * 列表
     * @param req
     * @return
     */
    List<EntityRelationInfoDTO> listByParams(@Param("req") EntityRelationListRequest req);
}
