package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;

import java.util.List;

/**
 * <p>
 * 实体类型表 服务类
 * </p>
 *
 */
public interface EntityTypeService extends IService<EntityType> {

    /**
     * Filters by category only; the three-argument list also narrows by parent id and machine
     * types.
     */
    List<EntityType> listByCategoryId(Integer categoryId);

    /**
     * 获取实体类型
     *
     * @param categoryId
     * @param parentId
     * @param machineTypes
     * @return
     */
    List<EntityType> list(Integer categoryId, Integer parentId, List<String> machineTypes);
}
