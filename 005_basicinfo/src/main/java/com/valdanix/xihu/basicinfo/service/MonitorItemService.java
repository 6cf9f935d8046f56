package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorItemListRequest;

import java.util.List;

/**
 * <p>
 * 监测项目 服务类
 * </p>
 *
 */
public interface MonitorItemService extends IService<MonitorItem> {

    /**
     * Overloads the list methods inherited from IService. A bare null argument matches
     * list(Wrapper) too and does not compile, so cast it to pick this one.
     */
    List<MonitorItem> list(MonitorItemListRequest request);

    /**
     * 根据实体类型查询监测元素
     * @param entityTypeCode 实体类型编码
     * @return List<MonitorItem> 监测元素列表
     */
    List<MonitorItem> listByEntityTypeCode(String entityTypeCode);

    /**
     * 根据实体类型和关联属性Id（如：实体类型为站点时，关联属性Id为站点方案Id；实体类型为水质自动站时，关联属性Id为站点Id）查询监测元素
     * @param entityTypeCode 实体类型编码
     * @param relationId 关联属性Id
     * @return List<MonitorItem> 监测元素列表
     */
    List<MonitorItem> getByEntityTypeCodeAndRelationId(String entityTypeCode,Long relationId);

    /**
     * 根据实体类型为站点时的站点方案Id查询关联的监测元素
     * @param fenceSchemeId 站点方案Id
     * @return List<MonitorItem> 监测元素列表
     */
    List<MonitorItem> getByEntityId(Long fenceSchemeId);
}
