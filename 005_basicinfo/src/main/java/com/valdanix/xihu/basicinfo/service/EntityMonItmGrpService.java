package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EntityMonItmGrp;

/**
 * selectByEntityId and the type-and-relation lookup each return a single EntityMonItmGrp, not a
 * list.
 */
public interface EntityMonItmGrpService extends IService<EntityMonItmGrp> {

    /**
     * 实体绑定监测项
     *
     * @param entityInfoId
     * @param monitorItemGrpId
     * @return
     */
    Boolean bind(Long entityInfoId, Long monitorItemGrpId);

    /**
     * 根据entityInfoId查询实体
     *
     * @param entityInfoId
     * @return
     */
    EntityMonItmGrp selectByEntityId(Long entityInfoId);

    /**
     * 根据实体类型，关联关系，搜索实体
     *
     * @param entityTypeCode
     * @param relationId
     * @return
     */
    EntityMonItmGrp selectByEntityTypeCodeAndRelationId(String entityTypeCode, Long relationId);
}
