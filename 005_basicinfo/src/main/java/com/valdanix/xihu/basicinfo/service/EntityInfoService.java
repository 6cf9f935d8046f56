package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;

import java.util.List;

/**
 * 实体信息表 服务类
 *
 */
public interface EntityInfoService extends IService<EntityInfo> {

    /**
     * 保存实体信息，并返回id
     *
     * @param relationId
     * @param entityTypeCode
     * @param entityName
     * @return
     */
    Long save(Long relationId, String entityTypeCode, String entityName);

    /**
     * 删除实体
     *
     * @param entityId
     * @return
     */
    boolean delete(Long entityId, String groupCode);

    /**
     * With exactly one group code, a call binds to delete(Long, String), which treats its first
     * argument as an entity id. To reach this relation-id overload, pass two or more codes or an
     * explicit String array.
     */
    boolean delete(Long relationId,String... groupCode);

    /**
     * 批量删除
     *
     * @param entityIds
     * @param groupCode
     * @return
     */
    boolean batchDelete(List<Long> entityIds, String groupCode);

    /**
     * 根据实体类型，关联关系id，，,查实体缓存信息
     *
     * @param entityTypeCode
     * @param relationId
     * @return
     */
    EntityInfoDTO selectByEntityTypeCodeAndRelationId(String entityTypeCode, Long relationId);

    /**
     * 根据实体类型id，查询实体缓存信息
     *
     * @param entityTypeId
     * @return
     */
    List<EntityInfoDTO> selectByEntityTypeId(Long entityTypeId);

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    EntityInfoDTO selectById(Long id);

    /**
     * 根据实体类型查询实体
     * @param entityTypeCodes
     * @return
     */
    List<EntityInfoDTO> getByEntityTypeCode(String entityTypeCodes);
}
